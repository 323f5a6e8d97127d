/*
 * Supplies Greek (Greece) calendar and number labels as a ListResourceBundle, with the same nine
 * keys and array lengths as its sibling bundles, so lookups by key and by index line up across
 * locales.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_el_GR_ORACLE9IEH extends ListResourceBundle {
  public Object[][] getContents() { return contents; }
  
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
  
  private static final String[] _arrayDateTimeElements = {
    "2",
    "4",
  };
  
  /**
   * Month entries are transliterated names, not Greek ones, and match the abbreviation array
   * except the sixth: "Jamada El Thaniah" here, "Jamada El Thani" there.
   */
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
   * These patterns pair "h" with "a", a 1-12 hour followed by a marker from AmPmMarkers, so 14:05
   * would print as "2:05 ΜΜ" under the short "h:mm a" entry.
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
  
  /**
   * Index 0 marks hours before noon and index 1 hours from noon on.
   */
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
