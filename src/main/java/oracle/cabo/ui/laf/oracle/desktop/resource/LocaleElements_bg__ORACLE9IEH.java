/*
 * Supplies Bulgarian weekday names with Islamic-calendar month names, date and time patterns and
 * number symbols as a ListResourceBundle for the language without a country. Callers reach each
 * array through getObject using the keys listed in contents.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_bg__ORACLE9IEH extends ListResourceBundle {
   public Object[][] getContents() {
      return contents;
   }

   private static final String[] _arrayDayNames = {"", "Неделя", "Понеделник", "Вторник", "Сряда", "Четвъвтък", "Петък", "Събота"};
   private static final String[] _arrayDayAbbreviations = {"", "Нд", "Пн", "Вт", "Ср", "Чт", "Пт", "Сб"};
   /**
    * Both values are 1, meaning Sunday starts the week and week 1 is the week holding the first
    * day of the year, however short that week is.
    */
   private static final String[] _arrayDateTimeElements = {"1", "1"};
   private static final String[] _arrayMonthNames = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   /**
    * The first two time styles use "HH", which pads the hour to two digits, so 9 o'clock shows as
    * "09"; the medium and short styles use "H", which shows it as "9".
    */
   private static final String[] _arrayDateTimePatterns = {"HH:mm:ss z", "HH:mm:ss z", "H:mm:ss", "H:mm", "EEEE, yyyy, MMMM d", "EEEE, yyyy, MMMM d", "yyyy-M-d", "yy-M-d", "{1} {0}"};
   private static final String[] _arrayNumberElements = {",", "\u00a0", ";", "%", "0", "#", "-", "E", "‰", "∞", "\ufffd"};
   private static final String[] _arrayAmPmMarkers = {"AM", "PM"};
   private static final String[] _arrayEras = {"BH", ""};
   private static final String[] _arrayMonthAbbreviations = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thani", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   /**
    * The contents table is static, so it is built once per class load and then shared by every
    * instance of this bundle.
    */
   static final Object[][] contents = {{"DayNames", _arrayDayNames}, {"DayAbbreviations", _arrayDayAbbreviations}, {"DateTimeElements", _arrayDateTimeElements}, {"MonthNames", _arrayMonthNames}, {"DateTimePatterns", _arrayDateTimePatterns}, {"NumberElements", _arrayNumberElements}, {"AmPmMarkers", _arrayAmPmMarkers}, {"Eras", _arrayEras}, {"MonthAbbreviations", _arrayMonthAbbreviations}};
}
