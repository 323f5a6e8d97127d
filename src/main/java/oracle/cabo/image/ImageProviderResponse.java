package oracle.cabo.image;

import oracle.cabo.image.util.MapArea;

/**
 * Where a generated image is and how big it is.
 */
public interface ImageProviderResponse
{
  /**
   * Returns the URI of the image, relative to the provider's directory.
   */
  public String getImageURI();

  /**
   * Returns the width of the image, or -1 if not known.
   */
  public int getWidth();

  /**
   * Returns the height of the image, or -1 if not known.
   */
  public int getHeight();

  /**
   * Returns the areas of the parts of the image that link, such as the
   * tabs of a tab bar, or null if it has none.
   */
  public MapArea[] getMapAreas();
}
