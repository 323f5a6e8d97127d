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
    String value = attrs.getValue(name);
    if (value == null)
      return null;

    if ("true".equals(value))
      return Boolean.TRUE;
    if ("false".equals(value))
      return Boolean.FALSE;

    _logBadValue(context, name, value);
    return null;
  }

  /**
   * Returns the attribute as an Integer, or null.
   */
  public static Integer getIntegerAttributeValue(
    ParseContext context,
    Attributes   attrs,
    String       name)
  {
    String value = attrs.getValue(name);
    if (value == null)
      return null;

    try
    {
      return Integer.valueOf(value.trim());
    }
    catch (NumberFormatException e)
    {
      _logBadValue(context, name, value);
      return null;
    }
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
    String value = attrs.getValue(name);
    if (value == null)
      return null;

    try
    {
      return CSSUtils.parseColor(value);
    }
    catch (PropertyParseException e)
    {
      _logBadValue(context, name, value);
      return null;
    }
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
    String value = attrs.getValue(name);
    if (value == null)
      return null;

    Font font = Font.decode(value);
    return new FontProxy(font.getName(), font.getStyle(), font.getSize());
  }

  private static void _logBadValue(
    ParseContext context,
    String       name,
    String       value)
  {
    ParseErrorUtils.log(context,
                        "Illegal value \"" + value + "\" of attribute " + name +
                        "; ignored",
                        null, 1);
  }

  private ImageParseUtils()
  {
  }
}
