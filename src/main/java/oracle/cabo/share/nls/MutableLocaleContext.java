/*
 * Extends LocaleContext with setters for every setting except the two locales, which stay fixed
 * after construction. Each setter writes the package-visible field directly. The setters that take
 * objects map null back to the same default the constructor uses, so the getters keep returning
 * non-null objects.
 */
package oracle.cabo.share.nls;

import java.util.Locale;
import java.util.TimeZone;

/**
 * A LocaleContext whose time zone, reading direction, calendar and format
 * settings can be changed.
 */
public class MutableLocaleContext extends LocaleContext
{
  /**
   * Creates a context for the locale, which is also the translation locale;
   * a null locale stands for the default locale of the JVM.
   */
  public MutableLocaleContext(Locale locale)
  {
    super(locale);
  }

  /**
   * Creates a context formatting for one locale and translating for another.
   */
  public MutableLocaleContext(Locale locale, Locale translationLocale)
  {
    super(locale, translationLocale);
  }

  /**
   * Sets the time zone; null restores the default time zone of the JVM.
   */
  public void setTimeZone(TimeZone timeZone)
  {
    _timeZone = (timeZone == null) ? TimeZone.getDefault() : timeZone;
  }

  /**
   * Sets the reading direction: 2 for right-to-left, 1 for left-to-right.
   */
  public void setReadingDirection(int readingDirection)
  {
    // No range check is made, so values other than 1 and 2 are stored as given.
    _readingDirection = readingDirection;
  }

  /**
   * Sets the calendar type.
   */
  public void setCalendar(int calendar)
  {
    _calendar = calendar;
  }

  /**
   * Sets the date format settings; null restores the defaults.
   */
  public void setDateFormatContext(DateFormatContext dateFormatContext)
  {
    // A new default object is created each time, as in the constructor, whereas the number
    // settings below fall back to the shared instance.
    _dateFormatContext = (dateFormatContext == null) ?
                           new DateFormatContext() : dateFormatContext;
  }

  /**
   * Sets the number format settings; null restores the defaults.
   */
  public void setDecimalFormatContext(DecimalFormatContext decimalFormatContext)
  {
    _decimalFormatContext = (decimalFormatContext == null) ?
                              _DEFAULT_DECIMAL_FORMAT_CONTEXT : decimalFormatContext;
  }
}
