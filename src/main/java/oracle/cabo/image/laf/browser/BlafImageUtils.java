/*
 * Supplies the fixed colors of the look and reads overriding colors from named styles in the style
 * map stored on the ImageContext. Both named lookups go through _getNamedStyle. They answer null
 * when there is no context, no style map, no such style or no parseable value, and they log parse
 * failures, so callers can fall back to their own defaults. The darker and lighter helpers derive
 * shades from any color.
 */
package oracle.cabo.image.laf.browser;

import java.awt.Color;

import oracle.cabo.image.ImageContext;
import oracle.cabo.style.PropertyParseException;
import oracle.cabo.style.Style;
import oracle.cabo.style.StyleConstants;
import oracle.cabo.style.StyleContext;
import oracle.cabo.style.StyleMap;
import oracle.cabo.style.util.CSSUtils;

/**
 * The colors of the Oracle look that its generated images are drawn in,
 * and their lookup among the named styles of the look's style sheet.
 */
class BlafImageUtils
{
  /**
   * Returns the background color of the named style of the page's style
   * map, or null.
   */
  static Color __getNamedBackground(
    ImageContext context,
    String       name)
  {
    Style style = _getNamedStyle(context, name);
    if (style == null)
      return null;

    try
    {
      // A parse failure is logged and turned into null, so a bad style value falls back to a
      // default instead of failing the render.
      return (Color)style.getParsedProperty(Style.BACKGROUND_KEY);
    }
    catch (PropertyParseException e)
    {
      context.getErrorLog().log(null, e, 1);
      return null;
    }
  }

  /**
   * Returns the (text) color of the named style of the page's style map,
   * or null.
   */
  static Color __getNamedForeground(
    ImageContext context,
    String       name)
  {
    Style style = _getNamedStyle(context, name);
    // The foreground is read as the raw "color" string and parsed below, unlike the background,
    // which the style parses itself.
    String value = (style == null) ? null : style.getProperty(_COLOR_PROPERTY);
    if (value == null)
      return null;

    try
    {
      return CSSUtils.parseColor(value);
    }
    catch (PropertyParseException e)
    {
      context.getErrorLog().log(null, e, 1);
      return null;
    }
  }

  /**
   * Returns the color a third darker.
   */
  static Color __getDarkerColor(Color color)
  {
    // Each channel is scaled by two thirds with integer division, and alpha is kept. For example,
    // (51, 102, 153) becomes (34, 68, 102).
    return new Color(color.getRed() * 2 / 3,
                     color.getGreen() * 2 / 3,
                     color.getBlue() * 2 / 3,
                     color.getAlpha());
  }

  /**
   * Returns the color a third of the way to white.
   */
  static Color __getLighterColor(Color color)
  {
    // Each channel moves a third of its distance to 255 with integer division, and alpha is kept.
    // For example, (51, 102, 153) becomes (119, 153, 187).
    return new Color(color.getRed() + (255 - color.getRed()) / 3,
                     color.getGreen() + (255 - color.getGreen()) / 3,
                     color.getBlue() + (255 - color.getBlue()) / 3,
                     color.getAlpha());
  }

  private static Style _getNamedStyle(
    ImageContext context,
    String       name)
  {
    // A null context is how callers ask for the look's fixed defaults only, because it makes every
    // named lookup answer null.
    if (context == null)
      return null;

    StyleMap map = (StyleMap)context.getProperty(StyleConstants.STYLE_NAMESPACE,
                                                 StyleConstants.STYLE_MAP_PROPERTY);
    if (map == null)
      return null;

    return map.getStyleByName(new StyleContext(null, context.getLocaleContext()),
                              name);
  }

  private BlafImageUtils()
  {
  }

  /**
   * The dark core color.
   */
  static final Color __DARK_COLOR = new Color(0x33, 0x66, 0x99);

  /**
   * The light core color.
   */
  static final Color __LIGHT_COLOR = new Color(0x99, 0xcc, 0xff);

  /**
   * The background of text.
   */
  static final Color __TEXT_BACKGROUND_COLOR = Color.white;

  /**
   * The accent color.
   */
  static final Color __ACCENT_COLOR = new Color(0xcc, 0xcc, 0xcc);

  /**
   * The light accent color.
   */
  static final Color __LIGHT_ACCENT_COLOR = new Color(0xea, 0xea, 0xea);

  /**
   * The dark accent color.
   */
  static final Color __DARK_ACCENT_COLOR = new Color(0x99, 0x99, 0x99);

  /**
   * The very dark accent color.
   */
  static final Color __VERY_DARK_ACCENT_COLOR = new Color(0x66, 0x66, 0x66);

  private static final String _COLOR_PROPERTY = "color";
}
