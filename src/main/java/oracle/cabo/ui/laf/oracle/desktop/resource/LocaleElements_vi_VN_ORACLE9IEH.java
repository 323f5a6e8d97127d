/*
 * Supplies Vietnamese calendar and number symbols as a ListResourceBundle for the vi_VN_ORACLE9IEH
 * suffix: the static arrays below are paired with string keys in one table that getContents hands
 * back, and ListResourceBundle reads that table on the first lookup.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_vi_VN_ORACLE9IEH extends ListResourceBundle {
/**
 * Default Constructor
 */
public LocaleElements_vi_VN_ORACLE9IEH()
{
}

/**
 * Overrides ListResourceBundle
 */
public Object[][] getContents() {
    return contents;
}

/**
 * Index 0 is left empty so entries 1 to 7 line up with Calendar.SUNDAY (1) through
 * Calendar.SATURDAY (7), so a day constant can index the array directly; the abbreviations below
 * use the same layout.
 */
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
 * Quoted text such as 'ngày' is printed literally, and HH is a zero-padded 24-hour field, so HH:mm
 * renders five past nine in the morning as 09:05.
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

/**
 * getContents returns this array itself rather than a copy, so any change to it or to the arrays
 * it holds is seen by every lookup.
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
    { "MonthAbbreviations", _arrayMonthAbbreviations },
};
}
