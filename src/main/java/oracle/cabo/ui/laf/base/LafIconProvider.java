/*
 * Gives the base URL of the configured directory of generated images, which the URIs of colorized
 * icons are resolved against. The class holds only that static lookup and is never instantiated.
 */
package oracle.cabo.ui.laf.base;

import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;

/**
 * Finds where the icons that a look and feel generates are served from.
 */
public class LafIconProvider
{
  /**
   * Returns the URL, ending with '/', of the configured directory of
   * generated images, which the URIs of generated icons are relative to;
   * null if none is configured.
   */
  public static String getCacheImageURI(RenderingContext context)
  {
    return BaseLafUtils.getConfiguredURL(context,
                                         Configuration.IMAGES_CACHE_DIRECTORY);
  }

  private LafIconProvider()
  {
  }
}
