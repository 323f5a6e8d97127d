/*
 * Supplies the same Chinese date and number symbols as LocaleElements_zh_CN_ORACLE9IEH for a
 * locale with language zh, no country and the ORACLE9IEH variant; the arrays are paired with keys
 * in contents, which getContents returns unchanged.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_zh__ORACLE9IEH extends ListResourceBundle {
/**
 * Default Constructor
 */
public LocaleElements_zh__ORACLE9IEH()
{
}

/**
 * Overrides ListResourceBundle
 */
public Object[][] getContents() {
    return contents;
}

/**
 * Index 0 stays empty so a Calendar day constant, 1 for Sunday through 7 for Saturday, can index
 * the array directly; for example 2 gives 星期一.
 */
private static final String[] _arrayDayNames = {
    "",
    "星期日",
    "星期一",
    "星期二",
    "星期三",
    "星期四",
    "星期五",
    "星期六",
};

private static final String[] _arrayDayAbbreviations = {
    "",
    "星期日",
    "星期一",
    "星期二",
    "星期三",
    "星期四",
    "星期五",
    "星期六",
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
 * A single M or d prints no leading zero, so yyyy-M-d shows a one-digit month as one digit;
 * H:mm:ss is a 24-hour clock while ahh uses 12-hour hh preceded by the marker.
 */
private static final String[] _arrayDateTimePatterns = {
    "ahh'时'mm'分'ss'秒' z",
    "ahh'时'mm'分'ss'秒'",
    "H:mm:ss",
    "ah:mm",
    "yyyy'年'M'月'd'日' EEEE",
    "yyyy'年'M'月'd'日'",
    "yyyy-M-d",
    "yy-M-d",
    "{1} {0}",
};

private static final String[] _arrayNumberElements = {
    ".",
    ",",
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
    "上午",
    "下午",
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
 * Nine key/array pairs; getContents returns this same array rather than a copy, so edits here
 * reach every lookup.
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
