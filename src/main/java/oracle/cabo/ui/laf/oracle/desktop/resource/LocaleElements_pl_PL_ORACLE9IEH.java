/*
 * Supplies Polish weekday names, Polish date, time and number patterns, and Hijri month names to
 * ListResourceBundle. The private static String arrays are tied to lookup keys in contents, which
 * getContents returns. Every value is read by its position, so the order of entries matters.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_pl_PL_ORACLE9IEH extends ListResourceBundle
{
  /**
   * Index 0 is blank so that niedziela lands on Calendar.SUNDAY (1) and sobota on 7.
   */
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
   * The full date EEEE, d MMMM yyyy adds the weekday name from DayNames. The short form dd.MM.yy
   * keeps only two year digits, and "{1} {0}" joins the date and then the time.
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
    "dd.MM.yy",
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
   * No pattern here contains the letter a, so these markers show only in a pattern supplied by a
   * caller.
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
