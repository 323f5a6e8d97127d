package oracle.cabo.ui.laf.icon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import oracle.bali.share.collection.OptimisticHashMap;
import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * This is a BaseImageIcon which resolves against the class resource space
 * instead of against a URI contributed by the RenderingContext.  This
 * is useful for component renderers that, in order to composite their
 * images with a custom image, must load the base images from a fixed
 * location.  When an image is resolved, it will be copied to the
 * configured images cache directory, for optimal reuse.
 */
public class ResourceImageIcon extends BaseImageIcon
{
  /**
   * Creates an icon representing the specified image (relative URI)
   * @param name the name of an image
   * @param width the width of the icon's image
   * @param height the height of the icon's image
   */
  public ResourceImageIcon(String name, Integer width, Integer height)
  {
    this(name, null, width, height, null, null);
  }

  /**
   * Creates an icon representing the specified image (relative URI)
   * @param leftName the name of an image, not for a right-to-left page
   * @param rightName the name of an image, for a right-to-left page
   * @param width the width of the icon's image
   * @param height the height of the icon's image
   */
  public ResourceImageIcon(
    String leftName,
    String rightName,
    Integer width,
    Integer height)
  {
    this(leftName, rightName, width, height, null, null);
  }

  /**
   * Creates an icon representing the specified image (relative URI)
   * @param leftName the name of an image, not for a right-to-left page
   * @param rightName the name of an image, for a right-to-left page
   * @param width the width of the icon's image
   * @param height the height of the icon's image
   * @param shortName a short description of the image, for accessibility
   * @param longDescStyle the value of the style to apply a
   *        longDesc icon, pointing at an optional longer description of the image
   */
  public ResourceImageIcon(
    String leftName,
    String rightName,
    Integer width,
    Integer height,
    String shortName,
    Style longDescStyle
    )
  {
    super(leftName, rightName, width, height, shortName, longDescStyle);
    // Only the file name is kept, for example "/foo/baz.gif" becomes "baz.gif". A null
    // right-to-left name stays null.
    _name = _getImageName(leftName);
    _rtlName = _getImageName(rightName);
  }

  protected String getRelativeURI(RenderingContext context)
  {
    // The file name names the cached copy. The superclass URI is the full resource path that the
    // original bytes are read from.
    String imageName = _getImageName(context);
    String imageURI = super.getRelativeURI(context);

    String targetURI = _getTargetIconURI(context, imageName);
    
    // With no images cache directory configured, there is no URI and nothing is copied.
    if (targetURI == null)
      return null;

    // check to see if the target eager file exists...
    if (!_isIconAvailable(targetURI))
    {
      // we can't assume that just because we
      // find that it exists that it's a
      // complete image (i.e., since we don't
      // have an os-level file system lock).
      try
      {
        // in general, it's safe for only one
        // writer to be writing the image at a time
        synchronized(_sAvailableIcons)
        { 
          // The copy and the mark share one lock, so only one thread writes a cache file at a
          // time. The mark is also set when _writeIcon returns early because the file exists or
          // the resource is missing.
          _writeIcon(context, imageName, imageURI);
          _setIconAvailable(targetURI);
        }
      }
      
      catch (IOException ioe)
      {
        // A failed copy is logged but not marked, so a later request tries again. The target URI
        // is still returned.
        context.getErrorLog().logError(ioe);
      }
    }

    return targetURI;
  }

  /**
   * Doesn't apply; we're not resolving through these paths
   * in ResourceImageIcon
   */
  protected String getBaseURI(RenderingContext context)
  {
    return null;
  }

  /**
   * Returns the image data associated with this icon.
   */
  public InputStreamProvider getImageData(RenderingContext context)
    throws IOException
  {
    // Reads the original from the class resource space, not the cached copy, so it works with no
    // cache configured.
    String relativeURI = super.getRelativeURI(context);
    return _RESOLVER.getProvider(relativeURI);
  }

  /**
   * Returns the URI of the cached copy of the icon, composed of the
   * configured images cache URL, the look and feel id and the icon name,
   * or null if no images cache URL is configured.
   */
  private static String _getTargetIconURI(
    RenderingContext context,
    String iconName
    )
  {
    // The URI has the form root + laf id + "/" + name. For example, "/cache/" + "mylaf" + "/" +
    // "x.gif" gives "/cache/mylaf/x.gif". The root is appended as is, so it must end with a
    // separator.
    String imageRoot = BaseLafUtils.getConfiguredURL(context,
                               Configuration.IMAGES_CACHE_DIRECTORY);
    
    if (imageRoot == null)
      return null;

    String laf = _getLookAndFeelId(context);

    // compose together the base icon URI; _getLookAndFeelId
    // never returns null
    StringBuffer buff = new StringBuffer(imageRoot.length()
                                         + laf.length()
                                         + iconName.length()
                                         + 1);

    buff.append(imageRoot);
    buff.append(laf);
    buff.append("/");

    buff.append(iconName);

    return buff.toString();
  }

  /**
   * @return file name portion of a URL..i.e. "/foo/baz.gif" would return "baz.gif"
   * 
   */
  private static String _getImageName(String imageURI)
  {
    if (imageURI == null)
      return null;
    
    int index = imageURI.lastIndexOf('/');
    // A name without a slash is already a file name.
    if (index == -1)
      return imageURI;
    
    return imageURI.substring(index+1);
  }

  private static boolean _isIconAvailable(String relativeIconURI)
  {
    return (_sAvailableIcons.containsKey(relativeIconURI));
  }

  private static void _setIconAvailable(String relativeIconURI)
  {
      _sAvailableIcons.put(relativeIconURI, Boolean.TRUE);
  }

  private void _writeIcon(
    RenderingContext context,
    String iconName,
    String iconURI
    ) throws IOException
  {
    // get the target
    InputStream targetStream = null;
    OutputStream stream = null;
    try
    {
      // Null means the cache file already exists on disk, so nothing is copied.
      stream = _getIconOutputStream(context, iconName);
      if (stream == null)
      {
        // the icon file already exists
        return;
      }

      targetStream = _getIconInputStream(context, iconURI);
      // A missing resource was already logged; nothing is copied.
      if (targetStream == null)
        return;

      // we have our streams, now just copy the data
      // over
      byte[] buff = new byte[1024];
      int numBytes = 0;
      // read returns -1 only at end of stream, so every chunk of up to 1024 bytes is written.
      while ((numBytes = targetStream.read(buff)) >= 0)
      {
        stream.write(buff, 0, numBytes);
      }
    }


    finally
    {
      // The streams are closed in finally so they are released even when the copy throws.
      if (targetStream != null)
        targetStream.close();

      if (stream != null)
        stream.close();
    }
      
  }

  private InputStream _getIconInputStream(
    RenderingContext context,
    String iconURI
    ) throws IOException
  {
    // The resource is looked up by its full relative path through the class loader.
    InputStream stream = ClassLoaderUtils.getResourceAsStream(iconURI);

    if (stream == null)
    {
      context.getErrorLog().log("Could not load icon " + iconURI,
                                null,
                                1);
    }
    
    return stream;
  }


  private OutputStream _getIconOutputStream(
    RenderingContext context,
    String iconName
    ) 
    throws IOException
  {
    // get the physical path where the icons are being cached;
    // this is distinct from the relative URI, which is
    // the image root URI configured by the user (i.e.,
    // it could be something like http://myserver.example/mycontext +
    // /plugins/cabo/images).
    String cacheRoot = _getImageCachePath(context);

    String laf = _getLookAndFeelId(context);
    // The on-disk layout matches the target URI: cache path, then laf id, then icon name. The
    // directory is created on first use.
    File lafDir = new File(cacheRoot, laf);
    if (!lafDir.exists())
      lafDir.mkdirs();

    // now we have the parent directory of the icon
    File targetFile = new File(lafDir, iconName);
    // An existing file is never overwritten, so a changed resource is not recopied while the old
    // file remains.
    if (targetFile.exists())
    {
      return null;
    }

    return new FileOutputStream(targetFile);
  }

  private String _getImageName(RenderingContext context)
  {
    // Without a right-to-left name, the left-to-right name is used on every page.
    if (_rtlName == null || !__isRightToLeft(context))
      return _name;
    else
      return _rtlName;
  }

  private static String _getImageCachePath(RenderingContext context)
  {
    // The context path goes to Configuration.getPath, which yields a file system path, unlike the
    // URL used for the target URI.
    String appRoot = (String)
      context.getProperty("http://xmlns.oracle.com/uix/ui",
                          RenderingContext.CONTEXT_PATH_PROPERTY);

    Configuration config =  context.getConfiguration();

    return config.getPath(Configuration.IMAGES_CACHE_DIRECTORY, appRoot);
  }

  private static String _getLookAndFeelId(RenderingContext context)
  {
    String id = context.getLookAndFeel().getId();
    // The default keeps both the target URI and the cache directory name non-null.
    if (id == null)
    {
      // use a suitable default if the look and feel has no id
      id = "laf";
    }

    return id;
  }

  private String _name;
  private String _rtlName;
  /**
   * Shared by all instances and all looks and feels. Keys are full target URIs, values are always
   * Boolean.TRUE, and entries are never removed.
   */
  private static OptimisticHashMap _sAvailableIcons =
    new OptimisticHashMap();

  private static final NameResolver _RESOLVER =
    new ClassResourceNameResolver(null);
}
