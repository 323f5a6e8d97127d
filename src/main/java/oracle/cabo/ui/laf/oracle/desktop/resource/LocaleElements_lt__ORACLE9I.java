/*
 * Holds Lithuanian text for dates and numbers in a ListResourceBundle. Names, patterns, symbols
 * and eras are private arrays, each paired with a key in contents, and getContents exposes that
 * table for ListResourceBundle to answer lookups from.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

/**
 * The name gives language lt, an empty country (the double underscore) and variant ORACLE9I, in
 * the form ResourceBundle.getBundle searches.
 */
public class LocaleElements_lt__ORACLE9I extends ListResourceBundle{
    private static final String[] _arrayDayNames =
    {
        "",
        "sekmadienis",
        "pirmadienis",
        "antradienis",
        "trečiadienis",
        "ketvirtadienis",
        "penktadienis",
        "šeštadienis"
    };

    private static final String[] _arrayDayAbbreviations =
    {
        "",
        "sk",
        "pr",
        "an",
        "tr",
        "kt",
        "pn",
        "št"
    };

    private static final String[] _arrayDateTimeElements =
    {
        "1",
        "1"
    };

    /**
     * Twelve names at indices 0 to 11, in step with Calendar.JANUARY = 0.
     */
    private static final String[] _arrayMonthNames =
    {
        "sausio",
        "vasario",
        "kovo",
        "balandžio",
        "gegužės",
        "birželio",
        "liepos",
        "rugpjūčio",
        "rugsėjo",
        "spalio",
        "lapkričio",
        "gruodžio"
    };

    /**
     * Positional entries: the first four are time patterns running from most to least detailed,
     * the next four are date patterns in the same order, and the ninth is a MessageFormat template
     * with {0} and {1} separated by a space.
     */
    private static final String[] _arrayDateTimePatterns =
    {
        "HH.mm.ss z",
        "HH.mm.ss z",
        "HH.mm.ss",
        "HH.mm",
        "EEEE, yyyy, MMMM d",
        "EEEE, yyyy, MMMM d",
        "yyyy.M.d",
        "yy.M.d",
        "{1} {0}"
    };

    /**
     * Positional symbols: the first is a comma and the second a period, so swapping entries
     * changes which character fills which role.
     */
    private static final String[] _arrayNumberElements =
    {
        ",",
        ".",
        ";",
        "%",
        "0",
        "#",
        "-",
        "E",
        "\u2030",
        "\u221E",
        "\uFFFD"
    };

    private static final String[] _arrayAmPmMarkers =
    {
        "AM",
        "PM"
    };

    private static final String[] _arrayEras =
    {
        "pr.Kr.",
        "po.Kr."
    };

    private static final String[] _arrayMonthAbbreviations =
    {
        "sau",
        "vas",
        "kov",
        "bal",
        "geg",
        "bir",
        "lie",
        "rgp",
        "rgs",
        "spl",
        "lap",
        "grd"
    };

    /**
     * Keys must match what callers request exactly, and each value is one of the arrays above.
     */
    static final Object[][] contents = {
        { "DayNames", _arrayDayNames },
        { "DayAbbreviations", _arrayDayAbbreviations },
        { "DateTimeElements", _arrayDateTimeElements },
        { "MonthNames", _arrayMonthNames },
        { "DateTimePatterns", _arrayDateTimePatterns },
        { "NumberElements", _arrayNumberElements },
        { "AmPmMarkers", _arrayAmPmMarkers },
        { "Eras", _arrayEras },
        { "MonthAbbreviations", _arrayMonthAbbreviations }
    };

    /**
     * Returns the static table itself, not a copy.
     */
    public Object[][] getContents() { return contents; }
}
