/*
 * Supplies date, time and number symbols for the uk language, UA country and ORACLE9IEH variant,
 * with day names given as Unicode escapes and 24-hour times. ListResourceBundle builds its lookup
 * from the pairs that getContents returns. Each array is then fetched by key.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_uk_UA_ORACLE9IEH extends ListResourceBundle {

  /* Class Constants */
  
  /**
   * Default localized DateFormatSymbols data for the uk_UA locale
   */
  private static final String[] _arrayDayNames = {"", "\u043D\u0435\u0434\u0456\u043B\u044F", "\u043F\u043E\u043D\u0435\u0434\u0456\u043B\u043E\u043A", "\u0432\u0456\u0432\u0442\u043E\u0440\u043E\u043A", "\u0441\u0435\u0440\u0435\u0434\u0430", "\u0447\u0435\u0442\u0432\u0435\u0440", "\u043F'\u044F\u0442\u043D\u0438\u0446\u044F", "\u0441\u0443\u0431\u043E\u0442\u0430" };
  private static final String[] _arrayDayAbbreviations = {"", "\u043D\u0434", "\u043F\u043D", "\u0432\u0442", "\u0441\u0440", "\u0447\u0442", "\u043F\u0442", "\u0441\u0431", };
  /**
   * The first weekday is 2, Calendar.MONDAY, while the uk table without a country starts weeks on
   * Sunday; the second value, 1, is the minimal days in the first week.
   */
  private static final String[] _arrayDateTimeElements = {"2", "1" };
  private static final String[] _arrayMonthNames = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah" };
  /**
   * Date patterns use d and M without padding, so in the short form day 5 of month 3 prints as 5/3
   * followed by a two-digit year from yy; the last entry places the date before the time with a
   * space.
   */
  private static final String[] _arrayDateTimePatterns = {"H:mm:ss z", "H:mm:ss z", "H:mm:ss", "H:mm", "EEEE, d, MMMM yyyy", "EEEE, d, MMMM yyyy", "d/M/yyyy", "d/M/yy", "{1} {0}" };
  /**
   * Comma is the decimal separator and dot the grouping separator, so 1234.5 prints as 1.234,5;
   * the last three entries are the per-mille, infinity and NaN symbols.
   */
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
