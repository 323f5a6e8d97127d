/*
 * Converts between java.awt.Color and text in the configured patterns, and sends the same patterns
 * to the ColorFormat script so the browser accepts what the server does. formatObject writes each
 * component by the first pattern: two hex digits for a doubled letter, a decimal number for a
 * single one. parseString tries the patterns in order and keeps the first that matches the whole
 * trimmed text. A zero-alpha color is written as "transparent", and that word parses back only
 * when allowed.
 */
package oracle.cabo.ui.validate;

import java.awt.Color;
import java.text.ParseException;

import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.RenderingContext;

/**
 * Formats colors and parses and validates color text by patterns, in which
 * "RR", "GG" and "BB" stand for two hexadecimal digits of red, green and
 * blue, "r", "g" and "b" for their decimal value, and other characters for
 * themselves; the first pattern formats, and any of them parses.
 */
public class ColorValidater extends BaseClientValidater implements Formatter
{
  /**
   * Creates a validater for the patterns, by default "#RRGGBB"; if
   * transparent is allowed, "transparent" gives a color with no alpha.
   */
  public ColorValidater(String[] patterns, boolean allowsTransparent)
  {
    if ((patterns == null) || (patterns.length == 0))
      patterns = new String[] { "#RRGGBB" };

    _patterns = patterns;
    _allowsTransparent = allowsTransparent;
  }

  /**
   * Returns the errors of the value, or null if it is a valid color.
   */
  public ParseException[] validate(RenderingContext context, String value)
  {
    return ValidationUtils.validate(context, this, value);
  }

  /**
   * Returns a Color's text in the first pattern, and the text of any other
   * value.
   */
  public String formatObject(Object value, LocaleContext context)
  {
    if (value == null)
      return null;
    if (!(value instanceof Color))
      return value.toString();

    Color color = (Color)value;
    // Any zero-alpha color gives the word, whatever its RGB values.
    if (color.getAlpha() == 0)
      return _TRANSPARENT;

    String pattern = _patterns[0];
    StringBuffer buffer = new StringBuffer();
    for (int i = 0; i < pattern.length(); i++)
    {
      char c = pattern.charAt(i);
      int component = _getComponent(color, Character.toLowerCase(c));
      if (component < 0)
      {
        buffer.append(c);
      }
      else if (_isPair(pattern, i))
      {
        // Setting bit 8 forces three hex digits, so dropping the first keeps a leading zero: 10
        // gives "10a", then "0a", or "0A" under an uppercase letter.
        String hex = Integer.toHexString(0x100 | component).substring(1);
        buffer.append(Character.isUpperCase(c) ? hex.toUpperCase() : hex);
        // Skips the pair's second letter, which the two digits already cover.
        i++;
      }
      else
      {
        buffer.append(component);
      }
    }

    return buffer.toString();
  }

  /**
   * Returns the Color that the text gives in one of the patterns.
   * @exception ParseException if it gives none
   */
  public Object parseString(String text, LocaleContext context)
    throws ParseException
  {
    String trimmed = text.trim();
    if (_allowsTransparent && _TRANSPARENT.equalsIgnoreCase(trimmed))
      return new Color(0, 0, 0, 0);

    for (int i = 0; i < _patterns.length; i++)
    {
      Color color = _parse(trimmed, _patterns[i]);
      if (color != null)
        return color;
    }

    // The offset is always 0; no pattern's failure point is reported.
    throw new ParseException("\"" + text + "\" is not a color", 0);
  }

  protected String getHTMLValidation(RenderingContext context)
  {
    StringBuffer args = new StringBuffer("[");
    for (int i = 0; i < _patterns.length; i++)
    {
      if (i > 0)
        args.append(',');
      args.append(quoteJS(_patterns[i]));
    }

    args.append("],").append(_allowsTransparent);
    return createValidation("ColorFormat", args.toString());
  }

  protected String getHTMLLibReference()
  {
    return "ColorFormat()";
  }

  // Returns the color the whole text gives in the pattern, or null
  private static Color _parse(String text, String pattern)
  {
    int[] rgb = new int[3];
    int t = 0;
    for (int p = 0; p < pattern.length(); p++)
    {
      char c = pattern.charAt(p);
      // Index 0, 1 or 2 picks red, green or blue; components the pattern never names stay 0.
      int index = "rgb".indexOf(Character.toLowerCase(c));
      if (index < 0)
      {
        // Literal characters must match one for one, ignoring case.
        if ((t >= text.length()) ||
            (Character.toLowerCase(text.charAt(t)) != Character.toLowerCase(c)))
          return null;
        t++;
        continue;
      }

      boolean pair = _isPair(pattern, p);
      int radix = pair ? 16 : 10;
      int end = t;
      while ((end < text.length()) && (end - t < (pair ? 2 : 3)) &&
             (Character.digit(text.charAt(end), radix) >= 0))
        end++;

      // A pair needs exactly two digits: "#1a2B3c" gives 26, 43 and 60 under "#RRGGBB", but
      // "#1a2B3" fails at blue.
      if ((end == t) || (pair && (end - t != 2)))
        return null;

      rgb[index] = Integer.parseInt(text.substring(t, end), radix);
      // Rejects decimal values such as 300, which three digits allow but a component cannot hold.
      if (rgb[index] > 255)
        return null;

      t = end;
      if (pair)
        p++;
    }

    // Text left over after the pattern means no match.
    return (t == text.length()) ? new Color(rgb[0], rgb[1], rgb[2]) : null;
  }

  // Returns true if the letter at i is doubled, as in "RR"
  private static boolean _isPair(String pattern, int i)
  {
    return (i + 1 < pattern.length()) &&
           (pattern.charAt(i + 1) == pattern.charAt(i));
  }

  private static int _getComponent(Color color, char c)
  {
    if (c == 'r')
      return color.getRed();
    if (c == 'g')
      return color.getGreen();
    if (c == 'b')
      return color.getBlue();

    return -1;
  }

  private final String[] _patterns;
  private final boolean  _allowsTransparent;

  private static final String _TRANSPARENT = "transparent";
}
