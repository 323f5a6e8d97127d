// Stand-in for the maker's internationalization library (Hijrah calendar), not available from a registry:
// a calendar over a java.time chronology, with the fields of java.util.Calendar.
package oracle.apps.fnd.i18n.common.util;

import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.chrono.ChronoLocalDate;
import java.time.chrono.Chronology;
import java.time.chrono.IsoChronology;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.ValueRange;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A calendar: a point in time in a time zone, read and set through the fields of
 * java.util.Calendar (same numbers, months from 0, Sunday as day 1), with the dates of a
 * java.time chronology. As in java.util.Calendar, fields may be set out of range and in any
 * order; they are resolved, from the year, month, day of month and time of day, when the time is
 * next needed. Dates outside the range the chronology supports are moved to its nearest end.
 */
public abstract class Calendar implements Cloneable
{
  /** The field number of the year. */
  public static final int YEAR = java.util.Calendar.YEAR;

  /** The field number of the month, from 0. */
  public static final int MONTH = java.util.Calendar.MONTH;

  /** The field number of the day of the month, the same as DAY_OF_MONTH. */
  public static final int DATE = java.util.Calendar.DATE;

  /** The field number of the day of the month, from 1. */
  public static final int DAY_OF_MONTH = java.util.Calendar.DAY_OF_MONTH;

  /** The field number of the day of the week, 1 for Sunday to 7 for Saturday. */
  public static final int DAY_OF_WEEK = java.util.Calendar.DAY_OF_WEEK;

  /** The field number of the hour of the day, 0 to 23. */
  public static final int HOUR_OF_DAY = java.util.Calendar.HOUR_OF_DAY;

  /** The field number of the minute. */
  public static final int MINUTE = java.util.Calendar.MINUTE;

  /** The field number of the second. */
  public static final int SECOND = java.util.Calendar.SECOND;

  /** The field number of the millisecond. */
  public static final int MILLISECOND = java.util.Calendar.MILLISECOND;

  /** The field number of the time zone's raw offset from UTC in milliseconds. */
  public static final int ZONE_OFFSET = java.util.Calendar.ZONE_OFFSET;

  /** The field number of the daylight saving offset in milliseconds. */
  public static final int DST_OFFSET = java.util.Calendar.DST_OFFSET;

  /**
   * Returns a Gregorian calendar at the current time.
   */
  public static Calendar getInstance(TimeZone zone, Locale locale)
  {
    return new IsoCalendar(zone, locale);
  }

  /**
   * Returns a calendar of the given type at the current time: a HijrahCalendar for type 1, a
   * Gregorian calendar for any other type.
   */
  public static Calendar getInstance(TimeZone zone, Locale locale, int type)
  {
    if (type == HijrahCalendar.TYPE)
      return new HijrahCalendar(zone, locale);
    return getInstance(zone, locale);
  }

  /**
   * Creates a calendar of the chronology at the current time; the dates of the stand-in's
   * chronologies do not depend on the locale.
   */
  Calendar(Chronology chronology, TimeZone zone, Locale locale)
  {
    _chronology = chronology;
    _zone = (zone != null) ? zone : TimeZone.getDefault();
    _zoneId = _toZoneId(_zone);
    _time = System.currentTimeMillis();
    _timeValid = true;

    ValueRange years = chronology.range(ChronoField.YEAR);
    _minEpochDay = _epochDay(chronology.date((int)years.getMinimum(), 1, 1));
    ChronoLocalDate lastYear = chronology.date((int)years.getMaximum(), 1, 1);
    _maxEpochDay = _epochDay(lastYear) + lastYear.lengthOfYear() - 1;
  }

  /**
   * Returns the value of a field.
   */
  public int get(int field)
  {
    getTimeInMillis();
    _completeFields();
    return _fields[field];
  }

  /**
   * Sets a field; the time follows when it is next needed.
   */
  public void set(int field, int value)
  {
    _completeFields();
    _fields[field] = value;
    _timeValid = false;
  }

  /**
   * Adds an amount to a field, carrying into the larger fields; adding months or years keeps the
   * day of the month unless the new month is shorter.
   */
  public void add(int field, int amount)
  {
    LocalDateTime time = _localTime(getTimeInMillis());
    ChronoLocalDate date = _toChronoDate(time.toLocalDate().toEpochDay() + getDayShift());
    ChronoUnit unit = null;
    switch (field)
    {
      case YEAR:         unit = ChronoUnit.YEARS;  break;
      case MONTH:        unit = ChronoUnit.MONTHS; break;
      case DAY_OF_MONTH: unit = ChronoUnit.DAYS;   break;
      case DAY_OF_WEEK:  unit = ChronoUnit.DAYS;   break;
      default:           break;
    }

    if (unit != null)
    {
      try
      {
        date = date.plus(amount, unit);
      }
      catch (DateTimeException e)
      {
        date = _toChronoDate((amount < 0) ? _minEpochDay : _maxEpochDay);
      }
      long epochDay = _clamp(_epochDay(date)) - getDayShift();
      time = LocalDate.ofEpochDay(epochDay).atTime(time.toLocalTime());
    }
    else
    {
      switch (field)
      {
        case HOUR_OF_DAY: time = time.plusHours(amount);               break;
        case MINUTE:      time = time.plusMinutes(amount);             break;
        case SECOND:      time = time.plusSeconds(amount);             break;
        case MILLISECOND: time = time.plusNanos(amount * 1000000L);    break;
        default:
          throw new IllegalArgumentException("Field " + field + " cannot be added to");
      }
    }
    setTimeInMillis(time.atZone(_zoneId).toInstant().toEpochMilli());
  }

  /**
   * Returns the time in milliseconds since 1970 UTC.
   */
  public long getTimeInMillis()
  {
    if (!_timeValid)
      _computeTime();
    return _time;
  }

  /**
   * Sets the time in milliseconds since 1970 UTC.
   */
  public void setTimeInMillis(long time)
  {
    _time = time;
    _timeValid = true;
    _fieldsValid = false;
  }

  /**
   * Returns the time as a Date.
   */
  public Date getTime()
  {
    return new Date(getTimeInMillis());
  }

  /**
   * Sets the time from a Date.
   */
  public void setTime(Date date)
  {
    setTimeInMillis(date.getTime());
  }

  /**
   * Returns the smallest value a field takes in any month or year.
   */
  public int getMinimum(int field)
  {
    switch (field)
    {
      case YEAR:         return (int)_chronology.range(ChronoField.YEAR_OF_ERA).getMinimum();
      case MONTH:        return (int)_chronology.range(ChronoField.MONTH_OF_YEAR).getMinimum() - 1;
      case DAY_OF_MONTH: return 1;
      case DAY_OF_WEEK:  return 1;
      default:           return 0;
    }
  }

  /**
   * Returns the largest value a field takes in any month or year.
   */
  public int getMaximum(int field)
  {
    switch (field)
    {
      case YEAR:         return (int)_chronology.range(ChronoField.YEAR_OF_ERA).getMaximum();
      case MONTH:        return (int)_chronology.range(ChronoField.MONTH_OF_YEAR).getMaximum() - 1;
      case DAY_OF_MONTH: return (int)_chronology.range(ChronoField.DAY_OF_MONTH).getMaximum();
      case DAY_OF_WEEK:  return 7;
      case HOUR_OF_DAY:  return 23;
      case MINUTE:       return 59;
      case SECOND:       return 59;
      case MILLISECOND:  return 999;
      default:           return 0;
    }
  }

  /**
   * Returns the smallest value a field takes in the current month or year.
   */
  public int getActualMinimum(int field)
  {
    return getMinimum(field);
  }

  /**
   * Returns the largest value a field takes in the current month or year.
   */
  public int getActualMaximum(int field)
  {
    if ((field != DAY_OF_MONTH) && (field != MONTH))
      return getMaximum(field);

    LocalDateTime time = _localTime(getTimeInMillis());
    ChronoLocalDate date = _toChronoDate(time.toLocalDate().toEpochDay() + getDayShift());
    if (field == DAY_OF_MONTH)
      return date.lengthOfMonth();
    return (int)date.range(ChronoField.MONTH_OF_YEAR).getMaximum() - 1;
  }

  /**
   * Returns a copy of the calendar.
   */
  public Object clone()
  {
    try
    {
      Calendar copy = (Calendar)super.clone();
      copy._fields = (int[])_fields.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new IllegalStateException(e.toString());
    }
  }

  /**
   * Returns the number of days that the calendar's dates are moved forward by.
   */
  int getDayShift()
  {
    return 0;
  }

  /**
   * Called before the day shift changes: the time is kept and the fields will follow it.
   */
  void dayShiftChanged()
  {
    getTimeInMillis();
    _fieldsValid = false;
  }

  // Makes the fields agree with the time
  private void _completeFields()
  {
    if (_fieldsValid)
      return;

    long time = getTimeInMillis();
    LocalDateTime local = _localTime(time);
    ChronoLocalDate date = _toChronoDate(local.toLocalDate().toEpochDay() + getDayShift());

    _fields[YEAR] = date.get(ChronoField.YEAR_OF_ERA);
    _fields[MONTH] = date.get(ChronoField.MONTH_OF_YEAR) - 1;
    _fields[DAY_OF_MONTH] = date.get(ChronoField.DAY_OF_MONTH);
    // The day of the week is that of the day itself, whatever its date
    _fields[DAY_OF_WEEK] = (local.getDayOfWeek().getValue() % 7) + 1;
    _fields[HOUR_OF_DAY] = local.getHour();
    _fields[MINUTE] = local.getMinute();
    _fields[SECOND] = local.getSecond();
    _fields[MILLISECOND] = local.getNano() / 1000000;
    _fields[ZONE_OFFSET] = _zone.getRawOffset();
    _fields[DST_OFFSET] = _zone.getOffset(time) - _zone.getRawOffset();
    _fieldsValid = true;
  }

  // Makes the time agree with the fields, resolving values out of range
  private void _computeTime()
  {
    ValueRange years = _chronology.range(ChronoField.YEAR);
    int year = (int)Math.max(years.getMinimum(),
                             Math.min(years.getMaximum(), _fields[YEAR]));
    long epochDay;
    try
    {
      ChronoLocalDate date = _chronology.date(year, 1, 1)
                               .plus(_fields[MONTH], ChronoUnit.MONTHS)
                               .plus(_fields[DAY_OF_MONTH] - 1, ChronoUnit.DAYS);
      epochDay = _clamp(_epochDay(date));
    }
    catch (DateTimeException e)
    {
      epochDay = (_fields[YEAR] < year) ? _minEpochDay : _maxEpochDay;
    }

    LocalDateTime local = LocalDate.ofEpochDay(epochDay - getDayShift())
                            .atStartOfDay()
                            .plusHours(_fields[HOUR_OF_DAY])
                            .plusMinutes(_fields[MINUTE])
                            .plusSeconds(_fields[SECOND])
                            .plusNanos(_fields[MILLISECOND] * 1000000L);
    _time = local.atZone(_zoneId).toInstant().toEpochMilli();
    _timeValid = true;
    _fieldsValid = false;
  }

  // The zone as java.time knows it; a zone with an ID that java.time does not know, such as a
  // SimpleTimeZone of an offset only, has its raw offset
  private static ZoneId _toZoneId(TimeZone zone)
  {
    try
    {
      return zone.toZoneId();
    }
    catch (DateTimeException e)
    {
      return ZoneOffset.ofTotalSeconds(zone.getRawOffset() / 1000);
    }
  }

  private LocalDateTime _localTime(long time)
  {
    return LocalDateTime.ofInstant(Instant.ofEpochMilli(time), _zoneId);
  }

  private ChronoLocalDate _toChronoDate(long epochDay)
  {
    return _chronology.dateEpochDay(_clamp(epochDay));
  }

  private long _clamp(long epochDay)
  {
    return Math.max(_minEpochDay, Math.min(_maxEpochDay, epochDay));
  }

  private static long _epochDay(ChronoLocalDate date)
  {
    return date.toEpochDay();
  }

  private final Chronology _chronology;
  private final TimeZone   _zone;
  private final ZoneId     _zoneId;
  private final long       _minEpochDay;
  private final long       _maxEpochDay;
  private int[]            _fields = new int[java.util.Calendar.FIELD_COUNT];
  private long             _time;
  private boolean          _timeValid;
  private boolean          _fieldsValid;
}
