/*
 * Blocks until a whole image is loaded, using a fresh ImageLoader for it; a null image fails at
 * once.
 */
package oracle.cabo.image.painter;

import java.awt.Image;

/**
 * Helpers for images.
 */
public class ImageUtils
{
  /**
   * Loads the whole image, waiting until it is complete; returns false if
   * it could not be loaded.
   */
  public static boolean loadImage(Image image)
  {
    if (image == null)
      return false;

    return new ImageLoader(image).__waitForImage();
  }

  private ImageUtils()
  {
  }
}
