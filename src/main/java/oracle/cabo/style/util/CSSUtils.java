/*
 * Converts between CSS color text and java.awt.Color in both directions. getColorValue writes six
 * lowercase hex digits through _appendHex, or the keyword for zero alpha. parseColor normalizes
 * case and whitespace, then tries the hex, rgb() and keyword forms in turn. Anything else is
 * looked up in a table of named colors built once in the static block. Every parse failure,
 * including number format and range errors, ends in the same PropertyParseException.
 */
package oracle.cabo.style.util;

import java.awt.Color;

import java.util.Hashtable;

import oracle.cabo.style.PropertyParseException;

/**
 * Converts between CSS color values and Colors.
 */
public class CSSUtils
{
  /**
   * Returns the CSS value of a color: "#rrggbb", or "transparent" for a
   * fully transparent color.
   */
  public static String getColorValue(Color color)
  {
    // Any color with alpha 0 is written as the keyword, whatever its RGB values. Partial alpha is
    // dropped, since "#rrggbb" has no alpha.
    if (color.getAlpha() == 0)
      return "transparent";

    // A capacity of 7 fits "#" plus six digits.
    StringBuffer buffer = new StringBuffer(7);
    buffer.append('#');
    _appendHex(buffer, color.getRed());
    _appendHex(buffer, color.getGreen());
    _appendHex(buffer, color.getBlue());
    return buffer.toString();
  }

  /**
   * Parses a CSS color: "#rgb", "#rrggbb", "rgb(r, g, b)", "transparent" or
   * one of the sixteen named HTML colors.
   * @exception PropertyParseException if the value is not such a color
   */
  public static Color parseColor(String value)
    throws PropertyParseException
  {
    // Lower-casing lets "#FFF", "RGB(1,2,3)" and "Red" match. A null value throws
    // NullPointerException here, outside the try.
    String text = value.trim().toLowerCase();
    try
    {
      if (text.startsWith("#"))
      {
        if (text.length() == 4)
        {
          int r = Integer.parseInt(text.substring(1, 2), 16);
          int g = Integer.parseInt(text.substring(2, 3), 16);
          int b = Integer.parseInt(text.substring(3, 4), 16);
          // Each shorthand digit stands for a repeated pair, hence times 17: "#f80" gives 255, 136
          // and 0.
          return new Color(r * 17, g * 17, b * 17);
        }

        // Color(int) takes the low 24 bits and is opaque, so "#ff0080" gives red 255, green 0 and
        // blue 128. Other lengths after "#" fall through to the exception.
        if (text.length() == 7)
          return new Color(Integer.parseInt(text.substring(1), 16));
      }
      else if (text.startsWith("rgb(") && text.endsWith(")"))
      {
        // Splits the inside of "rgb( 1, 2 , 3 )" on commas, and each part is trimmed below. A
        // component outside 0 to 255 makes the Color constructor throw IllegalArgumentException,
        // which is caught below.
        String[] parts = text.substring(4, text.length() - 1).split(",");
        if (parts.length == 3)
          return new Color(Integer.parseInt(parts[0].trim()),
                           Integer.parseInt(parts[1].trim()),
                           Integer.parseInt(parts[2].trim()));
      }
      else if ("transparent".equals(text))
      {
        // Alpha 0, which getColorValue writes back as "transparent".
        return new Color(0, 0, 0, 0);
      }
      else
      {
        Color color = (Color)_NAMED_COLORS.get(text);
        if (color != null)
          return color;
      }
    }
    catch (IllegalArgumentException e)
    {
      // NumberFormatException, or a component out of range
      ;
    }

    throw new PropertyParseException("Not a color: \"" + value + "\"");
  }

  private static void _appendHex(
    StringBuffer buffer,
    int          value)
  {
    // Writes two hex digits, high nibble first, so 171 gives "ab"; forDigit writes lowercase
    // letters. Color components are 0 to 255, so two digits always suffice.
    buffer.append(Character.forDigit(value >> 4, 16));
    buffer.append(Character.forDigit(value & 0xf, 16));
  }

  private CSSUtils()
  {
  }

  /**
   * Keys are lowercase names, to match the lower-cased input.
   */
  private static final Hashtable _NAMED_COLORS = new Hashtable(31);

  static
  {
    String[] names = {
      "black", "silver", "gray", "white", "maroon", "red", "purple", "fuchsia",
      "green", "lime", "olive", "yellow", "navy", "blue", "teal", "aqua" };
    int[] values = {
      0x000000, 0xc0c0c0, 0x808080, 0xffffff, 0x800000, 0xff0000, 0x800080,
      0xff00ff, 0x008000, 0x00ff00, 0x808000, 0xffff00, 0x000080, 0x0000ff,
      0x008080, 0x00ffff };
    // The two arrays pair by index, so they must stay the same length and in the same order.
    for (int i = 0; i < names.length; i++)
      _NAMED_COLORS.put(names[i], new Color(values[i]));
  }
}
