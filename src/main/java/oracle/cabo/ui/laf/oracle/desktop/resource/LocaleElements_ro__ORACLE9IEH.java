/*
 * Holds the same Romanian symbol tables as the ro_RO class, entry for entry, and hands them to
 * ListResourceBundle through contents and getContents. The two classes share no arrays, so editing
 * one leaves the other unchanged.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_ro__ORACLE9IEH extends ListResourceBundle
{
  final private static String[] _arrayDayNames = 
  { 
    "",
    "duminic\u0103",
    "luni",
    "mar\u0163i",
    "miercuri",
    "joi",
    "vineri",
    "s\u00e2mb\u0103t\u0103", 
  };

  /**
   * Ma and Mi are the only two-letter entries, which keeps Tuesday and Wednesday apart. Index 0 is
   * unused so that Sunday sits at 1.
   */
  final private static String[] _arrayDayAbbreviations = 
  { 
    "",
    "D",
    "L",
    "Ma",
    "Mi",
    "J",
    "V",
    "S", 
  };

  final private static String[] _arrayDateTimeElements = 
  { 
    "2",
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
   * The short time uses HH:mm, so 9:05 prints zero-padded as 09:05. The full and long time
   * patterns both append the zone with z.
   */
  final private static String[] _arrayDateTimePatterns = 
  { 
    "HH:mm:ss z",
    "HH:mm:ss z",
    "HH:mm:ss",
    "HH:mm",
    "dd MMMM yyyy",
    "dd MMMM yyyy",
    "dd.MM.yyyy",
    "dd.MM.yyyy",
    "{1} {0}", 
  };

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

  /**
   * Same as MonthNames except for Jamada El Thani. \' and ' give the same apostrophe in Java
   * strings.
   */
  final private static String[] _arrayMonthAbbreviations = 
  { 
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
  
  public Object[][] getContents() 
  {
    return contents;
  }
}
