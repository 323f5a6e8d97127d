// Stand-in for the maker's internationalization library (Hijrah calendar), not available from a registry:
// a date format of a locale, for the Gregorian or the Hijrah calendar.
package oracle.apps.fnd.i18n.common.text;

import java.time.chrono.Chronology;
import java.time.chrono.HijrahChronology;
import java.time.chrono.IsoChronology;
import java.util.Locale;

import oracle.apps.fnd.i18n.common.util.Calendar;
import oracle.apps.fnd.i18n.common.util.HijrahCalendar;

/**
 * A date format of a locale for a calendar, by default the Gregorian one.
 */
public class SimpleDateFormat
{
  /**
   * Creates a format for the locale, with the Gregorian calendar.
   */
  public SimpleDateFormat(Locale locale)
  {
    _locale = (locale != null) ? locale : Locale.getDefault();
  }

  /**
   * Sets the calendar whose names the format uses.
   */
  public void setCalendar(Calendar calendar)
  {
    _calendar = calendar;
  }

  /**
   * Returns the month and weekday names of the locale for the format's calendar.
   */
  public DateFormatSymbols getDateFormatSymbols()
  {
    Chronology chronology = (_calendar instanceof HijrahCalendar)
                              ? (Chronology)HijrahChronology.INSTANCE
                              : (Chronology)IsoChronology.INSTANCE;
    return new DateFormatSymbols(_locale, chronology);
  }

  private final Locale _locale;
  private Calendar     _calendar;
}
