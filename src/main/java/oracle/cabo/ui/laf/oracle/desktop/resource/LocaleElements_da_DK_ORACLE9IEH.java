/*
 * Supplies Danish weekday names, Islamic-calendar month names, ISO-like date patterns and number
 * symbols as a ListResourceBundle for Denmark. The bundle machinery reads getContents, and keys
 * such as "NumberElements" then return the arrays below.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_da_DK_ORACLE9IEH extends ListResourceBundle {
   public Object[][] getContents() {
      return contents;
   }

   private static final String[] _arrayDayNames = {"", "søndag", "mandag", "tirsdag", "onsdag", "torsdag", "fredag", "lørdag"};
   /**
    * Slot 0 is empty so that "sø" sits at index 1, matching Calendar.SUNDAY.
    */
   private static final String[] _arrayDayAbbreviations = {"", "sø", "ma", "ti", "on", "to", "fr", "lø"};
   /**
    * Monday (2) starts the week, and week 1 must hold at least 4 days of the new year.
    */
   private static final String[] _arrayDateTimeElements = {"2", "4"};
   private static final String[] _arrayMonthNames = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   /**
    * The medium date style "yyyy-MM-dd" pads the month and day to two digits, so month 3, day 5
    * prints as "03-05" after the year.
    */
   private static final String[] _arrayDateTimePatterns = {"HH:mm:ss z", "HH:mm:ss z", "HH:mm:ss", "HH:mm", "d. MMMM yyyy", "d. MMMM yyyy", "yyyy-MM-dd", "yy-MM-dd", "{1} {0}"};
   /**
    * Here the grouping separator is "." and the decimal separator is ",", so 1234567,5 prints as
    * "1.234.567,5".
    */
   private static final String[] _arrayNumberElements = {",", ".", ";", "%", "0", "#", "-", "E", "‰", "∞", "\ufffd"};
   private static final String[] _arrayAmPmMarkers = {"AM", "PM"};
   private static final String[] _arrayEras = {"BH", ""};
   private static final String[] _arrayMonthAbbreviations = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thani", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   static final Object[][] contents = {{"DayNames", _arrayDayNames}, {"DayAbbreviations", _arrayDayAbbreviations}, {"DateTimeElements", _arrayDateTimeElements}, {"MonthNames", _arrayMonthNames}, {"DateTimePatterns", _arrayDateTimePatterns}, {"NumberElements", _arrayNumberElements}, {"AmPmMarkers", _arrayAmPmMarkers}, {"Eras", _arrayEras}, {"MonthAbbreviations", _arrayMonthAbbreviations}};
}
