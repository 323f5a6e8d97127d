/*
 * Gives date, time and number symbols for the sq language, AL country and ORACLE9IEH variant, with
 * 12-hour time patterns and year-month-day dates. ListResourceBundle reads the pairs from
 * getContents once. Each array is then served by its key.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_sq_AL_ORACLE9IEH extends ListResourceBundle {

  /* Class Constants */
  
  /**
   * Default localized DateFormatSymbols data for the sq_AL locale
   */
  private static final String[] _arrayDayNames = {"", "E diel", "E h\u00ebn\u00eb", "E mart\u00eb", "E m\u00ebrkur\u00eb", "E enjte", "E premte", "E shtun\u00eb" };
  private static final String[] _arrayDayAbbreviations = {"", "Die", "H\u00ebn", "Mar", "M\u00ebr", "Enj", "Pre", "Sht", };
  private static final String[] _arrayDateTimeElements = {"1", "1" };
  private static final String[] _arrayMonthNames = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah" };
  /**
   * With h.mm.a as the short time pattern, hour 14 and minute 5 print as 2.05.MD, because h maps
   * 14 to 2 and a takes index 1 of the AM/PM markers.
   */
  private static final String[] _arrayDateTimePatterns = {"h.mm.ss.a z", "h.mm.ss.a z", "h:mm:ss.a", "h.mm.a", "yyyy-MM-dd", "yyyy-MM-dd", "yyyy-MM-dd", "yy-MM-dd", "{1} {0}" };
  /**
   * The order is decimal separator, grouping separator, pattern separator, percent, zero digit,
   * digit, minus, exponent, per mille, infinity and NaN, so 1234.5 prints as 1.234,5.
   */
  private static final String[] _arrayNumberElements = {",", ".", ";", "%", "0", "#", "-", "E", "\u2030", "\u221E", "\uFFFD" };
  private static final String[] _arrayAmPmMarkers = {"PD", "MD" };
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
