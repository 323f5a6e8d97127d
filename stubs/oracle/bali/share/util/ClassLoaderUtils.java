// Stand-in for the maker's shared utility library, not available from a registry:
// loading classes and resources through the thread's context class loader.
package oracle.bali.share.util;

import java.io.InputStream;

import java.net.URL;

/**
 * Loads classes and resources through the current thread's context class loader,
 * falling back to the loader of this class.
 */
public final class ClassLoaderUtils
{
  /**
   * Loads the named class, first through the context class loader, then
   * through the loader of this library.
   */
  public static Class loadClass(String name) throws ClassNotFoundException
  {
    ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
    if (contextLoader != null)
    {
      try
      {
        return Class.forName(name, true, contextLoader);
      }
      catch (ClassNotFoundException cnfe)
      {
        // fall through to the library's own loader
      }
    }

    return Class.forName(name, true, _getOwnLoader());
  }

  /**
   * Returns the URL of the named class-path resource, or null if there is none.
   * A leading '/' is ignored.
   */
  public static URL getResource(String name)
  {
    return getResource(name, null);
  }

  /**
   * Returns the URL of the named class-path resource, looked up through the
   * context class loader and then the given caller's loader (or, if null, the
   * loader of this library); null if there is none.
   */
  public static URL getResource(String name, ClassLoader callerLoader)
  {
    name = _stripSlash(name);

    URL url = null;
    ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
    if (contextLoader != null)
      url = contextLoader.getResource(name);

    if (url == null)
    {
      if (callerLoader == null)
        callerLoader = _getOwnLoader();

      if (callerLoader != contextLoader)
        url = callerLoader.getResource(name);
    }

    return url;
  }

  /**
   * Opens the named class-path resource, or returns null if there is none.
   * A leading '/' is ignored.
   */
  public static InputStream getResourceAsStream(String name)
  {
    name = _stripSlash(name);

    InputStream stream = null;
    ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
    if (contextLoader != null)
      stream = contextLoader.getResourceAsStream(name);

    if (stream == null)
    {
      ClassLoader ownLoader = _getOwnLoader();
      if (ownLoader != contextLoader)
        stream = ownLoader.getResourceAsStream(name);
    }

    return stream;
  }

  /**
   * Returns the current thread's context class loader, or the loader of this
   * library if the thread has none; never null.
   */
  public static ClassLoader getContextClassLoader()
  {
    ClassLoader contextLoader = Thread.currentThread().getContextClassLoader();
    return (contextLoader != null) ? contextLoader : _getOwnLoader();
  }

  private static ClassLoader _getOwnLoader()
  {
    ClassLoader loader = ClassLoaderUtils.class.getClassLoader();
    return (loader != null) ? loader : ClassLoader.getSystemClassLoader();
  }

  private static String _stripSlash(String name)
  {
    if ((name != null) && name.startsWith("/"))
      return name.substring(1);

    return name;
  }

  private ClassLoaderUtils()
  {
  }
}
