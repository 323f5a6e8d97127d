/*
 * Keeps named configurations in one Hashtable stored as an attribute of each ServletContext,
 * shared by register() and getConfiguration(). Subclasses supply getProperty(), and getPath() and
 * isDebug() read through it. getPath() maps a directory URI rooted at the web application to a
 * file system path under a given context path.
 */
package oracle.cabo.share.config;

import java.io.File;

import java.util.Hashtable;

import javax.servlet.ServletContext;

/**
 * A named set of settings for rendering pages: directories, given as URIs
 * and found as paths, and other properties.  Configurations registered
 * with a ServletContext can be found by name.
 */
public abstract class Configuration
{
  /**
   * Directory that relative directories are resolved against, as a URI.
   */
  public static final String BASE_DIRECTORY = "base-directory";

  /**
   * Directory where generated images are cached, as a URI.
   */
  public static final String IMAGES_CACHE_DIRECTORY = "images-cache-directory";

  /**
   * Boolean.TRUE if there is no graphics environment for generating images.
   */
  public static final String HEADLESS = "headless";

  /**
   * The URL of a servlet that generates images, as a java.net.URL.
   */
  public static final String IMAGE_SERVLET_URL = "image-servlet-url";

  /**
   * Boolean.TRUE if content must not be compressed.
   */
  public static final String DISABLE_CONTENT_COMPRESSION = "disable-content-compression";

  /**
   * The LookAndFeelManager that chooses the look and feel of pages.
   */
  public static final String LOOK_AND_FEEL_MANAGER = "look-and-feel-manager";

  /**
   * The deviation applied to Hijrah calendars.
   */
  public static final String DEVIATION = "deviation";

  /**
   * The LocaleMapper mapping the translation locale of pages.
   */
  public static final String TRANSLATION_LOCALE_MAPPER = "translation-locale-mapper";

  /**
   * Returns the configuration registered under the name with the context,
   * or null if there is none.
   */
  public static Configuration getConfiguration(ServletContext context, String name)
  {
    // Hashtable rejects null keys, so a null name is answered here instead of reaching get().
    if ((context == null) || (name == null))
      return null;

    return (Configuration)_getRegistry(context).get(name);
  }

  /**
   * Creates a configuration with the given name.
   */
  protected Configuration(String name)
  {
    _name = name;
  }

  /**
   * Returns the name of this configuration.
   */
  public String getName()
  {
    return _name;
  }

  /**
   * Returns the property stored under the key, or null; a directory is
   * returned as a URI that is either absolute or starts with '/', for the
   * root of the web application.
   */
  public abstract Object getProperty(Object key);

  /**
   * Returns the file system path of a directory given as a URI within the
   * web application, whose root is at contextPath; null if the directory
   * is not set, is a URI outside the application, or contextPath is null.
   */
  public String getPath(Object key, String contextPath)
  {
    Object uri = getProperty(key);
    // A directory held as anything but a String gives null, just as an unset one does.
    if (!(uri instanceof String) || (contextPath == null))
      return null;

    String path = (String)uri;
    if (!path.startsWith("/"))
      return null;

    // Dropping the leading slash makes the path a child of contextPath; e.g. "/srv/app" and
    // "/cabo/images/" give "/srv/app/cabo/images" on Unix, because File drops the trailing
    // separator.
    return new File(contextPath, path.substring(1).replace('/', File.separatorChar)).getPath();
  }

  /**
   * Returns true if pages are rendered in debug mode.
   */
  public boolean isDebug()
  {
    // Only Boolean.TRUE turns debug on; the String "true" leaves it off.
    return Boolean.TRUE.equals(getProperty(__DEBUG_ENABLED));
  }

  /**
   * Registers this configuration under its name with the context, in place
   * of any configuration already registered under that name.
   */
  public void register(ServletContext context)
  {
    // The context must not be null, because synchronizing on null throws NullPointerException, and
    // a null name fails in Hashtable.put.
    _getRegistry(context).put(_name, this);
  }

  // Returns the table of registered configurations, kept as an attribute of the context.
  private static Hashtable _getRegistry(ServletContext context)
  {
    // Locking the context keeps two threads from each creating a table, where one would replace
    // the other's registrations.
    synchronized (context)
    {
      Hashtable registry = (Hashtable)context.getAttribute(_REGISTRY_ATTRIBUTE);
      if (registry == null)
      {
        registry = new Hashtable();
        context.setAttribute(_REGISTRY_ATTRIBUTE, registry);
      }

      return registry;
    }
  }

  /**
   * Property holding Boolean.TRUE in debug mode; the application
   * configuration uses the same name.
   */
  static final String __DEBUG_ENABLED = "debug-enabled";

  private final String _name;

  /**
   * All configurations share this one attribute name, so a context holds a single registry.
   */
  private static final String _REGISTRY_ATTRIBUTE =
    "oracle.cabo.share.config.Configurations";
}
