/*
 * Supplies Czech weekday names, dop./odp. markers, Islamic-calendar month names, date patterns and
 * number symbols as a ListResourceBundle for the Czech Republic. Lookups by key, such as
 * "AmPmMarkers", resolve through contents to the arrays below.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_cs_CZ_ORACLE9IEH extends ListResourceBundle {
   public Object[][] getContents() {
      return contents;
   }

   private static final String[] _arrayDayNames = {"", "Neděle", "Pondělí", "Úterý", "Středa", "Čtvrtek", "Pátek", "Sobota"};
   private static final String[] _arrayDayAbbreviations = {"", "Ne", "Po", "Út", "St", "Čt", "Pá", "So"};
   /**
    * Monday (2) starts the week, and week 1 needs at least 4 days in the new year, so a year that
    * begins on a Friday leaves its first three days in the prior year's last week.
    */
   private static final String[] _arrayDateTimeElements = {"2", "4"};
   private static final String[] _arrayMonthNames = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   /**
    * The long date style drops the weekday that the full style shows, so the two give "EEEE, d.
    * MMMM yyyy" and "d. MMMM yyyy".
    */
   private static final String[] _arrayDateTimePatterns = {"H:mm:ss z", "H:mm:ss z", "H:mm:ss", "H:mm", "EEEE, d. MMMM yyyy", "d. MMMM yyyy", "d.M.yyyy", "d.M.yy", "{1} {0}"};
   private static final String[] _arrayNumberElements = {",", "\u00a0", ";", "%", "0", "#", "-", "E", "‰", "∞", "\ufffd"};
   /**
    * Index 0 labels hours before noon and index 1 labels hours after noon; these are used wherever
    * a pattern contains "a".
    */
   private static final String[] _arrayAmPmMarkers = {"dop.", "odp."};
   private static final String[] _arrayEras = {"BH", ""};
   private static final String[] _arrayMonthAbbreviations = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thani", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   static final Object[][] contents = {{"DayNames", _arrayDayNames}, {"DayAbbreviations", _arrayDayAbbreviations}, {"DateTimeElements", _arrayDateTimeElements}, {"MonthNames", _arrayMonthNames}, {"DateTimePatterns", _arrayDateTimePatterns}, {"NumberElements", _arrayNumberElements}, {"AmPmMarkers", _arrayAmPmMarkers}, {"Eras", _arrayEras}, {"MonthAbbreviations", _arrayMonthAbbreviations}};
}
