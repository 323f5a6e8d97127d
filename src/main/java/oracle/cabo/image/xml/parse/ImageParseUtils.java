/*
 * Reads typed attribute values through one shared routine, _getValue, which each public getter
 * calls with a kind code before casting the result. An absent attribute gives null quietly. A
 * value that cannot be read is logged through the parse context and also gives null, so callers
 * never see a parse exception.
 */
package oracle.cabo.image.xml.parse;

import java.awt.Color;
import java.awt.Font;

import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseErrorUtils;
import oracle.cabo.style.PropertyParseException;
import oracle.cabo.style.util.CSSUtils;
import oracle.cabo.style.util.FontProxy;

import org.xml.sax.Attributes;

/**
 * Reads typed attribute values of image requests; a value that cannot be
 * read is logged and taken as absent.
 */
public class ImageParseUtils
{
  /**
   * Returns the attribute as a Boolean ("true" or "false"), or null.
   */
  public static Boolean getBooleanAttributeValue(
    ParseContext context,
    Attributes   attrs,
    String       name)
  {
    return (Boolean)_getValue(context, attrs, name, _BOOLEAN);
  }

  /**
   * Returns the attribute as an Integer, or null.
   */
  public static Integer getIntegerAttributeValue(
    ParseContext context,
    Attributes   attrs,
    String       name)
  {
    return (Integer)_getValue(context, attrs, name, _INTEGER);
  }

  /**
   * Returns the attribute, a CSS color such as "#336699", as a Color, or
   * null.
   */
  public static Color getColorAttributeValue(
    ParseContext context,
    Attributes   attrs,
    String       name)
  {
    return (Color)_getValue(context, attrs, name, _COLOR);
  }

  /**
   * Returns the attribute, a font written as "name-style-size" (such as
   * "Dialog-bold-12", see java.awt.Font.decode()), as a FontProxy, or null.
   */
  public static FontProxy getFontAttributeValue(
    ParseContext context,
    Attributes   attrs,
    String       name)
  {
    return (FontProxy)_getValue(context, attrs, name, _FONT);
  }

  // Returns the attribute read as a value of the kind, or null if it is
  // absent or, logged, if it cannot be read (a font always can)
  private static Object _getValue(
    ParseContext context,
    Attributes   attrs,
    String       name,
    int          kind)
  {
    String value = attrs.getValue(name);
    if (value == null)
      return null;

    try
    {
      // Only integers are trimmed: " 12 " gives 12, but "12.5" or a number beyond the int range is
      // logged and ignored.
      if (kind == _INTEGER)
        return Integer.valueOf(value.trim());
      if (kind == _COLOR)
        return CSSUtils.parseColor(value);
      if (kind == _FONT)
      {
        // "Dialog-bold-12" decodes to name Dialog, style bold and size 12, and these values are
        // copied into a FontProxy.
        Font font = Font.decode(value);
        return new FontProxy(font.getName(), font.getStyle(), font.getSize());
      }
      // Booleans must match exactly, so "True" or "yes" is logged and ignored; an unknown kind
      // code also ends up here.
      if ("true".equals(value))
        return Boolean.TRUE;
      if ("false".equals(value))
        return Boolean.FALSE;
    }
    catch (NumberFormatException e)
    {
      // Both catches fall through to the shared log below, the same path an unmatched boolean
      // takes.
      ;
    }
    catch (PropertyParseException e)
    {
      ;
    }

    ParseErrorUtils.log(context,
                        "Illegal value \"" + value + "\" of attribute " + name +
                        "; ignored",
                        null, 1);
    return null;
  }

  private ImageParseUtils()
  {
  }

  // The kinds of values _getValue() reads
  private static final int _BOOLEAN = 0;
  private static final int _INTEGER = 1;
  private static final int _COLOR   = 2;
  private static final int _FONT    = 3;
}
