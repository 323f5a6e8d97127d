/*
 * Holds the same date, time and number symbols for the tr language with the ORACLE9IEH variant and
 * no country. ListResourceBundle loads the pairs through getContents. Callers then look up each
 * array by its key name.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_tr__ORACLE9IEH extends ListResourceBundle {

  /* Class Constants */
  
  /**
   * Default localized DateFormatSymbols data for the tr locale
   */
  private static final String[] _arrayDayNames = {"", "Pazar", "Pazartesi", "Sal\u0131", "\u00C7ar\u015Famba", "Per\u015Fembe", "Cuma", "Cumartesi" };
  /**
   * This array is indexed by Calendar weekday constants, so entry 0 is empty and entry 1 is
   * Sunday; the trailing comma leaves the length at eight.
   */
  private static final String[] _arrayDayAbbreviations = {"", "Paz", "Pzt", "Sal", "\u00C7ar", "Per", "Cum", "Cmt", };
  private static final String[] _arrayDateTimeElements = {"2", "1" };
  private static final String[] _arrayMonthNames = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah" };
  private static final String[] _arrayDateTimePatterns = {"HH:mm:ss z", "HH:mm:ss z", "HH:mm:ss", "HH:mm", "dd MMMM yyyy EEEE", "dd MMMM yyyy EEEE", "dd.MMM.yyyy", "dd.MM.yyyy", "{1} {0}" };
  private static final String[] _arrayNumberElements = {",", ".", ";", "%", "0", "#", "-", "E", "\u2030", "\u221E", "\uFFFD" };
  private static final String[] _arrayAmPmMarkers = {"AM", "PM" };
  /**
   * Entries are indexed by era number, 0 and 1, matching the BC and AD constants of
   * GregorianCalendar; only index 0 holds text.
   */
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
    // Returns the shared static array itself; ListResourceBundle reads it when first asked for a
    // key and keeps its own map, so later lookups do not call this again.
    return contents;
  }

  
}
