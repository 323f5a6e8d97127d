/*
 * Supplies Bulgarian weekday names with Islamic-calendar month names, year-first date patterns and
 * number symbols as a ListResourceBundle for Bulgaria. The bundle machinery reads getContents
 * once, and keys such as "DateTimePatterns" then return the arrays below.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_bg_BG_ORACLE9IEH extends ListResourceBundle {
   public Object[][] getContents() {
      return contents;
   }

   /**
    * Index 0 is left empty so that indexes 1 to 7 line up with Calendar.SUNDAY through
    * Calendar.SATURDAY.
    */
   private static final String[] _arrayDayNames = {"", "Неделя", "Понеделник", "Вторник", "Сряда", "Четвъвтък", "Петък", "Събота"};
   private static final String[] _arrayDayAbbreviations = {"", "Нд", "Пн", "Вт", "Ср", "Чт", "Пт", "Сб"};
   private static final String[] _arrayDateTimeElements = {"1", "1"};
   private static final String[] _arrayMonthNames = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   /**
    * The date styles put the year first: the medium style "yyyy-M-d" renders the year, then an
    * unpadded month and day, while the short style keeps only two year digits.
    */
   private static final String[] _arrayDateTimePatterns = {"HH:mm:ss z", "HH:mm:ss z", "H:mm:ss", "H:mm", "EEEE, yyyy, MMMM d", "EEEE, yyyy, MMMM d", "yyyy-M-d", "yy-M-d", "{1} {0}"};
   /**
    * The order is the decimal separator, grouping separator, pattern separator, percent, zero
    * digit, digit placeholder, minus, exponent, per mille, infinity, then NaN, so 1234,5 prints
    * with a non-breaking space as "1 234,5".
    */
   private static final String[] _arrayNumberElements = {",", "\u00a0", ";", "%", "0", "#", "-", "E", "‰", "∞", "\ufffd"};
   private static final String[] _arrayAmPmMarkers = {"AM", "PM"};
   private static final String[] _arrayEras = {"BH", ""};
   private static final String[] _arrayMonthAbbreviations = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thani", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   static final Object[][] contents = {{"DayNames", _arrayDayNames}, {"DayAbbreviations", _arrayDayAbbreviations}, {"DateTimeElements", _arrayDateTimeElements}, {"MonthNames", _arrayMonthNames}, {"DateTimePatterns", _arrayDateTimePatterns}, {"NumberElements", _arrayNumberElements}, {"AmPmMarkers", _arrayAmPmMarkers}, {"Eras", _arrayEras}, {"MonthAbbreviations", _arrayMonthAbbreviations}};
}
