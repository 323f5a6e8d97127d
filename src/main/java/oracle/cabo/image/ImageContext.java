package oracle.cabo.image;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;

/**
 * What an image is generated for: the locale, the log for problems, and
 * the properties of the rendering, such as its style map.
 */
public interface ImageContext
{
  /**
   * Returns the locale and reading direction of the image.
   */
  public LocaleContext getLocaleContext();

  /**
   * Returns the log for problems met while generating.
   */
  public ErrorLog getErrorLog();

  /**
   * Returns the property stored under the namespace and key, or null.
   */
  public Object getProperty(
    String namespace,
    Object key);
}
