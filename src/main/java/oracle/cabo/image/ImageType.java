package oracle.cabo.image;

/**
 * A kind of generated image, with the objects that render, key and name
 * its images kept as properties.
 */
public interface ImageType
{
  /**
   * Property holding the ImageRenderer of the type.
   */
  public static final String IMAGE_RENDERER_PROPERTY = "imageRenderer";

  /**
   * Returns the namespace of the type.
   */
  public String getNamespaceURI();

  /**
   * Returns the local name of the type.
   */
  public String getLocalName();

  /**
   * Returns the property of the type stored under the key, or null.
   */
  public Object getProperty(Object key);
}
