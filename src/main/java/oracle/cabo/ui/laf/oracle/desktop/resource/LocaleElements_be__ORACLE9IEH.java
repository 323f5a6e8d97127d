/*
 * Supplies Belarusian weekday names together with Islamic-calendar month names, date and time
 * patterns and number symbols as a ListResourceBundle. The bundle machinery reads getContents, and
 * a lookup such as getObject("DayNames") then returns one of the String arrays below, keyed as
 * listed in contents.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_be__ORACLE9IEH extends ListResourceBundle {
   /**
    * Returns the shared static table itself, so every instance exposes the same array objects and
    * changing an element would change it for every user.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * Slot 0 is empty so that index 1 holds Sunday, matching java.util.Calendar day constants where
    * SUNDAY is 1 and SATURDAY is 7.
    */
   private static final String[] _arrayDayNames = {"", "Нядзеля", "Панядзелак", "Аўторак", "Серада", "Чацвер", "Пятніца", "Субота"};
   private static final String[] _arrayDayAbbreviations = {"", "Нд", "Пн", "Ат", "Ср", "Чц", "Пт", "Сб"};
   private static final String[] _arrayDateTimeElements = {"1", "1"};
   private static final String[] _arrayMonthNames = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thaniah", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   /**
    * Nine entries: four time styles from full to short, four date styles, then the joiner where
    * {1} is the date and {0} the time, so short date plus short time gives the pattern "d.M.yy
    * H.mm".
    */
   private static final String[] _arrayDateTimePatterns = {"H.mm.ss z", "H.mm.ss z", "H.mm.ss", "H.mm", "EEEE, d, MMMM yyyy", "EEEE, d, MMMM yyyy", "d.M.yyyy", "d.M.yy", "{1} {0}"};
   private static final String[] _arrayNumberElements = {",", "\u00a0", ";", "%", "0", "#", "-", "E", "‰", "∞", "\ufffd"};
   private static final String[] _arrayAmPmMarkers = {"AM", "PM"};
   private static final String[] _arrayEras = {"BH", ""};
   private static final String[] _arrayMonthAbbreviations = {"Muharram", "Safar", "Rabi' Awwal", "Rabi' Thani", "Jamada El Oula", "Jamada El Thani", "Rajab", "Sha'Ban", "Ramadan", "Shawwal", "Thoul Ki'Dah", "Thoul Hijjah"};
   static final Object[][] contents = {{"DayNames", _arrayDayNames}, {"DayAbbreviations", _arrayDayAbbreviations}, {"DateTimeElements", _arrayDateTimeElements}, {"MonthNames", _arrayMonthNames}, {"DateTimePatterns", _arrayDateTimePatterns}, {"NumberElements", _arrayNumberElements}, {"AmPmMarkers", _arrayAmPmMarkers}, {"Eras", _arrayEras}, {"MonthAbbreviations", _arrayMonthAbbreviations}};
}
