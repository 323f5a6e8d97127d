/*
 * Bundles the locale settings of a request. The constructor fills every field: it substitutes the
 * JVM defaults for null locales and for the time zone, and derives the reading direction from the
 * translation locale. It also creates a new date settings object and takes the shared default
 * number settings. The fields are package-visible so MutableLocaleContext can change them after
 * construction. This class itself offers only getters, plus helpers that build a language tag and
 * load resource bundles for the translation locale.
 */
package oracle.cabo.share.nls;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.bali.share.nls.LocaleUtils;

/**
 * The locale settings of a request: the locale used to format values, the
 * locale used to translate text, the reading direction, the time zone,
 * the calendar and the date and number format settings.
 */
public class LocaleContext
{
  /**
   * Creates a context for the locale, which is also the translation locale;
   * a null locale stands for the default locale of the JVM.
   */
  public LocaleContext(Locale locale)
  {
    this(locale, locale);
  }

  /**
   * Creates a context formatting for one locale and translating for another;
   * null for either stands for the default locale of the JVM.
   */
  LocaleContext(Locale locale, Locale translationLocale)
  {
    // Nulls are replaced here, so a locale set through the constructors is never returned as null.
    if (locale == null)
      locale = Locale.getDefault();
    if (translationLocale == null)
      translationLocale = Locale.getDefault();

    _locale = locale;
    _translationLocale = translationLocale;
    // The direction is derived from the translation locale, not from the formatting locale;
    // MutableLocaleContext can override it later.
    _readingDirection = LocaleUtils.getReadingDirectionForLocale(translationLocale);
    _timeZone = TimeZone.getDefault();
    // Each context gets its own date settings object, while the number settings default to one
    // shared immutable instance.
    _dateFormatContext = new DateFormatContext();
    _decimalFormatContext = _DEFAULT_DECIMAL_FORMAT_CONTEXT;
  }

  /**
   * Returns the locale used to format values.
   */
  public Locale getLocale()
  {
    return _locale;
  }

  /**
   * Returns the locale used to translate text.
   */
  public Locale getTranslationLocale()
  {
    return _translationLocale;
  }

  /**
   * Returns the reading direction: 2 for right-to-left, 1 for left-to-right;
   * unless set, the direction of the translation locale's language.
   */
  public int getReadingDirection()
  {
    return _readingDirection;
  }

  /**
   * Returns the time zone, by default that of the JVM.
   */
  public TimeZone getTimeZone()
  {
    return _timeZone;
  }

  /**
   * Returns the calendar type; 0 unless set.
   */
  public int getCalendar()
  {
    return _calendar;
  }

  /**
   * Returns the date format settings.
   */
  public DateFormatContext getDateFormatContext()
  {
    return _dateFormatContext;
  }

  /**
   * Returns the number format settings; by default they keep the separators
   * of the locale.
   */
  public DecimalFormatContext getDecimalFormatContext()
  {
    return _decimalFormatContext;
  }

  /**
   * Returns the locale as a language tag, such as "en-US".
   */
  public String getIANALocaleString()
  {
    Locale locale = _locale;
    // For new Locale("en", "US", "WIN") this builds "en-US-WIN". A variant without a country is
    // dropped, so language "en" with variant "X" gives just "en".
    StringBuffer buffer = new StringBuffer(locale.getLanguage());

    String country = locale.getCountry();
    if (country.length() > 0)
    {
      buffer.append('-');
      buffer.append(country);

      String variant = locale.getVariant();
      if (variant.length() > 0)
      {
        buffer.append('-');
        buffer.append(variant);
      }
    }

    return buffer.toString();
  }

  /**
   * Returns the named resource bundle for the translation locale.
   * @throws java.util.MissingResourceException if there is no such bundle
   */
  public ResourceBundle getBundle(String baseName)
  {
    // The translation locale is used, so text follows it even when values are formatted for
    // another locale.
    return ResourceBundle.getBundle(baseName, _translationLocale);
  }

  // Set by MutableLocaleContext
  Locale               _locale;
  Locale               _translationLocale;
  int                  _readingDirection;
  TimeZone             _timeZone;
  int                  _calendar;
  DateFormatContext    _dateFormatContext;
  DecimalFormatContext _decimalFormatContext;

  /**
   * Used by every context that has no number settings of its own; sharing it works because
   * DecimalFormatContext has only final fields.
   */
  static final DecimalFormatContext _DEFAULT_DECIMAL_FORMAT_CONTEXT =
    new DecimalFormatContext('\0', '\0');
}
