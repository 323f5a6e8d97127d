/*
 * Supplies a ListResourceBundle with Latvian day names and Hijri month names in Latin letters,
 * colon-separated time patterns, numeric dates with the day before the month, and a no-break space
 * as the second number symbol. Each private array is keyed in contents, and getContents passes
 * that table to ListResourceBundle for lookup.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

/**
 * The name encodes language lv, country LV and variant ORACLE9IEH, in the form
 * ResourceBundle.getBundle searches.
 */
public class LocaleElements_lv_LV_ORACLE9IEH extends ListResourceBundle{
    private static final String[] _arrayDayNames =
    {
        "",
        "Svētdiena",
        "Pirmdiena",
        "Otrdiena",
        "Trešdiena",
        "Ceturtdiena",
        "Piektdiena",
        "Sestdiena"
    };

    /**
     * Some abbreviations are one letter and some are two (Sv, Pk); index 0 stays empty to keep
     * them aligned with _arrayDayNames.
     */
    private static final String[] _arrayDayAbbreviations =
    {
        "",
        "Sv",
        "P",
        "O",
        "T",
        "C",
        "Pk",
        "S"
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
     * yyyy.d.M puts the day before the month, so day 5 of month 3 prints as the four-digit year
     * followed by .5.3.
     */
    private static final String[] _arrayDateTimePatterns =
    {
        "HH:mm:ss z",
        "HH:mm:ss z",
        "HH:mm:ss",
        "HH:mm",
        "EEEE, yyyy, d MMMM",
        "EEEE, yyyy, d MMMM",
        "yyyy.d.M",
        "yy.d.M",
        "{1} {0}"
    };

    /**
     * The second symbol is U+00A0, the Unicode no-break space, at which line breaking does not
     * split text.
     */
    private static final String[] _arrayNumberElements =
    {
        ",",
        "\u00A0",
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
     * Returns the static table shared by all instances, not a copy.
     */
    public Object[][] getContents() { return contents; }
}
