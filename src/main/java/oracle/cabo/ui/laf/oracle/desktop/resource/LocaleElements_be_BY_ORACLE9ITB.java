/*
 * Supplies locale formatting data for language be, country BY and variant ORACLE9ITB, matched by
 * ResourceBundle from the class name. Day names, week rules, 24-hour dotted time patterns and
 * comma-decimal number symbols sit next to Cyrillic month names and their abbreviations.
 * ListResourceBundle reads getContents to build its lookup, and callers fetch each string array by
 * key.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_be_BY_ORACLE9ITB extends ListResourceBundle {
  public LocaleElements_be_BY_ORACLE9ITB() { super();  }

  /**
   * Returns the static table directly, so every instance shares the same arrays.
   */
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

  private static final String[] _arrayDateTimeElements =
            { "1","1", 
                              };

  /**
   * Twelve month names followed by an empty thirteenth entry at index 12, the slot a calendar uses
   * for a thirteenth month, so the array lines up with month numbers 0 to 12.
   */
  private static final String[] _arrayMonthNames =
            { "\u0421\u0442\u0443\u0434\u0437\u0435\u043d\u044f",
"\u041b\u044e\u0442\u0430\u0433\u0430", "\u0421\u0430\u043a\u0430\u0432\u0456\u043a\u0430",
"\u041a\u0440\u0430\u0441\u0430\u0432\u0456\u043a\u0430",
"\u041c\u0430\u044f", "\u0427\u0440\u0432\u0435\u043d\u044f", "\u041b\u0456\u043f\u0435\u043d\u044f",
"\u0416\u043d\u0456\u045e\u043d\u044f", "\u0412\u0435\u0440\u0430\u0441\u043d\u044f",
"\u041a\u0430\u0441\u0442\u0440\u044b\u0447\u043d\u0456\u043a\u0430",
"\u041b\u0438\u0441\u0442\u0430\u043f\u0430\u0434\u0430", "\u0421\u043d\u0435\u0436\u043d\u044f",
"",
 };

  private static final String[] _arrayDateTimePatterns =
            { "H.mm.ss z","H.mm.ss z","H.mm.ss","H.mm","EEEE, d, MMMM yyyy","EEEE, d, MMMM yyyy",
"d.M.yyyy","d.M.yy","{1} {0}",
 };

  private static final String[] _arrayNumberElements =
            { ",","\u00a0",";","%","0","#","-","E","\u2030","\u221e","\ufffd",
 };
private static final String[] _arrayAmPmMarkers =
                                           { "AM","PM",
                                                                             };
/**
 * Index 0 and index 1 match the calendar's two era values; no pattern here has the G letter that
 * would print them.
 */
private static final String[] _arrayEras =
                                           { "B.B.","B.E.",
                                                     };
/**
 * Three-letter forms paired by index with MonthNames, including the same empty thirteenth slot; no
 * pattern here uses MMM to read them.
 */
private static final String[] _arrayMonthAbbreviations =
                                           { "\u0421\u0442\u0434",
"\u041b\u044e\u0442", "\u0421\u043a\u0432", "\u041a\u0440\u0441", "\u041c\u0430\u0439", "\u0427\u0440\u0432",
"\u041b\u043f\u043d", "\u0416\u043d\u0432", "\u0412\u0440\u0441", "\u041a\u0441\u0442", "\u041b\u0441\u0442",
"\u0421\u043d\u0436", "",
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
