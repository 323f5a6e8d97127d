package oracle.cabo.image;

import java.awt.Image;
import java.util.Dictionary;

/**
 * Draws the image of an image type.
 */
public interface ImageRenderer
{
  /**
   * Draws the image the requested properties describe, putting its width
   * and height (and any map areas) into the response properties; returns
   * null if it cannot be drawn.
   */
  public Image renderImage(
    ImageContext context,
    Dictionary   requestedProperties,
    Dictionary   responseProperties);
}
