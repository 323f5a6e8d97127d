/*
 * Supplies South African English calendar and number labels as a ListResourceBundle; its keys and
 * array lengths match the other bundles, while its patterns put the year first in numeric dates
 * and use a 12-hour clock for every time style.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_en_ZA_ORACLE9IEH extends ListResourceBundle {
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
   * No time entry carries a zone letter and the first three are the same "h:mm:ss a"; numeric
   * dates go year, month, day, and "yy/MM/dd" pads each part to two digits.
   */
  private static final String[] _arrayDateTimePatterns = {
    "h:mm:ss a",
    "h:mm:ss a",
    "h:mm:ss a",
    "h:mm a",
    "dd MMMM yyyy",
    "dd MMMM yyyy",
    "yyyy/MM/dd",
    "yy/MM/dd",
    "{1} {0}"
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
  
  /**
   * Abbreviations repeat the full month names except the sixth, "Jamada El Thani", so an
   * abbreviated format differs from the full one only for that month.
   */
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
