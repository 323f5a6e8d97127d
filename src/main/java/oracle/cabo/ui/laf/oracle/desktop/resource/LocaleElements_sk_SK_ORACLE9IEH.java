/*
 * Supplies Slovak weekday names, Slovak date, time and number patterns, and Hijri month names to
 * ListResourceBundle. Each private static String array is bound to a lookup key in contents, and
 * getContents returns that table for every key query.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_sk_SK_ORACLE9IEH extends ListResourceBundle
{
  /**
   * The blank slot 0 aligns Nedeľa with Calendar.SUNDAY (1) and Sobota with 7.
   */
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

  /**
   * St and Št differ only by the caron, so Streda and Štvrtok stay apart.
   */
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
   * An unpadded H prints 9:05 rather than 09:05. The full and long dates order weekday, year,
   * month name and then day, while d.M.yyyy leaves day and month unpadded.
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

  /**
   * The comma decimal separator and no-break space grouping make 1234567.5 print as 1 234 567,5.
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
