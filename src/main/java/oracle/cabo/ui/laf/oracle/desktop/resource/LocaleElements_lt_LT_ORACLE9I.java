/*
 * Provides fixed Lithuanian calendar and number text as a java.util.ListResourceBundle. Each
 * private array is paired with a string key in contents, and getContents hands that table to
 * ListResourceBundle, which builds its key lookup from it.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

/**
 * The class name follows the base_language_country_variant form that ResourceBundle.getBundle
 * searches, here locale lt_LT with variant ORACLE9I.
 */
public class LocaleElements_lt_LT_ORACLE9I extends ListResourceBundle{
    /**
     * Index 0 stays empty so the seven names sit at 1 to 7, in step with java.util.Calendar day
     * numbers, which start at SUNDAY = 1.
     */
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
        "2",
        "4"
    };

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
     * Nine positional SimpleDateFormat patterns: HH.mm.ss prints 9 h 5 min 3 s as 09.05.03, and
     * the last entry is a MessageFormat template that joins two parts with a space.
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
     * Lookups match these keys exactly, so renaming one hides its array from callers.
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
     * Returns the shared static table itself, not a copy.
     */
    public Object[][] getContents() { return contents; }
}
