/*
 * Converts between java.util.Date and text by one fixed pattern or a pair of DateFormat styles,
 * and gives the browser's SimpleDateFormat script the concrete pattern the server uses. Every call
 * builds a fresh format through _getFormat. That method resolves the styles in the context's
 * locale, widens the shortish year, applies the context's time zone and sets lenience. As a
 * result, no format is shared between calls or contexts.
 */
package oracle.cabo.ui.validate;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;

/**
 * Formats dates and parses and validates date text, by a pattern of
 * java.text.SimpleDateFormat or by date and time styles of
 * java.text.DateFormat; style -1 leaves the date or time out, and the date
 * style -2 ("shortish") is the short style with a four-digit year.
 */
public class DateValidater extends BaseClientValidater implements Formatter
{
  /**
   * Creates a validater for a SimpleDateFormat pattern.
   */
  public DateValidater(String pattern)
  {
    if (pattern == null)
      throw new IllegalArgumentException();

    _pattern   = pattern;
    _timeStyle = -1;
    _dateStyle = -1;
  }

  /**
   * Creates a validater for a time style and a date style; with both -1 the
   * date style is DateFormat.SHORT.
   */
  public DateValidater(int timeStyle, int dateStyle)
  {
    // Without this default, _getFormat would pass style -1 to DateFormat.getDateInstance.
    if ((timeStyle == -1) && (dateStyle == -1))
      dateStyle = DateFormat.SHORT;

    _timeStyle = timeStyle;
    _dateStyle = dateStyle;
  }

  /**
   * Returns the pattern, or null if the validater uses styles.
   */
  public final String getPattern()
  {
    return _pattern;
  }

  /**
   * Returns the date style, -1 for none.
   */
  public final int getDateStyle()
  {
    return _dateStyle;
  }

  /**
   * Returns the time style, -1 for none.
   */
  public final int getTimeStyle()
  {
    return _timeStyle;
  }

  /**
   * Returns the errors of the value, or null if it is a valid date.
   */
  public ParseException[] validate(RenderingContext context, String value)
  {
    return ValidationUtils.validate(context, this, value);
  }

  /**
   * Returns a Date's text in the locale and time zone of the context, and
   * the text of any other value.
   */
  public String formatObject(Object value, LocaleContext context)
  {
    if (value == null)
      return null;
    if (!(value instanceof Date))
      return value.toString();

    return _getFormat(context).format((Date)value);
  }

  /**
   * Returns the Date that the whole text gives.
   * @exception ParseException if it gives none
   */
  public Object parseString(String text, LocaleContext context)
    throws ParseException
  {
    ParsePosition position = new ParsePosition(0);
    // This parse form returns null rather than throwing and stops at the first unusable character,
    // so the check below also catches trailing text.
    Date date = _getFormat(context).parse(text, position);
    if ((date == null) || (position.getIndex() != text.length()))
    {
      // A failed parse reports its error index; one that stopped early reports the index where the
      // unread text starts. max keeps the offset non-negative.
      int error = (date == null) ? position.getErrorIndex()
                                 : position.getIndex();
      throw new ParseException("\"" + text + "\" is not a valid date",
                               Math.max(error, 0));
    }

    return date;
  }

  protected String getHTMLValidation(RenderingContext context)
  {
    DateFormat format = _getFormat(context.getLocaleContext());
    // Styles normally resolve to a SimpleDateFormat, so the script gets the same pattern, widened
    // year included.
    String pattern = (format instanceof SimpleDateFormat)
                       ? ((SimpleDateFormat)format).toPattern()
                       : _pattern;
    return createValidation("SimpleDateFormat", quoteJS(pattern));
  }

  protected String getHTMLLibReference()
  {
    return "SimpleDateFormat()";
  }

  // Returns a new format, set up for the context
  private DateFormat _getFormat(LocaleContext context)
  {
    DateFormat format;
    // A pattern wins. Otherwise a -1 time style means date only, a -1 date style means time only,
    // and two styles mean date and time.
    if (_pattern != null)
      format = new SimpleDateFormat(_pattern, context.getLocale());
    else if (_timeStyle == -1)
      format = DateFormat.getDateInstance(_getStyle(_dateStyle),
                                          context.getLocale());
    else if (_dateStyle == -1)
      format = DateFormat.getTimeInstance(_getStyle(_timeStyle),
                                          context.getLocale());
    else
      format = DateFormat.getDateTimeInstance(_getStyle(_dateStyle),
                                              _getStyle(_timeStyle),
                                              context.getLocale());

    if ((_dateStyle == -2) && (format instanceof SimpleDateFormat))
    {
      SimpleDateFormat simple = (SimpleDateFormat)format;
      String pattern = simple.toPattern();
      // Example: "M/d/yy" becomes "M/d/yyyy"; a pattern that already has "yyy" is left as it is.
      if (pattern.indexOf("yyy") < 0)
        simple.applyPattern(pattern.replaceAll("y+", "yyyy"));
    }

    TimeZone zone = context.getTimeZone();
    if (zone != null)
      format.setTimeZone(zone);

    // Strict unless the context's date settings ask for lenience, so out-of-range fields such as
    // month 13 are rejected rather than rolled over.
    format.setLenient((context.getDateFormatContext() != null) &&
                      context.getDateFormatContext().isLenient());
    return format;
  }

  private static int _getStyle(int style)
  {
    // Only the date style's year widening sets -2 apart from SHORT.
    return (style == -2) ? DateFormat.SHORT : style;
  }

  private String    _pattern;
  private final int _timeStyle;
  private final int _dateStyle;
}
