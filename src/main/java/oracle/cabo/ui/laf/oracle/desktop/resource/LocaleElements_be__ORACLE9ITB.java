/*
 * Supplies Belarusian weekday and month names, date and time patterns and number symbols as a
 * ListResourceBundle, with eras B.B. and B.E. Lookups by key, such as "MonthAbbreviations", go
 * through the contents table to the arrays below.
 */
package oracle.cabo.ui.laf.oracle.desktop.resource;

import java.util.ListResourceBundle;

public class LocaleElements_be__ORACLE9ITB extends ListResourceBundle {
   public Object[][] getContents() {
      return contents;
   }

   private static final String[] _arrayDayNames = {"", "Нядзеля", "Панядзелак", "Аўторак", "Серада", "Чацвер", "Пятніца", "Субота"};
   private static final String[] _arrayDayAbbreviations = {"", "Нд", "Пн", "Ат", "Ср", "Чц", "Пт", "Сб"};
   /**
    * The first value is the first day of the week and the second is the minimal days in week one,
    * so Sunday starts the week and any day of a new year opens week 1.
    */
   private static final String[] _arrayDateTimeElements = {"1", "1"};
   /**
    * Thirteen entries, with the last one empty, leave room for Calendar.UNDECIMBER at index 12
    * after the twelve months at indexes 0 to 11.
    */
   private static final String[] _arrayMonthNames = {"Студзеня", "Лютага", "Сакавіка", "Красавіка", "Мая", "Чрвеня", "Ліпеня", "Жніўня", "Верасня", "Кастрычніка", "Листапада", "Снежня", ""};
   private static final String[] _arrayDateTimePatterns = {"H.mm.ss z", "H.mm.ss z", "H.mm.ss", "H.mm", "EEEE, d, MMMM yyyy", "EEEE, d, MMMM yyyy", "d.M.yyyy", "d.M.yy", "{1} {0}"};
   private static final String[] _arrayNumberElements = {",", "\u00a0", ";", "%", "0", "#", "-", "E", "‰", "∞", "\ufffd"};
   private static final String[] _arrayAmPmMarkers = {"AM", "PM"};
   private static final String[] _arrayEras = {"B.B.", "B.E."};
   private static final String[] _arrayMonthAbbreviations = {"Стд", "Лют", "Скв", "Крс", "Май", "Чрв", "Лпн", "Жнв", "Врс", "Кст", "Лст", "Снж", ""};
   /**
    * Each row pairs the key that lookups ask for with its array, and a key must match exactly or
    * getObject finds nothing.
    */
   static final Object[][] contents = {{"DayNames", _arrayDayNames}, {"DayAbbreviations", _arrayDayAbbreviations}, {"DateTimeElements", _arrayDateTimeElements}, {"MonthNames", _arrayMonthNames}, {"DateTimePatterns", _arrayDateTimePatterns}, {"NumberElements", _arrayNumberElements}, {"AmPmMarkers", _arrayAmPmMarkers}, {"Eras", _arrayEras}, {"MonthAbbreviations", _arrayMonthAbbreviations}};
}
