/*
 * Provides a ListResourceBundle whose day names are Lithuanian but whose month names and
 * abbreviations are Hijri month names in Latin letters, with its own era strings. The private
 * arrays are tied to keys in contents, which getContents returns for ListResourceBundle to index
 * on first lookup.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

/**
 * Named in base_language_country_variant form for locale lt_LT with variant ORACLE9IEH, which is
 * how ResourceBundle.getBundle locates it.
 */
public class LocaleElements_lt_LT_ORACLE9IEH extends ListResourceBundle{
    /**
     * The empty entry at index 0 keeps the names at 1 to 7, aligned with Calendar's SUNDAY = 1.
     */
    private static final String[] _arrayDayNames =
    {
        "",
        "Sekmadienis",
        "Pirmadienis",
        "Antradienis",
        "Trečiadienis",
        "Ketvirtadienis",
        "Penktadienis",
        "Šeštadienis"
    };

    private static final String[] _arrayDayAbbreviations =
    {
        "",
        "Sk",
        "Pr",
        "An",
        "Tr",
        "Kt",
        "Pn",
        "Št"
    };

    private static final String[] _arrayDateTimeElements =
    {
        "2",
        "4"
    };

    private static final String[] _arrayMonthNames =
    {
        "Muharram",
        "Safar",
        "Rabi' Awwal",
        "Rabi' Thani",
        "Jamada El Oula",
        "Jamada El Thaniah",
        "Rajab",
        "Sha'Ban",
        "Ramadan",
        "Shawwal",
        "Thoul Ki'Dah",
        "Thoul Hijjah"
    };

    /**
     * Positional SimpleDateFormat patterns: EEEE and MMMM print full names, while M prints the
     * month number, so yyyy.M.d shows no month name at all.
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
        "BH",
        ""
    };

    /**
     * Same names as the full month list except the sixth, which reads Jamada El Thani instead of
     * Jamada El Thaniah.
     */
    private static final String[] _arrayMonthAbbreviations =
    {
        "Muharram",
        "Safar",
        "Rabi' Awwal",
        "Rabi' Thani",
        "Jamada El Oula",
        "Jamada El Thani",
        "Rajab",
        "Sha'Ban",
        "Ramadan",
        "Shawwal",
        "Thoul Ki'Dah",
        "Thoul Hijjah"
    };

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
     * Hands back the shared static table itself rather than a copy.
     */
    public Object[][] getContents() { return contents; }
}
