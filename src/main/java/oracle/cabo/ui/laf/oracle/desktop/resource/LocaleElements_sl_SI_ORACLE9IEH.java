/*
 * Supplies Slovenian weekday names, Slovenian date, time and number patterns, and Hijri month
 * names to ListResourceBundle. Each private static String array gets a lookup key in contents, and
 * getContents returns that table to the bundle.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_sl_SI_ORACLE9IEH extends ListResourceBundle
{
  final private static String[] _arrayDayNames = 
  { 
    "",
    "Nedelja",
    "Ponedeljek",
    "Torek",
    "Sreda",
    "\u010cetrtek",
    "Petek",
    "Sobota", 
  };

  /**
   * Every day has a three-letter form, and slot 0 is blank so that Ned maps to Calendar.SUNDAY
   * (1).
   */
  final private static String[] _arrayDayAbbreviations = 
  { 
    "",
    "Ned",
    "Pon",
    "Tor",
    "Sre",
    "\u010cet",
    "Pet",
    "Sob", 
  };

  final private static String[] _arrayDateTimeElements = 
  { 
    "1",
    "1", 
  };

  final private static String[] _arrayMonthNames = 
  { 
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
    "Thoul Hijjah", 
  };

  /**
   * The short date d.M.y uses a single y, which SimpleDateFormat prints as the full unpadded year.
   * So d.M.y and the medium d.M.yyyy differ only for years under four digits.
   */
  final private static String[] _arrayDateTimePatterns = 
  { 
    "H:mm:ss z",
    "H:mm:ss z",
    "H:mm:ss",
    "H:mm",
    "EEEE, d MMMM yyyy",
    "EEEE, d MMMM yyyy",
    "d.M.yyyy",
    "d.M.y",
    "{1} {0}", 
  };

  /**
   * The grouping separator is a full stop and the decimal separator a comma, so 1234567.5 turns
   * into 1.234.567,5.
   */
  final private static String[] _arrayNumberElements = 
  { 
    ",",
    ".",
    ";",
    "%",
    "0",
    "#",
    "-",
    "E",
    "\u2030",
    "\u221e",
    "\ufffd", 
  };

  final private static String[] _arrayAmPmMarkers = 
  { 
    "AM",
    "PM", 
  };

  final private static String[] _arrayEras = 
  { 
    "BH",
    "", 
  };

  final private static String[] _arrayMonthAbbreviations = 
  { 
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

  final static Object[][] contents = 
  { 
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
  
  /**
   * Returns the shared static table itself, so every instance hands ListResourceBundle the same
   * arrays.
   */
  public Object[][] getContents() 
  {
    return contents;
  }
}
