/*
 * Resolves names to resources on the class path. Each instance holds an absolute base directory,
 * which starts as the package directory of a class or as the root. Names are normalized against
 * that base by __resolvePath before a class loader is asked for the resource. getResolver returns
 * a new instance rooted at the directory of the resolved name, which is how references from one
 * resource to another are followed. The two static helpers are shared with ServletNameResolver, so
 * their path rules apply to web resources too.
 */
package oracle.cabo.share.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;

/**
 * A NameResolver that finds names among the resources of the class path:
 * relative to the package of a class, or, without a class, from the root of
 * the class path of the current thread.  A name that starts with "/" is
 * taken from the root.
 */
public class ClassResourceNameResolver implements NameResolver
{
  /**
   * Creates a resolver for resources beside a class.
   * @param resourceClass the class whose package and class loader are used;
   *   if null, names are taken from the root of the thread's context class
   *   loader
   */
  public ClassResourceNameResolver(Class resourceClass)
  {
    // For example, a class named a.b.C gives the base "/a/b/", so the name "x.xml" resolves to the
    // resource "a/b/x.xml".
    this(resourceClass, _getPackagePath(resourceClass));
  }

  public InputStreamProvider getProvider(String name) throws IOException
  {
    String path = __resolvePath(_basePath, name);
    // A name that climbs above the root is reported as not found.
    if (path == null)
      throw new FileNotFoundException(name);

    // Class loaders take resource names without a leading "/"
    URL url = _getClassLoader().getResource(path.substring(1));
    if (url == null)
      throw new FileNotFoundException(name);

    return new URLInputStreamProvider(url);
  }

  public NameResolver getResolver(String name)
  {
    String path = __resolvePath(_basePath, name);
    // A name that climbs above the root leaves the base unchanged rather than failing.
    if (path == null)
      return this;

    // A name ending in "/" is a directory, else the base is its parent
    return new ClassResourceNameResolver(_resourceClass,
                                         __getDirectory(path));
  }

  /**
   * Returns the absolute path of a name relative to a base directory that
   * ends with "/": it starts with "/" and has no "." or ".." segments.
   * Returns null if the name climbs above the root.
   */
  static String __resolvePath(String baseDirectory, String name)
  {
    // A relative name is appended to the base, which must end with "/" for the join to form a
    // path.
    String path = name.startsWith("/") ? name : (baseDirectory + name);

    StringBuffer buffer = new StringBuffer(path.length());
    // Scanning starts at index 1, after the leading "/" of the absolute path. Empty segments, such
    // as those produced by "//", are dropped.
    int start = 1;
    int length = path.length();
    while (start <= length)
    {
      int end = path.indexOf('/', start);
      if (end < 0)
        end = length;

      String segment = path.substring(start, end);
      if (segment.equals(".."))
      {
        // A ".." removes the last segment kept so far; if no "/" is left in the buffer, the name
        // has climbed above the root. For example, base "/a/b/" with "../../c" gives "/c", while
        // "../../../c" gives null.
        int last = buffer.lastIndexOf("/");
        if (last < 0)
          return null;
        buffer.setLength(last);
      }
      else if ((segment.length() > 0) && !segment.equals("."))
      {
        buffer.append('/');
        buffer.append(segment);
      }

      start = end + 1;
    }

    // Keep a closing "/" that marks a directory
    if (path.endsWith("/") || path.endsWith("/.") || path.endsWith("/.."))
      buffer.append('/');
    else if (buffer.length() == 0)
      buffer.append('/');

    return buffer.toString();
  }

  /**
   * Returns the directory of a path: the path itself if it ends with "/",
   * else its parent, ending with "/".
   */
  static String __getDirectory(String path)
  {
    // For "/a/b/c.xml" this gives "/a/b/"; for "/a/b/" it returns the path unchanged.
    return path.substring(0, path.lastIndexOf('/') + 1);
  }

  private ClassResourceNameResolver(Class resourceClass, String basePath)
  {
    _resourceClass = resourceClass;
    _basePath = basePath;
  }

  // Returns the class loader to read resources with
  private ClassLoader _getClassLoader()
  {
    // The class's own loader is tried first, then the thread's context loader, then the loader of
    // this class, and finally the system loader, so a loader is returned even when a class reports
    // null.
    ClassLoader loader = null;
    if (_resourceClass != null)
      loader = _resourceClass.getClassLoader();
    else
      loader = Thread.currentThread().getContextClassLoader();

    if (loader == null)
      loader = ClassResourceNameResolver.class.getClassLoader();

    if (loader == null)
      loader = ClassLoader.getSystemClassLoader();

    return loader;
  }

  // Returns "/" followed by the package of a class as a path, ending in "/"
  private static String _getPackagePath(Class resourceClass)
  {
    if (resourceClass == null)
      return "/";

    String className = resourceClass.getName();
    int dot = className.lastIndexOf('.');
    // A class in the default package has no directory, so its resources are taken from the root.
    if (dot < 0)
      return "/";

    return "/" + className.substring(0, dot).replace('.', '/') + "/";
  }

  private final Class  _resourceClass;

  // Absolute directory, ending in "/", that relative names start from
  private final String _basePath;
}
