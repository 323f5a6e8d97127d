/*
 * Fixes the icon type of a ColorizedIconKey to CORE_COLORIZED_ICON_NAME, which the default
 * ImageTypeManager pairs with a renderer built on the core source color. The context argument is
 * not used, and equality holds only between CoreColorizedIconKey instances.
 */
package oracle.cabo.image.cache;

import java.awt.Color;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;

/**
 * Request and cache key of an icon drawn in the core color of a look.
 */
public class CoreColorizedIconKey extends ColorizedIconKey
{
  /**
   * Creates the key of the source image in the core color.
   * @param context the context of the image
   * @param source the name of the source image
   * @param lookAndFeel the class of the look the icon belongs to
   * @param direction the reading direction of the icon
   * @param coreColor the core color of the look
   * @param surroundingColor the color around the icon, or null to keep it
   *   transparent
   */
  public CoreColorizedIconKey(
    ImageContext context,
    String       source,
    Class        lookAndFeel,
    int          direction,
    Color        coreColor,
    Color        surroundingColor)
  {
    // The coreColor becomes the FOREGROUND_KEY of the render properties.
    super(ImageConstants.CORE_COLORIZED_ICON_NAME, source, lookAndFeel,
          direction, coreColor, surroundingColor);
  }
}
