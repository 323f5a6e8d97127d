package oracle.cabo.ui.laf.icon;

import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * This is a BaseImageIcon which resolves its images against the
 * base image URI of the look and feel.
 *
 */
public class ConfigImageIcon extends BaseImageIcon
{
  /**
   * Creates an icon representing the specified image (relative URI)
   * @param name the name of an image
   * @param width the width of the icon's image
   * @param height the height of the icon's image
   */
  public ConfigImageIcon(String name, Integer width, Integer height)
  {
    // Delegates with no right-to-left name, no short description and no longDesc style.
    this(name, null, width, height, null, null);
  }

  /**
   * Creates an icon representing the specified image (relative URI)
   * @param leftName the name of an image, not for a right-to-left page
   * @param rightName the name of an image, for a right-to-left page
   * @param width the width of the icon's image
   * @param height the height of the icon's image
   */
  public ConfigImageIcon(
    String leftName,
    String rightName,
    Integer width,
    Integer height)
  {
    this(leftName, rightName, width, height, null, null);
  }

  /**
   * Creates an icon representing the specified image (relative URI)
   * @param leftName the name of an image, not for a right-to-left page
   * @param rightName the name of an image, for a right-to-left page
   * @param width the width of the icon's image
   * @param height the height of the icon's image
   * @param shortName a short description of the image, for accessibility
   * @param longDescStyle the value of the style to apply a
   *        longDesc icon, pointing at an optional longer description of the image
   */
  public ConfigImageIcon(
    String leftName,
    String rightName,
    Integer width,
    Integer height,
    String shortName,
    Style longDescStyle
    )
  {
    // The shorter constructors end here, with null for every value they omit.
    super(leftName, rightName, width, height, shortName, longDescStyle);
  }


  /**
   * The base is read from the rendering context on each call rather than stored, so the same icon
   * follows whatever base image URI the current look and feel supplies.
   */
  protected String getBaseURI(RenderingContext context)
  {
    return BaseLafRenderer.getBaseImageURI(context);
  }
}
