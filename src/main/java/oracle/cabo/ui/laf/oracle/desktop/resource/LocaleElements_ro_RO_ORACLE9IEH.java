/*
 * Supplies Romanian weekday names, Romanian date, time and number patterns, and Hijri month names
 * to ListResourceBundle. Each private static String array is paired with a key in contents, which
 * getContents returns for key lookups.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_ro_RO_ORACLE9IEH extends ListResourceBundle
{
  /**
   * The empty first entry keeps duminică at Calendar.SUNDAY (1). Unicode escapes encode the
   * Romanian letters, so the file does not depend on its source encoding.
   */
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
   * The medium and short dates are both dd.MM.yyyy, so short dates keep four year digits. "{1}
   * {0}" puts the date before the time.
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

  /**
   * The decimal separator is a comma and the grouping separator a full stop, so 1234567.5 prints
   * as 1.234.567,5.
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
