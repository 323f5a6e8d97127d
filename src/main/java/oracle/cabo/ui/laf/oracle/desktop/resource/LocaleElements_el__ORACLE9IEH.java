/*
 * Supplies language-only Greek calendar and number labels as a ListResourceBundle; its arrays
 * equal the Greek-Greece bundle's except DateTimeElements, whose second value is "1" rather than
 * "4".
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_el__ORACLE9IEH extends ListResourceBundle {
  /**
   * Hands ListResourceBundle the shared static table itself, so every lookup sees the same arrays,
   * and changing an element here changes it for all callers.
   */
  public Object[][] getContents() { return contents; }
  
  /**
   * Position 0 is blank so positions 1 to 7 run Sunday through Saturday.
   */
  private static final String[] _arrayDayNames = {
    "",
    "Κυριακή",
    "Δευτέρα",
    "Τρίτη",
    "Τετάρτη",
    "Πέμπτη",
    "Παρασκευή",
    "Σάββατο"
  };
  
  private static final String[] _arrayDayAbbreviations = {
    "",
    "Κυρ",
    "Δευ",
    "Τρι",
    "Τετ",
    "Πεμ",
    "Παρ",
    "Σαβ"
  };
  
  /**
   * Both values are kept as digit strings, so a reader must parse them; only the second differs
   * from the Greek-Greece bundle.
   */
  private static final String[] _arrayDateTimeElements = {
    "2",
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
   * Date patterns run from the longest, with the weekday through "EEEE", to the shortest,
   * "d/M/yyyy", where a single M prints month 3 as "3", not "03".
   */
  private static final String[] _arrayDateTimePatterns = {
    "h:mm:ss a z",
    "h:mm:ss a z",
    "h:mm:ss a",
    "h:mm a",
    "EEEE, d MMMM yyyy",
    "d MMMM yyyy",
    "d MMM yyyy",
    "d/M/yyyy",
    "{1} {0}"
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
    "\uFFFD"
  };
  
  private static final String[] _arrayAmPmMarkers = {
    "ΠΜ",
    "ΜΜ"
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
