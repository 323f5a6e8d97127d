// Stand-in for the maker's internationalization library (Hijrah calendar), not available from a registry:
// the Hijrah calendar, handing on to java.time.chrono.HijrahChronology.
package oracle.apps.fnd.i18n.common.util;

import java.time.chrono.HijrahChronology;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The Hijrah calendar, with the dates of java.time's HijrahChronology (Umm al-Qura), which
 * covers the years 1300 to 1600; earlier and later dates are moved to the ends of that range. A
 * deviation moves every date by a number of days.
 */
public class HijrahCalendar extends Calendar
{
  /**
   * Creates a calendar at midnight of the given date, in the default time zone; the month counts
   * from 0.
   */
  public HijrahCalendar(int year, int month, int dayOfMonth)
  {
    this(null, null);
    set(YEAR, year);
    set(MONTH, month);
    set(DAY_OF_MONTH, dayOfMonth);
    set(HOUR_OF_DAY, 0);
    set(MINUTE, 0);
    set(SECOND, 0);
    set(MILLISECOND, 0);
  }

  /**
   * Creates a calendar at the current time.
   */
  HijrahCalendar(TimeZone zone, Locale locale)
  {
    super(HijrahChronology.INSTANCE, zone, locale);
  }

  /**
   * Moves the dates by the deviation's days; the time stays as it is.
   */
  public void setDeviation(Deviation deviation)
  {
    dayShiftChanged();
    _deviation = deviation;
  }

  @Override
  int getDayShift()
  {
    return (_deviation != null) ? _deviation.getDays() : 0;
  }

  /**
   * The calendar type that Calendar.getInstance() makes a HijrahCalendar for.
   */
  static final int TYPE = 1;

  private Deviation _deviation;
}
