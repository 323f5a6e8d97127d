package oracle.cabo.image;

import java.util.Dictionary;

/**
 * A request for an image: the image type, by namespace and local name, and
 * the properties it is rendered with.
 */
public interface ImageProviderRequest
{
  /**
   * Returns the namespace of the image type.
   */
  public String getNamespaceURI();

  /**
   * Returns the local name of the image type.
   */
  public String getLocalName();

  /**
   * Returns the properties to render the image with (keys of
   * ImageConstants), in a Dictionary the caller may change.
   */
  public Dictionary getRenderProperties(ImageContext context);
}
