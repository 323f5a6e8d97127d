// Stand-in for the maker's internationalization library (Hijrah calendar), not available from a registry:
// the month and weekday names of a locale, for the Gregorian or the Hijrah calendar.
package oracle.apps.fnd.i18n.common.text;

import java.time.chrono.ChronoLocalDate;
import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.Locale;

/**
 * The month and weekday names of a locale for a calendar, as java.time gives them.
 */
public class DateFormatSymbols
{
  /**
   * Reads the names of the locale for the chronology.
   */
  DateFormatSymbols(Locale locale, Chronology chronology)
  {
    java.text.DateFormatSymbols symbols = java.text.DateFormatSymbols.getInstance(locale);
    _weekdays = symbols.getWeekdays();
    _shortWeekdays = symbols.getShortWeekdays();

    DateTimeFormatter format = new DateTimeFormatterBuilder()
                                 .appendText(ChronoField.MONTH_OF_YEAR, TextStyle.FULL)
                                 .toFormatter(locale)
                                 .withChronology(chronology);
    ChronoLocalDate date = chronology.dateNow().with(ChronoField.DAY_OF_MONTH, 1);
    int months = (int)date.range(ChronoField.MONTH_OF_YEAR).getMaximum();
    _months = new String[months];
    for (int i = 0; i < months; i++)
      _months[i] = format.format(date.with(ChronoField.MONTH_OF_YEAR, i + 1));
  }

  /**
   * Returns the month names, the first month at index 0.
   */
  public String[] getMonths()
  {
    return (String[])_months.clone();
  }

  /**
   * Returns the weekday names, indexed by Calendar.DAY_OF_WEEK (Sunday at 1; index 0 unused).
   */
  public String[] getWeekdays()
  {
    return (String[])_weekdays.clone();
  }

  /**
   * Returns the short weekday names, indexed like getWeekdays().
   */
  public String[] getShortWeekdays()
  {
    return (String[])_shortWeekdays.clone();
  }

  private final String[] _months;
  private final String[] _weekdays;
  private final String[] _shortWeekdays;
}
