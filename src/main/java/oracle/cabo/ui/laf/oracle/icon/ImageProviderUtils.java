/*
 * Finds the image provider of a rendering and caches it as a rendering property, so later calls in
 * the same rendering stop at the first lookup. getImage and getColorizedIcon both go through
 * getImageProvider. getImage asks the provider to generate the image, while getColorizedIcon needs
 * the provider only as proof that a cache directory exists, and builds the response from the
 * icon's own URI and size. A missing directory is reported through the error log once per
 * rendering, using a marker property.
 */
package oracle.cabo.ui.laf.oracle.icon;

import java.util.Hashtable;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.image.ImageProviderResponseImpl;
import oracle.cabo.image.cache.FileSystemImageCache;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;

/**
 * Gives the pages of a look their generated images: buttons, tabs and
 * colorized icons, written into the images cache directory of the
 * configuration (Configuration.IMAGES_CACHE_DIRECTORY) with URIs relative
 * to it.
 */
public class ImageProviderUtils
{
  /**
   * Returns the ImageProvider of the rendering: the one set as its
   * ImageConstants.IMAGE_PROVIDER_PROPERTY, or else the shared file cache of
   * the configured images cache directory, which is then set as that
   * property; null, logged, if no such directory is configured within the
   * web application.
   */
  public static ImageProvider getImageProvider(RenderingContext context)
  {
    ImageProvider provider = (ImageProvider)context.getProperty(
                                 ImageConstants.IMAGE_NAMESPACE,
                                 ImageConstants.IMAGE_PROVIDER_PROPERTY);
    // Either set by the caller or stored by an earlier call during this rendering.
    if (provider != null)
      return provider;

    String contextPath = (String)context.getProperty(
                                   UIConstants.MARLIN_NAMESPACE,
                                   RenderingContext.CONTEXT_PATH_PROPERTY);
    // The context path lets the configuration resolve the directory within the web application;
    // null means no usable directory is configured.
    String directory = context.getConfiguration().getPath(
                         Configuration.IMAGES_CACHE_DIRECTORY, contextPath);
    if (directory == null)
    {
      // Said once per rendering
      if (context.getProperty(ImageConstants.IMAGE_NAMESPACE, _NO_DIRECTORY_LOGGED) == null)
      {
        context.getErrorLog().log(_NO_DIRECTORY_ERROR, null, 1);
        // A null provider is never cached, so every call repeats the configuration lookup; this
        // marker is what keeps those repeats from logging again.
        context.setProperty(ImageConstants.IMAGE_NAMESPACE, _NO_DIRECTORY_LOGGED,
                            Boolean.TRUE);
      }

      return null;
    }

    // Stored on the context below, so the next call during this rendering returns at the first
    // check.
    provider = FileSystemImageCache.getSharedCache(directory);
    context.setProperty(ImageConstants.IMAGE_NAMESPACE,
                        ImageConstants.IMAGE_PROVIDER_PROPERTY, provider);
    return provider;
  }

  /**
   * Returns the image of the request from the provider of the rendering,
   * or null if there is none or it could not be made.
   */
  public static ImageProviderResponse getImage(
    RenderingContext     context,
    ImageProviderRequest request)
  {
    ImageProvider provider = getImageProvider(context);
    if (provider == null)
      return null;

    return provider.getImage(context.getImageContext(), request);
  }

  /**
   * Returns the generated image of a colorized icon, with its URI relative
   * to the images cache directory, or null if it could not be made.
   */
  public static ImageProviderResponse getColorizedIcon(
    RenderingContext  context,
    BaseColorizedIcon icon)
  {
    // The provider itself is unused here; the check makes a colorized icon unavailable whenever no
    // cache directory is configured, the same as a generated image.
    if (getImageProvider(context) == null)
      return null;

    // The icon computes its own URI relative to the cache directory; null means it has no image to
    // offer.
    String uri = icon.getRelativeURI(context);
    if (uri == null)
      return null;

    // Capacity three is enough for the two keys; an unknown dimension is left out instead of
    // stored, since Hashtable rejects null values.
    Hashtable size = new Hashtable(3);
    Integer width = icon.getImageWidth(context);
    Integer height = icon.getImageHeight(context);
    if (width != null)
      size.put(ImageConstants.WIDTH_RESPONSE_KEY, width);
    if (height != null)
      size.put(ImageConstants.HEIGHT_RESPONSE_KEY, height);

    return new ImageProviderResponseImpl(uri, size);
  }

  private ImageProviderUtils()
  {
  }

  private static final String _NO_DIRECTORY_LOGGED = "noImagesCacheLogged";
  private static final String _NO_DIRECTORY_ERROR =
    "No images cache directory within the web application is configured " +
    "(Configuration.IMAGES_CACHE_DIRECTORY); no images are generated";
}
