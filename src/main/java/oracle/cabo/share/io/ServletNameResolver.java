/*
 * Resolves names against the resources of a servlet context, using the same path normalization as
 * ClassResourceNameResolver. Each instance holds an absolute base directory, taken from the
 * servlet path of the current or included request, and getResolver derives child resolvers from
 * it. Unlike the class-path resolver, it asks the context whether a name without a closing "/" is
 * a directory. A reference to a directory name therefore gives a resolver inside that directory.
 */
package oracle.cabo.share.io;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.URL;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

/**
 * A NameResolver that finds names among the resources of a web application.
 * A name that starts with "/" is taken from the root of the application;
 * other names are taken relative to the directory of the servlet path of a
 * request, or to the root if there is no request.
 */
public class ServletNameResolver implements NameResolver
{
  /**
   * Creates a resolver for the resources of a web application.
   * @param request the request whose servlet path relative names start
   *   from, or null to start from the root
   * @param context the servlet context of the application
   */
  public ServletNameResolver(ServletRequest request, ServletContext context)
  {
    this(context, _getRequestDirectory(request));
  }

  public InputStreamProvider getProvider(String name) throws IOException
  {
    String path = ClassResourceNameResolver.__resolvePath(_basePath, name);
    if (path == null)
      throw new FileNotFoundException(name);

    // Servlet contexts take paths that start with "/", so the normalized path is passed as it is.
    URL url = _context.getResource(path);
    if (url == null)
      throw new FileNotFoundException(name);

    return new URLInputStreamProvider(url);
  }

  public NameResolver getResolver(String name)
  {
    String path = ClassResourceNameResolver.__resolvePath(_basePath, name);
    if (path == null)
      return this;

    // A name of a directory, with or without a closing "/", gives the
    // directory itself; any other name gives its parent
    if (!path.endsWith("/"))
    {
      // Only a directory with at least one entry is recognized. An empty or missing directory is
      // treated as a file, so "/a/b" then gives the base "/a/".
      Set contents = _context.getResourcePaths(path + "/");
      if ((contents != null) && !contents.isEmpty())
        path = path + "/";
    }

    return new ServletNameResolver(_context,
                                   ClassResourceNameResolver.__getDirectory(path));
  }

  private ServletNameResolver(ServletContext context, String basePath)
  {
    // The request may be null, but the context may not, because every lookup goes through it.
    if (context == null)
      throw new IllegalArgumentException();

    _context = context;
    _basePath = basePath;
  }

  // Returns the directory of the servlet path of a request ("/" if there is
  // no request), taking the included page's path during an include
  private static String _getRequestDirectory(ServletRequest request)
  {
    if (request == null)
      return "/";

    // During an include, the container sets this attribute to the included page's servlet path, so
    // it is checked before the request's own servlet path.
    String servletPath =
      (String) request.getAttribute("javax.servlet.include.servlet_path");
    if ((servletPath == null) && (request instanceof HttpServletRequest))
      servletPath = ((HttpServletRequest) request).getServletPath();

    // A missing or relative servlet path falls back to the root. For "/pages/index.jsp" the base
    // becomes "/pages/".
    if ((servletPath == null) || !servletPath.startsWith("/"))
      return "/";

    return ClassResourceNameResolver.__getDirectory(servletPath);
  }

  private final ServletContext _context;

  // Absolute directory, ending in "/", that relative names start from
  private final String         _basePath;
}
