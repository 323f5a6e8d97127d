/*
 * Supplies Czech weekday names, dop./odp. markers, Islamic-calendar month names, date patterns and
 * number symbols as a ListResourceBundle for the language alone. Unlike the Czech Republic bundle,
 * its week rule allows a one-day first week.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_cs__ORACLE9IEH extends ListResourceBundle {
   public Object[][] getContents() {
      return contents;
   }

   private static final String[] _arrayDayNames = {"", "Neděle", "Pondělí", "Úterý", "Středa", "Čtvrtek", "Pátek", "Sobota"};
   private static final String[] _arrayDayAbbreviations = {"", "Ne", "Po", "Út", "St", "Čt", "Pá", "So"};
   /**
    * Monday (2) starts the week, and a minimum of 1 means week 1 is the week holding the first day
    * of the year, so a year beginning on a Sunday has a one-day week 1.
    */
   private static final String[] _arrayDateTimeElements = {"2", "1"};
   private static final String[] _arrayMonthNames = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   /**
    * The joiner "{1} {0}" puts the date before the time, so short date and short time give the
    * pattern "d.M.yy H:mm".
    */
   private static final String[] _arrayDateTimePatterns = {"H:mm:ss z", "H:mm:ss z", "H:mm:ss", "H:mm", "EEEE, d. MMMM yyyy", "d. MMMM yyyy", "d.M.yyyy", "d.M.yy", "{1} {0}"};
   private static final String[] _arrayNumberElements = {",", "\u00a0", ";", "%", "0", "#", "-", "E", "‰", "∞", "\ufffd"};
   private static final String[] _arrayAmPmMarkers = {"dop.", "odp."};
   private static final String[] _arrayEras = {"BH", ""};
   private static final String[] _arrayMonthAbbreviations = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thani", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   /**
    * Every key maps to a String array, so callers cast the result of getObject to String[].
    */
   static final Object[][] contents = {{"DayNames", _arrayDayNames}, {"DayAbbreviations", _arrayDayAbbreviations}, {"DateTimeElements", _arrayDateTimeElements}, {"MonthNames", _arrayMonthNames}, {"DateTimePatterns", _arrayDateTimePatterns}, {"NumberElements", _arrayNumberElements}, {"AmPmMarkers", _arrayAmPmMarkers}, {"Eras", _arrayEras}, {"MonthAbbreviations", _arrayMonthAbbreviations}};
}
