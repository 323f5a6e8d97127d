/*
 * Provides a ListResourceBundle that mixes Lithuanian day names with Hijri month names in Latin
 * letters, plus date patterns, number symbols and era strings. The private arrays are keyed in
 * contents, which getContents returns for ListResourceBundle to index on first lookup.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

/**
 * The name encodes language lt, an empty country and variant ORACLE9IEH, in the form
 * ResourceBundle.getBundle searches.
 */
public class LocaleElements_lt__ORACLE9IEH extends ListResourceBundle{
    /**
     * Capitalized names sit at indices 1 to 7 behind an empty index 0, aligned with Calendar's
     * SUNDAY = 1.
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
        "1",
        "1"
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
     * yy.M.d prints a two-digit year and an unpadded month and day, so a year ending in 07 with
     * month 3 and day 5 prints as 07.3.5.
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
     * Matches the full month names except the sixth, which is Jamada El Thani rather than Jamada
     * El Thaniah.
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
     * Returns the shared static table itself rather than a copy.
     */
    public Object[][] getContents() { return contents; }
}
