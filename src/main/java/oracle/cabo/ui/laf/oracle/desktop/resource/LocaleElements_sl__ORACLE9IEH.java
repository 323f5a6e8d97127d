/*
 * Supplies fixed date, time and number symbols for the sl language with the ORACLE9IEH variant as
 * key/value pairs in the legacy locale-data layout. ListResourceBundle calls getContents and
 * builds its lookup map from the pairs. Callers then fetch each String array by key, and nothing
 * changes after class loading.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_sl__ORACLE9IEH extends ListResourceBundle {

  /* Class Constants */
  
  /**
   * Default localized DateFormatSymbols data for the sl locale
   */
  private static final String[] _arrayDayNames = {"", "Nedelja", "Ponedeljek", "Torek", "Sreda", "\u010Cetrtek", "Petek", "Sobota" };
  /**
   * As in the day-name array, index 0 stays empty because Calendar weekday constants start at
   * SUNDAY = 1; the trailing comma adds no element, so there are still eight entries.
   */
  private static final String[] _arrayDayAbbreviations = {"", "Ned", "Pon", "Tor", "Sre", "\u010Cet", "Pet", "Sob", };
  private static final String[] _arrayDateTimeElements = {"1", "1" };
  private static final String[] _arrayMonthNames = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah" };
  /**
   * Entries 0 to 3 are the full, long, medium and short time patterns, 4 to 7 the date patterns in
   * the same order, and the last joins them with {1} as the date and {0} as the time.
   */
  private static final String[] _arrayDateTimePatterns = {"H:mm:ss z", "H:mm:ss z", "H:mm:ss", "H:mm", "EEEE, d MMMM yyyy", "EEEE, d MMMM yyyy", "d.M.yyyy", "d.M.y", "{1} {0}" };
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
