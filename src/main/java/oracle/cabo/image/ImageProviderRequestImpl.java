/*
 * Holds an image type's namespace and local name with a private snapshot of its render properties.
 * The constructor copies the caller's Dictionary, and getRenderProperties() hands out a fresh copy
 * on every call, so neither the caller's later changes nor changes to a returned Dictionary reach
 * the stored properties.
 */
package oracle.cabo.image;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A request for an image of a type, with the render properties given.
 */
public class ImageProviderRequestImpl implements ImageProviderRequest
{
  /**
   * Creates a request for an image of the type, rendered with a copy of the
   * properties.
   */
  public ImageProviderRequestImpl(
    String     namespaceURI,
    String     localName,
    Dictionary properties)
  {
    _namespaceURI = namespaceURI;
    _localName = localName;
    // A null Dictionary gives an empty table, so getRenderProperties() never returns null.
    _properties = _copy(properties);
  }

  /**
   * Returns the namespace of the image type.
   */
  public String getNamespaceURI()
  {
    return _namespaceURI;
  }

  /**
   * Returns the local name of the image type.
   */
  public String getLocalName()
  {
    return _localName;
  }

  /**
   * Returns a new copy of the properties.
   */
  public Dictionary getRenderProperties(ImageContext context)
  {
    return _copy(_properties);
  }

  /**
   * Returns the type and properties.
   */
  public String toString()
  {
    return getClass().getName() + "[" + _localName + "," + _properties + "]";
  }

  private static Hashtable _copy(Dictionary properties)
  {
    // The copy is shallow: keys and values are shared with the source, and only the table is new.
    Hashtable copy = new Hashtable(13);
    if (properties != null)
    {
      Enumeration keys = properties.keys();
      while (keys.hasMoreElements())
      {
        Object key = keys.nextElement();
        copy.put(key, properties.get(key));
      }
    }

    return copy;
  }

  private final String    _namespaceURI;
  private final String    _localName;
  private final Hashtable _properties;
}
