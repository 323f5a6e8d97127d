/*
 * Provides date, time and number symbols for the tr language, TR country and ORACLE9IEH variant,
 * with 24-hour times and Monday-first weeks. ListResourceBundle turns the pairs from getContents
 * into its lookup map. Formatters then read each array by key.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_tr_TR_ORACLE9IEH extends ListResourceBundle {

  /* Class Constants */
  
  /**
   * Default localized DateFormatSymbols data for the tr_TR locale
   */
  private static final String[] _arrayDayNames = {"", "Pazar", "Pazartesi", "Sal\u0131", "\u00C7ar\u015Famba", "Per\u015Fembe", "Cuma", "Cumartesi" };
  private static final String[] _arrayDayAbbreviations = {"", "Paz", "Pzt", "Sal", "\u00C7ar", "Per", "Cum", "Cmt", };
  /**
   * The first weekday is 2, Calendar.MONDAY, so weeks start on the day at index 2 of the day
   * names; the second value, 1, is the minimal days in the first week.
   */
  private static final String[] _arrayDateTimeElements = {"2", "1" };
  private static final String[] _arrayMonthNames = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah" };
  /**
   * The medium date pattern dd.MMM.yyyy takes its month text from MonthAbbreviations, while the
   * full and long patterns use MMMM from MonthNames and EEEE from the day names; dd and HH pad to
   * two digits, so day 5 at hour 9 prints 05 and 09.
   */
  private static final String[] _arrayDateTimePatterns = {"HH:mm:ss z", "HH:mm:ss z", "HH:mm:ss", "HH:mm", "dd MMMM yyyy EEEE", "dd MMMM yyyy EEEE", "dd.MMM.yyyy", "dd.MM.yyyy", "{1} {0}" };
  private static final String[] _arrayNumberElements = {",", ".", ";", "%", "0", "#", "-", "E", "\u2030", "\u221E", "\uFFFD" };
  private static final String[] _arrayAmPmMarkers = {"AM", "PM" };
  private static final String[] _arrayEras = {"BH", "" };
  private static final String[] _arrayMonthAbbreviations = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thani", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah" };

  
  /**
   * The key here is the name of the element of DateFormatSymbol.
   * The value is an object array returned from getContents.
   */
  static final Object[][] contents = { 
    {"DayNames", _arrayDayNames },
    {"DayAbbreviations", _arrayDayAbbreviations },
    {"DateTimeElements", _arrayDateTimeElements },
    {"MonthNames", _arrayMonthNames },
    {"DateTimePatterns", _arrayDateTimePatterns },
    {"NumberElements", _arrayNumberElements },
    {"AmPmMarkers", _arrayAmPmMarkers },
    {"Eras", _arrayEras },
    {"MonthAbbreviations", _arrayMonthAbbreviations }
    
  };


  /* Class Implementation */
  
      
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  
}
