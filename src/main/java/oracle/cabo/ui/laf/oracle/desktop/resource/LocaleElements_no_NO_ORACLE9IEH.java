/*
 * Provides a ListResourceBundle pairing Norwegian day names with Hijri month names in Latin
 * letters, along with date and time patterns, number symbols and era strings. Each private array
 * is bound to a key in contents, which getContents hands to ListResourceBundle to build its
 * lookup.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

/**
 * The name encodes language no, country NO and variant ORACLE9IEH, in the form
 * ResourceBundle.getBundle searches.
 */
public class LocaleElements_no_NO_ORACLE9IEH extends ListResourceBundle{
    private static final String[] _arrayDayNames =
    {
        "",
        "Søndag",
        "Mandag",
        "Tirsdag",
        "Onsdag",
        "Torsdag",
        "Fredag",
        "Lørdag"
    };

    private static final String[] _arrayDayAbbreviations =
    {
        "",
        "Sø",
        "Ma",
        "Ti",
        "On",
        "To",
        "Fr",
        "Lø"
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
     * The first pattern quotes kl and a space as literal text and uses a period, so 14 h 30 min
     * prints as kl 14.30 followed by the zone, while the others use colons; dd.MMM.yyyy shows the
     * month as text through MMM.
     */
    private static final String[] _arrayDateTimePatterns =
    {
        "'kl 'HH.mm z",
        "HH:mm:ss z",
        "HH:mm:ss",
        "HH:mm",
        "d. MMMM yyyy",
        "d. MMMM yyyy",
        "dd.MMM.yyyy",
        "dd.MM.yy",
        "{1} {0}"
    };

    /**
     * The second symbol is U+00A0, the Unicode no-break space, rather than a plain space.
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

    /**
     * Lookups must name these keys exactly.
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
