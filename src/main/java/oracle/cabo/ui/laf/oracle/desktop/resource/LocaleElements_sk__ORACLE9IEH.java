/*
 * Repeats the Slovak tables of the sk_SK class entry for entry and passes them to
 * ListResourceBundle through contents and getContents. The two classes share no arrays, so an edit
 * to one must be copied to keep them alike.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_sk__ORACLE9IEH extends ListResourceBundle
{
  final private static String[] _arrayDayNames = 
  { 
    "",
    "Nede\u013ea",
    "Pondelok",
    "Utorok",
    "Streda",
    "\u0160tvrtok",
    "Piatok",
    "Sobota", 
  };

  final private static String[] _arrayDayAbbreviations = 
  { 
    "",
    "Ne",
    "Po",
    "Ut",
    "St",
    "\u0160t",
    "Pi",
    "So", 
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
   * The medium and short date patterns are both d.M.yyyy, so a short date keeps all four year
   * digits.
   */
  final private static String[] _arrayDateTimePatterns = 
  { 
    "H:mm:ss z",
    "H:mm:ss z",
    "H:mm:ss",
    "H:mm",
    "EEEE, yyyy, MMMM d",
    "EEEE, yyyy, MMMM d",
    "d.M.yyyy",
    "d.M.yyyy",
    "{1} {0}", 
  };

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

  /**
   * No pattern in this class uses the letter a, so these markers appear only in patterns supplied
   * by a caller.
   */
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

  /**
   * Each row pairs a key with its array. ListResourceBundle reads this table when it builds its
   * key lookup, so a misspelled key makes that value unreachable by the expected name.
   */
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
