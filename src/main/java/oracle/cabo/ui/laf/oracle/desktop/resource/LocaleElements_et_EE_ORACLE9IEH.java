/*
 * Supplies Estonian calendar and number labels as a ListResourceBundle, using Estonian weekday
 * names with transliterated month names, 24-hour time and a comma decimal mark; getContents hands
 * over the keyed table.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_et_EE_ORACLE9IEH extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  
  private static final String[] _arrayDayNames = {
    "",
    "Pühapäev",
    "Esmaspäev",
    "Teisipäev",
    "Kolmapäev",
    "Neljapäev",
    "Reede",
    "Laupäev"
  };
  
  /**
   * Single distinct letters, with index 0 left blank like the full day names.
   */
  private static final String[] _arrayDayAbbreviations = {
    "",
    "P",
    "E",
    "T",
    "K",
    "N",
    "R",
    "L"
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
   * The long date style ends with the quoted literal "a" after "yyyy. ", and the quotes keep it
   * from being read as the AM/PM field letter.
   */
  private static final String[] _arrayDateTimePatterns = {
    "H:mm:ss z",
    "H:mm:ss z",
    "H:mm:ss",
    "H:mm",
    "EEEE, d. MMMM yyyy",
    "EEEE, d. MMMM yyyy. \'a\'",
    "d.MM.yyyy",
    "d.MM.yy",
    "{1} {0}"
  };
  
  private static final String[] _arrayNumberElements = {
    ",",
    "\u00a0",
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
  
  /**
   * Keys must stay spelled exactly as lookups expect, and ListResourceBundle rejects a null key or
   * value when it builds its table from this array.
   */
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
