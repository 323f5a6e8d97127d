/*
 * Reads the renderer's response properties once, at construction, into fixed fields. Width and
 * height fall back to -1, and the map areas to null, when the properties are null or lack them.
 * Later changes to that Dictionary leave the response unchanged, except through the map area
 * array, which is kept as the same object.
 */
package oracle.cabo.image;

import java.util.Dictionary;

import oracle.cabo.image.util.MapArea;

/**
 * A response holding the URI of an image and the size and map areas that
 * its renderer answered with.
 */
public class ImageProviderResponseImpl implements ImageProviderResponse
{
  /**
   * Creates a response for the image at the URI, taking its width, height
   * and map areas from the response properties of its renderer.
   */
  public ImageProviderResponseImpl(
    String     imageURI,
    Dictionary responseProperties)
  {
    _imageURI = imageURI;
    _width = _getInt(responseProperties, ImageConstants.WIDTH_RESPONSE_KEY);
    _height = _getInt(responseProperties, ImageConstants.HEIGHT_RESPONSE_KEY);
    // Only the null check guards the cast, and a missing entry gives null map areas.
    _mapAreas = (responseProperties == null) ? null :
      (MapArea[])responseProperties.get(ImageConstants.IMAGE_MAP_AREAS_RESPONSE_KEY);
  }

  /**
   * Returns the URI of the image.
   */
  public String getImageURI()
  {
    return _imageURI;
  }

  /**
   * Returns the width of the image, or -1 if not known.
   */
  public int getWidth()
  {
    return _width;
  }

  /**
   * Returns the height of the image, or -1 if not known.
   */
  public int getHeight()
  {
    return _height;
  }

  /**
   * Returns the map areas of the image, or null.
   */
  public MapArea[] getMapAreas()
  {
    return _mapAreas;
  }

  /**
   * Returns the URI and size.
   */
  public String toString()
  {
    return getClass().getName() + "[" + _imageURI + "," + _width + "x" + _height + "]";
  }

  private static int _getInt(Dictionary properties, Object key)
  {
    Object value = (properties == null) ? null : properties.get(key);
    // Anything but an Integer counts as unknown, including a missing entry; a width stored as the
    // string "40" yields -1.
    return (value instanceof Integer) ? ((Integer)value).intValue() : -1;
  }

  private final String    _imageURI;
  private final int       _width;
  private final int       _height;
  private final MapArea[] _mapAreas;
}
