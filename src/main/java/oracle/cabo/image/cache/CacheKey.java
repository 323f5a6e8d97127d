package oracle.cabo.image.cache;

/**
 * Identifies a generated image: keys that are equal (by equals() and
 * hashCode()) stand for the same image, of the type of their namespace
 * and local name.
 */
public interface CacheKey
{
  /**
   * Returns the namespace of the image type.
   */
  public String getNamespaceURI();

  /**
   * Returns the local name of the image type.
   */
  public String getLocalName();
}
