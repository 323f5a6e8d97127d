/*
 * Supplies Chinese calendar and number symbols as a ListResourceBundle for the zh_CN_ORACLE9IEH
 * suffix: each static array is paired with a string key in contents, which getContents returns, so
 * a lookup by one of those keys yields that array.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_zh_CN_ORACLE9IEH extends ListResourceBundle {
/**
 * Default Constructor
 */
public LocaleElements_zh_CN_ORACLE9IEH()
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
    "星期日",
    "星期一",
    "星期二",
    "星期三",
    "星期四",
    "星期五",
    "星期六",
};

/**
 * Unlike the Vietnamese bundles, the abbreviations repeat the full day names, so short and long
 * weekday output are the same.
 */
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
 * The pattern letter a inserts an am/pm marker, taken from AmPmMarkers when these symbols are
 * used, so ah:mm gives 上午9:05 for five past nine in the morning; the last entry puts {1} before
 * {0}, the reverse of the Vietnamese bundles.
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

/**
 * Dot first and comma second, swapped against the Vietnamese bundles.
 */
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
