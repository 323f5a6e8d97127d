/*
 * Supplies Norwegian weekday names, Norwegian date, time and number patterns, and Hijri month
 * names to ListResourceBundle. Each table is a private static String array that contents maps to a
 * lookup key. getContents returns that table, and the bundle answers getObject by key.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_no__ORACLE9IEH extends ListResourceBundle
{
  /**
   * Index 0 stays empty so that Søndag sits at Calendar.SUNDAY (1) and Lørdag at 7.
   */
  final private static String[] _arrayDayNames = 
  { 
    "",
    "S\u00f8ndag",
    "Mandag",
    "Tirsdag",
    "Onsdag",
    "Torsdag",
    "Fredag",
    "L\u00f8rdag", 
  };

  final private static String[] _arrayDayAbbreviations = 
  { 
    "",
    "S\u00f8",
    "Ma",
    "Ti",
    "On",
    "To",
    "Fr",
    "L\u00f8", 
  };

  final private static String[] _arrayDateTimeElements = 
  { 
    "2",
    "4", 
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
   * The quoted 'kl ' is literal text, so 14:07 prints as "kl 14.07" followed by the zone. The last
   * entry "{1} {0}" puts the date before the time.
   */
  final private static String[] _arrayDateTimePatterns = 
  { 
    "\'kl \'HH.mm z",
    "HH:mm:ss z",
    "HH:mm:ss",
    "HH:mm",
    "d. MMMM yyyy",
    "d. MMMM yyyy",
    "dd.MMM.yyyy",
    "dd.MM.yy",
    "{1} {0}", 
  };

  /**
   * The grouping separator is a no-break space, so 1234567.5 prints as 1 234 567,5.
   */
  final private static String[] _arrayNumberElements = 
  { 
    ",",
    "\u00a0",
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
   * Matches MonthNames apart from "Jamada El Thani", so the medium pattern dd.MMM.yyyy prints
   * near-full month names.
   */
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
  
  public Object[][] getContents() 
  {
    return contents;
  }
}
