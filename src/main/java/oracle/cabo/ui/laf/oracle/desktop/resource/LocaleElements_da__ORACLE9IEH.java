/*
 * Supplies Danish weekday, month, pattern and number-symbol text as a ListResourceBundle: each
 * private array holds one kind of label, and the contents table pairs it with the string key that
 * bundle lookups use through getContents.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_da__ORACLE9IEH extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  
  /**
   * Index 0 stays empty so index 1 is Sunday, in line with Calendar.SUNDAY being 1, and index 7 is
   * Saturday.
   */
  private static final String[] _arrayDayNames = {
    "",
    "søndag",
    "mandag",
    "tirsdag",
    "onsdag",
    "torsdag",
    "fredag",
    "lørdag"
  };
  
  private static final String[] _arrayDayAbbreviations = {
    "",
    "sø",
    "ma",
    "ti",
    "on",
    "to",
    "fr",
    "lø"
  };
  
  private static final String[] _arrayDateTimeElements = {
    "2",
    "4",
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
   * The time patterns use "HH", a 0-23 hour, so no AM/PM marker appears in them; the last entry
   * joins two formatted parts with a space, argument 1 before argument 0.
   */
  private static final String[] _arrayDateTimePatterns = {
    "HH:mm:ss z",
    "HH:mm:ss z",
    "HH:mm:ss",
    "HH:mm",
    "d. MMMM yyyy",
    "d. MMMM yyyy",
    "yyyy-MM-dd",
    "yy-MM-dd",
    "{1} {0}"
  };
  
  /**
   * Entries are positional: here the first, ",", is the decimal mark and the second, ".", the
   * grouping mark, so 1234.5 would show as 1.234,5.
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
