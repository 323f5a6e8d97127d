/*
 * Stores plain properties and directory URIs in two separate tables, and each put clears the key
 * from the other table, so a key is never in both. getProperty() reads the URI table first. It
 * resolves a relative URI against BASE_DIRECTORY, which it looks up by calling itself.
 */
package oracle.cabo.share.config;

import java.util.Hashtable;

/**
 * A Configuration whose properties and directories are put one by one.
 */
public class ConfigurationImpl extends Configuration
{
  /**
   * Creates an empty configuration with the given name.
   */
  public ConfigurationImpl(String name)
  {
    super(name);
  }

  /**
   * Stores a property; a null value removes it.
   */
  public void putProperty(Object key, Object value)
  {
    _uris.remove(key);
    if (value == null)
      _properties.remove(key);
    else
      _properties.put(key, value);
  }

  /**
   * Stores a directory as a URI: an absolute URI, a path from the root of
   * the web application ("/cabo/"), or a path relative to BASE_DIRECTORY
   * ("images/cache/"); a null URI removes it.
   */
  public void putRelativeURI(Object key, String uri)
  {
    _properties.remove(key);
    if (uri == null)
      _uris.remove(key);
    else
      _uris.put(key, uri);
  }

  /**
   * Returns the property or directory stored under the key; a relative
   * directory comes resolved against BASE_DIRECTORY, itself taken from the
   * root of the application when relative or not set.  The
   * IMAGES_CACHE_DIRECTORY is "/cabo/images/cache/" unless one is stored.
   */
  public Object getProperty(Object key)
  {
    String uri = (String)_uris.get(key);
    if (uri == null)
    {
      Object value = _properties.get(key);
      // The default applies only when neither table holds the key, so
      // putProperty(IMAGES_CACHE_DIRECTORY, null) restores it.
      if ((value == null) && IMAGES_CACHE_DIRECTORY.equals(key))
        return _DEFAULT_IMAGES_CACHE_DIRECTORY;

      return value;
    }

    if (uri.startsWith("/") || _isAbsolute(uri))
      return uri;

    // BASE_DIRECTORY is never resolved against itself, so the recursion stops after one level. A
    // relative base "web" becomes "/web", and then "images/" resolves to "/web/images/".
    String base = BASE_DIRECTORY.equals(key) ? null : (String)getProperty(BASE_DIRECTORY);
    if (base == null)
      base = "/";
    else if (!base.endsWith("/"))
      base = base + "/";

    return base + uri;
  }

  // A URI with a scheme, such as "http://host/images/"
  private static boolean _isAbsolute(String uri)
  {
    int colon = uri.indexOf(':');
    int slash = uri.indexOf('/');
    return (colon > 0) && ((slash < 0) || (colon < slash));
  }

  private static final String _DEFAULT_IMAGES_CACHE_DIRECTORY =
    "/cabo/images/cache/";

  private final Hashtable _properties = new Hashtable();
  private final Hashtable _uris = new Hashtable();
}
