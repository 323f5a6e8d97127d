/*
 * Supplies New Zealand English calendar and number labels as a ListResourceBundle; every array
 * matches the Australian bundle's entry for entry, and the contents table maps the nine lookup
 * keys to them.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_en_NZ_ORACLE9IEH extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  
  /**
   * Slot 0 is empty so weekday numbers 1 to 7 index directly, Sunday first.
   */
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
   * The second entry, "H:mm:ss", gives an unpadded 0-23 hour, so seven minutes past nine in the
   * morning prints "9:07:00", while the third, "HH:mm:ss", prints "09:07:00".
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
   * After the two separators come the pattern separator ";", percent, zero digit "0", digit
   * placeholder "#", minus, exponent "E", per mille and infinity, with U+FFFD in the final,
   * not-a-number slot.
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
