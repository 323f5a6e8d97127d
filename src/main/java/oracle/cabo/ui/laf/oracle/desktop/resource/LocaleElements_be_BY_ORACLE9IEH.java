/*
 * Supplies locale formatting data for language be, country BY and variant ORACLE9IEH, the suffix
 * that ResourceBundle matches when loading by name. The data covers day names and abbreviations,
 * week rules, month names, date and time patterns, number symbols, AM/PM markers and eras.
 * ListResourceBundle reads getContents to build its lookup, and callers then fetch each array by
 * key.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_be_BY_ORACLE9IEH extends ListResourceBundle {
  public LocaleElements_be_BY_ORACLE9IEH() { super();  }

  public Object[][] getContents() { return contents; }

  private static final String[] _arrayDayNames =
            { "", // base 1
"\u041d\u044f\u0434\u0437\u0435\u043b\u044f", "\u041f\u0430\u043d\u044f\u0434\u0437\u0435\u043b\u0430\u043a",
"\u0410\u045e\u0442\u043e\u0440\u0430\u043a", "\u0421\u0435\u0440\u0430\u0434\u0430",
"\u0427\u0430\u0446\u0432\u0435\u0440", "\u041f\u044f\u0442\u043d\u0456\u0446\u0430",
"\u0421\u0443\u0431\u043e\u0442\u0430",
 };

  private static final String[] _arrayDayAbbreviations =
            { "", // base 1
"\u041d\u0434","\u041f\u043d","\u0410\u0442","\u0421\u0440","\u0427\u0446","\u041f\u0442","\u0421\u0431",
 };

  /**
   * The week starts on DayNames entry 1, and the first week needs just one day to count.
   */
  private static final String[] _arrayDateTimeElements =
            { "1","1", 
                              };

  private static final String[] _arrayMonthNames =
            { "Muharram","Safar","Rabi' Awwal","Rabi' Thani","Jamada El Oula",
"Jamada El Thaniah","Rajab","Sha'Ban","Ramadan","Shawwal","Thoul Ki'Dah","Thoul Hijjah",
 };

  /**
   * Times use H, the 24-hour clock, with dots between fields, so no AmPmMarkers entry is printed;
   * the full and long date styles add the day name through EEEE.
   */
  private static final String[] _arrayDateTimePatterns =
            { "H.mm.ss z","H.mm.ss z","H.mm.ss","H.mm","EEEE, d, MMMM yyyy","EEEE, d, MMMM yyyy",
"d.M.yyyy","d.M.yy","{1} {0}",
 };

  /**
   * Comma as decimal separator and a no-break space for grouping, so 1234.5 prints as 1 234,5,
   * where the gap is that no-break space.
   */
  private static final String[] _arrayNumberElements =
            { ",","\u00a0",";","%","0","#","-","E","\u2030","\u221e","\ufffd",
 };
private static final String[] _arrayAmPmMarkers =
                                           { "AM","PM",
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
