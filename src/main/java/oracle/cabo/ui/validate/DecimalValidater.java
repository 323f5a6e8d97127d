/*
 * Parses number text into a BigDecimal with the locale's format, using the context's own
 * separators where it names them. It then applies up to four limits: digits after the separator,
 * digits in all, a largest value and a smallest value. The same separators and limits go to the
 * browser's DecimalFormat script, with null for a limit that is off. Limits are off until set,
 * shown by -1 for the digit counts and by infinities for the bounds. The setters may run in any
 * order.
 */
package oracle.cabo.ui.validate;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;

import oracle.cabo.share.nls.DecimalFormatContext;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;

/**
 * Formats numbers and parses and validates number text in the locale's
 * notation, with optional limits on the digits and on the value.
 */
public class DecimalValidater extends BaseClientValidater implements Formatter
{
  /**
   * Creates a validater with no limits.
   */
  public DecimalValidater()
  {
  }

  /**
   * Sets the largest number of digits in all.
   */
  public void setMaxPrecision(int maxPrecision)
  {
    _maxPrecision = maxPrecision;
  }

  /**
   * Sets the largest number of digits after the decimal separator.
   */
  public void setMaxScale(int maxScale)
  {
    _maxScale = maxScale;
  }

  /**
   * Sets the largest value.
   */
  public void setMaxValue(double maxValue)
  {
    _maxValue = maxValue;
  }

  /**
   * Sets the smallest value.
   */
  public void setMinValue(double minValue)
  {
    _minValue = minValue;
  }

  /**
   * Returns the errors of the value, or null if it is a valid number.
   */
  public ParseException[] validate(RenderingContext context, String value)
  {
    return ValidationUtils.validate(context, this, value);
  }

  /**
   * Returns a Number's text in the context's notation, and the text of any
   * other value.
   */
  public String formatObject(Object value, LocaleContext context)
  {
    if (value == null)
      return null;
    if (!(value instanceof Number))
      return value.toString();

    NumberFormat format = _getFormat(context);
    // With no scale limit, up to 340 fraction digits are kept so the format's default does not
    // round the value; with a limit, output rounds to that scale.
    format.setMaximumFractionDigits((_maxScale >= 0) ? _maxScale : 340);
    return format.format(value);
  }

  /**
   * Returns the BigDecimal that the whole text gives.
   * @exception ParseException if the text is not a number or breaks a limit
   */
  public Object parseString(String text, LocaleContext context)
    throws ParseException
  {
    String trimmed = text.trim();
    ParsePosition position = new ParsePosition(0);
    Number number = _getFormat(context).parse(trimmed, position);
    // This parse form returns null rather than throwing and may stop before the end, so both cases
    // are checked.
    if ((number == null) || (position.getIndex() != trimmed.length()))
    {
      // A failed parse sets the error index; trailing text leaves it at -1, and the current index
      // marks where that text starts.
      throw new ParseException("\"" + text + "\" is not a number",
                               Math.max(position.getErrorIndex(),
                                        position.getIndex()));
    }

    // Other Number types, from a format that is not a DecimalFormat, are rebuilt from their text.
    BigDecimal value = (number instanceof BigDecimal)
                         ? (BigDecimal)number
                         : new BigDecimal(number.toString());
    int scale = Math.max(value.scale(), 0);
    // Example: 123.45 (precision 5, scale 2) counts 3 + 2 = 5 digits; 0.05 (precision 1, scale 2)
    // counts 0 + 2 = 2; 1.2E+3 (precision 2, scale -2) counts 4 + 0 = 4.
    int digits = Math.max(value.precision() - value.scale(), 0) + scale;

    // The first broken limit throws, so only one reason is reported, always at offset 0.
    if ((_maxScale >= 0) && (scale > _maxScale))
      _fail(text, "has more than " + _maxScale + " digits after the separator");
    if ((_maxPrecision >= 0) && (digits > _maxPrecision))
      _fail(text, "has more than " + _maxPrecision + " digits");
    if (value.doubleValue() > _maxValue)
      _fail(text, "is greater than " + _maxValue);
    if (value.doubleValue() < _minValue)
      _fail(text, "is less than " + _minValue);

    return value;
  }

  protected String getHTMLValidation(RenderingContext context)
  {
    DecimalFormatSymbols symbols =
      _getSymbols(context.getLocaleContext());
    StringBuffer args = new StringBuffer();
    args.append(quoteJS(String.valueOf(symbols.getDecimalSeparator())));
    args.append(',');
    args.append(quoteJS(String.valueOf(symbols.getGroupingSeparator())));
    args.append(',').append(_toJS(_maxPrecision));
    args.append(',').append(_toJS(_maxScale));
    // A set bound is written as Java's double text, such as 100.0.
    args.append(',').append(Double.isInfinite(_maxValue)
                              ? "null" : String.valueOf(_maxValue));
    args.append(',').append(Double.isInfinite(_minValue)
                              ? "null" : String.valueOf(_minValue));
    return createValidation("DecimalFormat", args.toString());
  }

  protected String getHTMLLibReference()
  {
    return "DecimalFormat()";
  }

  // Returns a new format with the separators of the context
  private static NumberFormat _getFormat(LocaleContext context)
  {
    NumberFormat format = NumberFormat.getInstance(context.getLocale());
    if (format instanceof DecimalFormat)
    {
      DecimalFormat decimal = (DecimalFormat)format;
      decimal.setDecimalFormatSymbols(_getSymbols(context));
      // Parsing to BigDecimal keeps every parsed digit exactly, which the scale and digit checks
      // count; a double would round long values.
      decimal.setParseBigDecimal(true);
    }

    return format;
  }

  // Returns the locale's symbols with the separators the context sets
  private static DecimalFormatSymbols _getSymbols(LocaleContext context)
  {
    DecimalFormatSymbols symbols =
      DecimalFormatSymbols.getInstance(context.getLocale());
    DecimalFormatContext decimalContext = context.getDecimalFormatContext();
    if (decimalContext != null)
    {
      // A '\0' separator leaves the locale's own separator in place.
      if (decimalContext.getDecimalSeparator() != '\0')
        symbols.setDecimalSeparator(decimalContext.getDecimalSeparator());
      if (decimalContext.getGroupingSeparator() != '\0')
        symbols.setGroupingSeparator(decimalContext.getGroupingSeparator());
    }

    return symbols;
  }

  private static String _toJS(int limit)
  {
    return (limit < 0) ? "null" : String.valueOf(limit);
  }

  private static void _fail(String text, String reason) throws ParseException
  {
    throw new ParseException("\"" + text + "\" " + reason, 0);
  }

  private int    _maxPrecision = -1;
  private int    _maxScale = -1;
  private double _maxValue = Double.POSITIVE_INFINITY;
  private double _minValue = Double.NEGATIVE_INFINITY;
}
