/*
 * Reads the date a date field posts with its event and builds the URL of the calendar dialog, all
 * from the Dictionary of request parameters. convertStringToDate picks a format in a fixed order
 * (the pattern, then the numeric style, then SHORT). It sets the zone from the posted offset, else
 * from the locale context, and answers the current date whenever nothing can be read. The two URL
 * methods share _getCalendarURL and differ only in which field parameters they copy into the URL.
 * Every parameter read goes through _get, which turns any stored value into its String.
 */
package oracle.cabo.servlet.event.mobile;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Dictionary;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.EncoderUtils;

/**
 * Helpers of the DateEventHandler: reading the date a date field posts with
 * its "date" event, and the URLs of the calendar dialog the handler sends
 * the user to.  The parameters are those the date field's button posts:
 * "value", "ptn" (a date pattern) or "dStl" (a DateFormat style),
 * "minValue" and "maxValue", "source", and its form's "jsp" (the URL of
 * the calendar dialog), "loc", "enc", "tzOffset" (minutes), "configName"
 * and "contextURI".
 */
public final class DateEventUtils
{
  /**
   * Returns the date of the "value" parameter, read with the field's
   * pattern or date style (short if it has neither) in the locale and time
   * zone of the parameters; the current date if there is none or it cannot
   * be read.
   */
  public static Date convertStringToDate(
    Dictionary    params,
    LocaleContext localeContext)
  {
    // A blank or absent value is not an error: the dialog opens on today, as it does when parsing
    // fails below.
    String value = _get(params, _VALUE);
    if ((value == null) || (value.trim().length() == 0))
      return new Date();

    // The context may carry no locale; the JVM default keeps the format factories from being
    // handed null.
    Locale locale = localeContext.getLocale();
    if (locale == null)
      locale = Locale.getDefault();

    DateFormat format = null;
    String pattern = _get(params, _PATTERN);
    if (pattern != null)
    {
      try
      {
        // An invalid pattern makes this constructor throw IllegalArgumentException, which is
        // swallowed so that a bad "ptn" falls back to the style instead of failing the event.
        format = new SimpleDateFormat(pattern, locale);
      }
      catch (IllegalArgumentException iae)
      {
        // not a pattern: the style or the default is used
      }
    }

    if (format == null)
      format = DateFormat.getDateInstance(_getStyle(params), locale);

    // The posted offset wins over the context's zone; with neither, the format keeps the zone
    // DateFormat gave it.
    TimeZone timeZone = _getTimeZone(params);
    if (timeZone == null)
      timeZone = localeContext.getTimeZone();
    if (timeZone != null)
      format.setTimeZone(timeZone);

    try
    {
      // Trimmed because leading spaces typed into the field would make parse fail.
      return format.parse(value.trim());
    }
    catch (ParseException pe)
    {
      return new Date();
    }
  }

  /**
   * Returns the URL of the calendar dialog to forward the date event's
   * request to.  The forwarded request keeps the parameters of the event,
   * so only the date, the token of the saved state and the URI to return to
   * are added.
   */
  public static String getCalendarForwardURL(
    Dictionary params,
    String     uri,
    String     token,
    long       value)
  {
    return _getCalendarURL(params, uri, token, value, _FORWARDED_PARAMETERS);
  }

  /**
   * Returns the URL of the calendar dialog to redirect the browser to: it
   * carries the parameters of the date field as well.
   */
  public static String getCalendarRedirectURL(
    Dictionary params,
    String     uri,
    String     token,
    long       value)
  {
    return _getCalendarURL(params, uri, token, value, _REDIRECTED_PARAMETERS);
  }

  private static String _getCalendarURL(
    Dictionary params,
    String     uri,
    String     token,
    long       value,
    String[]   copiedParameters)
  {
    String dialogURL = _get(params, _DIALOG_URL);
    if (dialogURL == null)
      throw new IllegalStateException("The date event names no calendar dialog");

    // Name/value pairs: the date, the token, the URI, then the copied ones
    String[] arguments = new String[6 + 2 * copiedParameters.length];
    // Even indexes hold names and odd ones values; with the eight redirected parameters the array
    // has 6 + 2 * 8 = 22 slots, with none just 6.
    arguments[0] = _VALUE;
    arguments[1] = String.valueOf(value);
    arguments[2] = _TOKEN;
    arguments[3] = token;
    arguments[4] = _URI;
    arguments[5] = uri;
    // A copied parameter missing from the request leaves null in its value slot.
    for (int i = 0; i < copiedParameters.length; i++)
    {
      arguments[6 + 2 * i] = copiedParameters[i];
      arguments[7 + 2 * i] = _get(params, copiedParameters[i]);
    }

    // Only values, at odd indexes, are encoded, since the names are fixed constants; null values,
    // such as a missing token, are left as null.
    for (int i = 1; i < arguments.length; i += 2)
    {
      if (arguments[i] != null)
        arguments[i] = EncoderUtils.encodeUIXQueryParameter(arguments[i]);
    }

    StringBuffer buffer = new StringBuffer();
    EncoderUtils.appendURLArguments(buffer, dialogURL, arguments);
    return buffer.toString();
  }

  // The DateFormat style of the "dStl" parameter, else SHORT
  private static int _getStyle(Dictionary params)
  {
    String style = _get(params, _DATE_STYLE);
    if (style != null)
    {
      try
      {
        int value = Integer.parseInt(style.trim());
        // DateFormat numbers its styles from FULL (0) to SHORT (3), so "2" gives MEDIUM while "7"
        // or "-1" fall through to SHORT.
        if ((value >= DateFormat.FULL) && (value <= DateFormat.SHORT))
          return value;
      }
      catch (NumberFormatException nfe)
      {
        // the default style is used
      }
    }

    return DateFormat.SHORT;
  }

  // The time zone of the "tzOffset" parameter, or null
  private static TimeZone _getTimeZone(Dictionary params)
  {
    String offset = _get(params, _TIME_ZONE_OFFSET);
    if (offset == null)
      return null;

    try
    {
      // The posted minutes become milliseconds: "-300" gives -300 * 60 * 1000 = -18,000,000, a
      // zone five hours behind GMT.
      return new SimpleTimeZone(Integer.parseInt(offset.trim()) * 60 * 1000, "");
    }
    catch (NumberFormatException nfe)
    {
      return null;
    }
  }

  private static String _get(Dictionary params, String name)
  {
    // Dictionary.get throws on a null name, so callers pass only the constants below.
    Object value = params.get(name);
    return (value == null) ? null : value.toString();
  }

  private DateEventUtils()
  {
  }

  private static final String _VALUE = "value";
  private static final String _PATTERN = "ptn";
  private static final String _DATE_STYLE = "dStl";
  private static final String _TIME_ZONE_OFFSET = "tzOffset";
  private static final String _DIALOG_URL = "jsp";
  private static final String _TOKEN = "tok";
  private static final String _URI = "uri";

  /**
   * Empty because a forwarded request still carries the field's own parameters; only a redirect
   * needs them copied.
   */
  private static final String[] _FORWARDED_PARAMETERS = new String[0];
  private static final String[] _REDIRECTED_PARAMETERS = new String[]
  {
    "source", "minValue", "maxValue", "loc", "enc", "tzOffset",
    "configName", "contextURI"
  };
}
