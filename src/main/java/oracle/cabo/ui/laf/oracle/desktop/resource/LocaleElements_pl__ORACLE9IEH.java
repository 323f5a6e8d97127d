/*
 * Holds the same Polish weekday names, Hijri month names and number symbols as the pl_PL class,
 * exposed to ListResourceBundle through contents and getContents. Only the short date pattern
 * differs between the two, and they share no arrays, so a change meant for both Polish tables must
 * be made in each.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_pl__ORACLE9IEH extends ListResourceBundle
{
  final private static String[] _arrayDayNames = 
  { 
    "",
    "niedziela",
    "poniedzia\u0142ek",
    "wtorek",
    "\u015broda",
    "czwartek",
    "pi\u0105tek",
    "sobota", 
  };

  /**
   * Slot 0 is unused, and N, Pn and the rest follow Calendar's Sunday-to-Saturday numbering from 1
   * to 7.
   */
  final private static String[] _arrayDayAbbreviations = 
  { 
    "",
    "N",
    "Pn",
    "Wt",
    "\u015ar",
    "Cz",
    "Pt",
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
   * Both the medium pattern yyyy-MM-dd and the short pattern yy-MM-dd put the year first, and the
   * short one keeps only two year digits.
   */
  final private static String[] _arrayDateTimePatterns = 
  { 
    "HH:mm:ss z",
    "HH:mm:ss z",
    "HH:mm:ss",
    "HH:mm",
    "EEEE, d MMMM yyyy",
    "d MMMM yyyy",
    "yyyy-MM-dd",
    "yy-MM-dd",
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
   * MMM in a caller's pattern reads this array. Only Jamada El Thani differs from the full
   * MonthNames spelling.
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
