/*
 * Checks that a value's text, encoded in one charset, fits a byte budget, both on the server and
 * through the ByteLengthFormat script. Parsing only measures and returns the text itself. On
 * failure, a second pass finds the first code point that overflows the budget and reports it as
 * the error offset.
 */
package oracle.cabo.ui.validate;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.text.ParseException;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;

/**
 * Accepts the values whose text takes at most a number of bytes in a
 * character encoding.
 */
public class ByteLengthValidater
  extends BaseClientValidater implements Formatter
{
  /**
   * Creates a validater for the largest number of bytes in the encoding.
   * @exception UnsupportedEncodingException if the encoding is not known
   */
  public ByteLengthValidater(int maxBytes, String encoding)
    throws UnsupportedEncodingException
  {
    this(maxBytes, _getCharset(encoding));
  }

  ByteLengthValidater(int maxBytes, Charset charset)
  {
    _maxBytes = maxBytes;
    _charset  = charset;
  }

  /**
   * Returns the errors of the value, or null if it is short enough.
   */
  public ParseException[] validate(RenderingContext context, String value)
  {
    return ValidationUtils.validate(context, this, value);
  }

  /**
   * Returns the value's text.
   */
  public String formatObject(Object value, LocaleContext context)
  {
    return (value == null) ? null : value.toString();
  }

  /**
   * Returns the text if it takes at most the largest number of bytes.
   * @exception ParseException otherwise, at the first character that does
   * not fit
   */
  public Object parseString(String text, LocaleContext context)
    throws ParseException
  {
    if (text.getBytes(_charset).length <= _maxBytes)
      return text;

    int fits = 0;
    int bytes = 0;
    while (fits < text.length())
    {
      // Steps by code point so a surrogate pair is encoded whole, never as two lone halves.
      int next = text.offsetByCodePoints(fits, 1);
      bytes += text.substring(fits, next).getBytes(_charset).length;
      // Example: with UTF-8, a budget of 4 and "aé€", the sums are 1, 3, then 6; 6 exceeds 4, so
      // fits stays 2, the offset of "€".
      if (bytes > _maxBytes)
        break;
      fits = next;
    }

    throw new ParseException("The value is longer than " + _maxBytes +
                             " bytes", fits);
  }

  protected String getHTMLValidation(RenderingContext context)
  {
    // Sends the charset's canonical name, so the script sees the encoding the server used.
    return createValidation("ByteLengthFormat",
                            _maxBytes + "," + quoteJS(_charset.name()));
  }

  protected String getHTMLLibReference()
  {
    return "ByteLengthFormat()";
  }

  final int getMaxBytes()
  {
    return _maxBytes;
  }

  private static Charset _getCharset(String encoding)
    throws UnsupportedEncodingException
  {
    try
    {
      return Charset.forName(encoding);
    }
    catch (IllegalArgumentException e)
    {
      // Charset.forName signals unknown or malformed names with IllegalArgumentException
      // subclasses; this turns them into the checked exception the constructor declares.
      throw new UnsupportedEncodingException(encoding);
    }
  }

  private final int     _maxBytes;
  private final Charset _charset;
}
