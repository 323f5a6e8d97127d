// Stand-in for the maker's internationalization library (Hijrah calendar), not available from a registry:
// the month and weekday names of a locale, for the Gregorian or the Hijrah calendar.
package oracle.apps.fnd.i18n.common.text;

import java.time.chrono.ChronoLocalDate;
import java.time.chrono.Chronology;
import java.time.chrono.HijrahChronology;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The month and weekday names of a locale for a calendar, as java.time gives them.  For the
 * Hijrah calendar, the LocaleElements bundle of the locale's language and country (or else of
 * its language) with the variant ORACLE9IEH, in
 * oracle.cabo.ui.laf.oracle.desktop.resource, gives the names it holds: "MonthNames",
 * "DayNames" and "DayAbbreviations".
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

    if (chronology instanceof HijrahChronology)
    {
      ResourceBundle elements = _getHijrahElements(locale);
      if (elements != null)
      {
        _months = _getNames(elements, "MonthNames", _months);
        _weekdays = _getNames(elements, "DayNames", _weekdays);
        _shortWeekdays = _getNames(elements, "DayAbbreviations", _shortWeekdays);
      }
    }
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

  // The Hijrah LocaleElements bundle of the locale, or null if there is none
  private static ResourceBundle _getHijrahElements(Locale locale)
  {
    Locale[] candidates = new Locale[]
    {
      new Locale(locale.getLanguage(), locale.getCountry(), _HIJRAH_VARIANT),
      new Locale(locale.getLanguage(), "", _HIJRAH_VARIANT),
    };
    ResourceBundle.Control control =
      ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_CLASS);
    for (int i = 0; i < candidates.length; i++)
    {
      try
      {
        return ResourceBundle.getBundle(_ELEMENTS_BUNDLE, candidates[i],
                                        DateFormatSymbols.class.getClassLoader(), control);
      }
      catch (MissingResourceException e)
      {
        // try the next candidate
      }
    }
    return null;
  }

  // The names of the bundle under the key if it has as many as the default names, else those
  private static String[] _getNames(ResourceBundle elements, String key, String[] defaultNames)
  {
    try
    {
      String[] names = elements.getStringArray(key);
      if (names.length == defaultNames.length)
        return names;
    }
    catch (MissingResourceException e)
    {
      // keep the default names
    }
    return defaultNames;
  }

  private static final String _ELEMENTS_BUNDLE =
    "oracle.cabo.ui.laf.oracle.desktop.resource.LocaleElements";
  private static final String _HIJRAH_VARIANT = "ORACLE9IEH";

  private String[] _months;
  private String[] _weekdays;
  private String[] _shortWeekdays;
}
