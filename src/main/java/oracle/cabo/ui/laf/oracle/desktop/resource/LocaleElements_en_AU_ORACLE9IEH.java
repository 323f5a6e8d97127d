/*
 * Supplies Australian English calendar and number labels as a ListResourceBundle, using English
 * day names with transliterated month names; getContents exposes the keyed table that pairs each
 * array with its lookup name.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_en_AU_ORACLE9IEH extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  
  private static final String[] _arrayDayNames = {
    "",
    "Sunday",
    "Monday",
    "Tuesday",
    "Wednesday",
    "Thursday",
    "Friday",
    "Saturday"
  };
  
  private static final String[] _arrayDayAbbreviations = {
    "",
    "Sun",
    "Mon",
    "Tue",
    "Wed",
    "Thu",
    "Fri",
    "Sat"
  };
  
  /**
   * Both values are the digit string "1" here, unlike the Danish bundle's "2" and "4".
   */
  private static final String[] _arrayDateTimeElements = {
    "1",
    "1",
  };
  
  private static final String[] _arrayMonthNames = {
    "Muharram",
    "Safar",
    "Rabi\' Awwal",
    "Rabi\' Thani",
    "Jamada El Oula",
    "Jamada El Thaniah",
    "Rajab",
    "Sha\'Ban",
    "Ramadan",
    "Shawwal",
    "Thoul Ki\'Dah",
    "Thoul Hijjah"
  };
  
  /**
   * The first time entry uses a 12-hour "hh" with a marker and zone, the next three a 24-hour
   * clock without zone; "d/MM/yyyy" pads only the month, so day 5 of month 3 prints as "5/03"
   * before the year.
   */
  private static final String[] _arrayDateTimePatterns = {
    "hh:mm:ss a z",
    "H:mm:ss",
    "HH:mm:ss",
    "HH:mm",
    "EEEE, d MMMM yyyy",
    "d MMMM yyyy",
    "d/MM/yyyy",
    "d/MM/yy",
    "{1} {0}"
  };
  
  /**
   * The period is the decimal mark and the comma the grouping mark, the reverse of the Danish
   * bundle.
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
    "\uFFFD"
  };
  
  private static final String[] _arrayAmPmMarkers = {
    "AM",
    "PM"
  };
  
  private static final String[] _arrayEras = {
    "BH",
    ""
  };
  
  private static final String[] _arrayMonthAbbreviations = {
    "Muharram",
    "Safar",
    "Rabi\' Awwal",
    "Rabi\' Thani",
    "Jamada El Oula",
    "Jamada El Thani",
    "Rajab",
    "Sha\'Ban",
    "Ramadan",
    "Shawwal",
    "Thoul Ki\'Dah",
    "Thoul Hijjah"
  };
  
  static final Object[][]  contents = new Object[][] {
    {"DayNames" , _arrayDayNames },
    {"DayAbbreviations" , _arrayDayAbbreviations },
    {"DateTimeElements" , _arrayDateTimeElements },
    {"MonthNames" , _arrayMonthNames },
    {"DateTimePatterns" , _arrayDateTimePatterns },
    {"NumberElements" , _arrayNumberElements },
    {"AmPmMarkers" , _arrayAmPmMarkers },
    {"Eras" , _arrayEras },
    {"MonthAbbreviations" , _arrayMonthAbbreviations },
  };
  
}
