/*
 * Defines Arabic and Hijri-calendar formatting data for ar_DZ with the ORACLE9IEH variant. Private
 * string arrays are gathered into contents under fixed key names, and ListResourceBundle answers
 * lookups from that table after getContents supplies it.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_ar_DZ_ORACLE9IEH extends ListResourceBundle {
    public Object[][] getContents() { return contents; }
    
    /**
     * Padding at slot 0 lets Calendar.SUNDAY (1) through Calendar.SATURDAY (7) index the
     * eight-entry array without subtracting one; Calendar.FRIDAY, 6, reads the seventh string.
     */
    private final static String[] _arrayDayNames = {
        "",
        "الأحد",
        "الاثنين",
        "الثلاثاء",
        "الأربعاء",
        "الخميس",
        "الجمعة",
        "السبت"
    };
    private final static String[] _arrayDayAbbreviations = {
        "",
        "ح",
        "ن",
        "ث",
        "ر",
        "خ",
        "ج",
        "س"
    };
    private final static String[] _arrayDateTimeElements = {
        "7",
        "1"
    };
    /**
     * Twelve names indexed from 0, matching Calendar.JANUARY through Calendar.DECEMBER by
     * position.
     */
    private final static String[] _arrayMonthNames = {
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
     * The ninth pattern joins the results of the others: {1} receives the formatted date and {0}
     * the time, so date D and time T yield "D T".
     */
    private final static String[] _arrayDateTimePatterns = {
        "z hh:mm:ss a",
        "z hh:mm:ss a",
        "hh:mm:ss a",
        "hh:mm a",
        "dd MMMM, yyyy",
        "dd MMMM, yyyy",
        "dd/MM/yyyy",
        "dd/MM/yy",
        "{1} {0}"
    };
    private final static String[] _arrayNumberElements = {
        ".",
        ",",
        ";",
        "%",
        "0",
        "#",
        "-",
        "E",
        "\u2030",
        "\u221e",
        "\uFFFD"
    };
    private final static String[] _arrayAmPmMarkers = {
        "\u0635",
        "\u0645"
    };
    private final static String[] _arrayEras = {
        "BH",
        ""
    };
    private final static String[] _arrayMonthAbbreviations = {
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
     * Every value is a String array, so callers can retrieve each one with getStringArray or
     * getObject by these keys.
     */
    static final Object[][] contents = new Object[][] {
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
}
