/*
 * Supplies locale formatting data for the locale named in the class suffix (ar, TN, ORACLE9IEH):
 * day and month names, week rules, date and time patterns, number symbols, AM/PM markers and eras.
 * ResourceBundle resolves the class from that suffix, and ListResourceBundle reads getContents to
 * build its lookup. Callers then get each string array by its key.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_ar_TN_ORACLE9IEH extends ListResourceBundle {
  public LocaleElements_ar_TN_ORACLE9IEH() { super();  }

  /**
   * Returns the shared static array rather than a copy, so its arrays are common to every
   * instance.
   */
  public Object[][] getContents() { return contents; }

  private static final String[] _arrayDayNames =
            { "", // base 1
"\u0627\u0644\u0623\u062d\u062f", "\u0627\u0644\u0627\u062b\u0646\u064a\u0646",
"\u0627\u0644\u062b\u0644\u0627\u062b\u0627\u0621", "\u0627\u0644\u0623\u0631\u0628\u0639\u0627\u0621",
"\u0627\u0644\u062e\u0645\u064a\u0633", "\u0627\u0644\u062c\u0645\u0639\u0629", "\u0627\u0644\u0633\u0628\u062a",
 };

  private static final String[] _arrayDayAbbreviations =
            { "", // base 1
"\u062d","\u0646","\u062b","\u0631","\u062e","\u062c","\u0633",
 };

  private static final String[] _arrayDateTimeElements =
            { "7","1", 
                              };

  private static final String[] _arrayMonthNames =
            { "Muharram","Safar","Rabi' Awwal","Rabi' Thani","Jamada El Oula",
"Jamada El Thaniah","Rajab","Sha'Ban","Ramadan","Shawwal","Thoul Ki'Dah","Thoul Hijjah",
 };

  private static final String[] _arrayDateTimePatterns =
            { "z hh:mm:ss a","z hh:mm:ss a","hh:mm:ss a","hh:mm a","dd MMMM, yyyy","dd MMMM, yyyy",
"dd/MM/yyyy","dd/MM/yy","{1} {0}",
 };

  /**
   * Eleven symbols in fixed order: decimal point, grouping, pattern separator, percent, zero
   * digit, digit, minus, exponent, per mille, infinity and not-a-number.
   */
  private static final String[] _arrayNumberElements =
            { ".",",",";","%","0","#","-","E","\u2030","\u221e","\ufffd",
 };
/**
 * Read by the a letter in the hh-based time patterns, with index 0 used before noon and index 1
 * after.
 */
private static final String[] _arrayAmPmMarkers =
                                           { "\u0635","\u0645",
                                                                             };
private static final String[] _arrayEras =
                                           { "BH","",
                                                     };
private static final String[] _arrayMonthAbbreviations =
                                           { "Muharram","Safar","Rabi' Awwal","Rabi' Thani","Jamada El Oula",
"Jamada El Thani","Rajab","Sha'Ban","Ramadan","Shawwal","Thoul Ki'Dah","Thoul Hijjah",
                                                     };

  static final Object[][] contents = 
    {
{"DayNames",_arrayDayNames},
{"DayAbbreviations",_arrayDayAbbreviations},
{"DateTimeElements",_arrayDateTimeElements},
{"MonthNames",_arrayMonthNames},
{"DateTimePatterns",_arrayDateTimePatterns},
{"NumberElements",_arrayNumberElements},
{"AmPmMarkers",_arrayAmPmMarkers},
{"Eras",_arrayEras},
{"MonthAbbreviations",_arrayMonthAbbreviations},
    };

}
