package oracle.cabo.ui.laf.icon;

import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;

/**
 * This is a BaseImageIcon which allows fully-qualified URIs to be
 * passed in.
 */
public class URIImageIcon extends BaseImageIcon
{
  /**
   * Creates an icon representing the specified image (relative URI)
   * @param name the name of an image
   * @param width the width of the icon's image
   * @param height the height of the icon's image
   */
  public URIImageIcon(String name, Integer width, Integer height)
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
  public URIImageIcon(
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
  public URIImageIcon(
    String leftName,
    String rightName,
    Integer width,
    Integer height,
    String shortName,
    Style longDescStyle
    )
  {
    // Every value is passed to BaseImageIcon unchanged. The shorter constructors pass null for
    // those they omit.
    super(leftName, rightName, width, height, shortName, longDescStyle);
  }

  /**
   * Unlike ConfigImageIcon, there is no base image URI to resolve against, which is what lets
   * fully qualified URIs be passed in as names.
   */
  protected String getBaseURI(RenderingContext context)
  {
    return null;
  }
}
