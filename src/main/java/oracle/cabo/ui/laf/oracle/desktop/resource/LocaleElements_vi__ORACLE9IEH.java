/*
 * Supplies the same Vietnamese date and number symbols as LocaleElements_vi_VN_ORACLE9IEH, under a
 * name whose country part is empty in ResourceBundle's language_country_variant naming; the arrays
 * below are packed into one static table that getContents returns.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_vi__ORACLE9IEH extends ListResourceBundle {
/**
 * Default Constructor
 */
public LocaleElements_vi__ORACLE9IEH()
{
}

/**
 * Overrides ListResourceBundle
 */
public Object[][] getContents() {
    return contents;
}

private static final String[] _arrayDayNames = {
    "",
    "Chủ nhật",
    "Thứ hai",
    "Thứ ba",
    "Thứ tư",
    "Thứ năm",
    "Thứ sáu",
    "Thứ bảy",
};

private static final String[] _arrayDayAbbreviations = {
    "",
    "CN",
    "Th 2",
    "Th 3",
    "Th 4",
    "Th 5",
    "Th 6",
    "Th 7",
};

private static final String[] _arrayDateTimeElements = {
    "1",
    "1",
};

private static final String[] _arrayMonthNames = {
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
    "Thoul Hijjah",
};

/**
 * Entries with HH are 24-hour time patterns and those with yyyy are date patterns; the last one
 * joins two already formatted parts with one space, placing {0} before {1}.
 */
private static final String[] _arrayDateTimePatterns = {
    "HH:mm:ss z",
    "HH:mm:ss z",
    "HH:mm:ss",
    "HH:mm",
    "EEEE, 'ngày' dd MMMM 'năm' yyyy",
    "'Ngày' dd 'tháng' M 'năm' yyyy",
    "dd-MM-yyyy",
    "dd/MM/yyyy",
    "{0} {1}",
};

/**
 * The first two entries are a comma then a dot, the reverse of the zh bundles; the last is built
 * from a char cast, giving a one-character string.
 */
private static final String[] _arrayNumberElements = {
    ",",
    ".",
    ";",
    "%",
    "0",
    "#",
    "-",
    "E",
    "‰",
    "∞",
    "" + (char)0xFFFD,
};

private static final String[] _arrayAmPmMarkers = {
    "SA",
    "CH",
};

private static final String[] _arrayEras = {
    "BH",
    "",
};

/**
 * Matches the full month names except at index 5, where the shorter spelling is used.
 */
private static final String[] _arrayMonthAbbreviations = {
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
    "Thoul Hijjah",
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
    { "MonthAbbreviations", _arrayMonthAbbreviations },
};
}
