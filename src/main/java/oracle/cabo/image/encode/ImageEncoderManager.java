/*
 * Maps MIME types to ImageEncoder objects and to file extensions, kept in two tables that
 * registerImageEncoder always fills together, so a registered type answers both lookups. The
 * shared default manager is built once, during class initialization, with GIF and PNG encoders.
 * Each of these is an ImageIOEncoder that turns any AWT Image into a BufferedImage and hands it to
 * the javax.imageio writer for its format name.
 */
package oracle.cabo.image.encode;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Hashtable;

import javax.imageio.ImageIO;

import oracle.cabo.image.painter.ImageLoader;
import oracle.cabo.image.painter.ImageUtils;

/**
 * Finds the ImageEncoder and file extension of a MIME type; the default
 * manager knows "image/gif" and "image/png", written by javax.imageio.
 */
public class ImageEncoderManager
{
  /**
   * Returns the shared manager of the GIF and PNG encoders.
   */
  public static ImageEncoderManager getDefaultImageEncoderManager()
  {
    // There is one instance for every caller, so an encoder registered here is seen by all users
    // of the default manager.
    return _sDefaultManager;
  }

  /**
   * Creates a manager without encoders.
   */
  public ImageEncoderManager()
  {
  }

  /**
   * Registers the encoder of a MIME type and the extension, such as
   * ".gif", of its files.
   */
  public void registerImageEncoder(
    String       mimeType,
    String       extension,
    ImageEncoder encoder)
  {
    // Hashtable rejects null keys and values with NullPointerException, so the MIME type,
    // extension and encoder must all be given. Registering a type again replaces both its encoder
    // and its extension.
    _encoders.put(mimeType, encoder);
    _extensions.put(mimeType, extension);
  }

  /**
   * Returns the encoder of the MIME type, or null.
   */
  public ImageEncoder getImageEncoder(String mimeType)
  {
    return (ImageEncoder)_encoders.get(mimeType);
  }

  /**
   * Returns the file extension of the MIME type, starting with '.', or
   * null.
   */
  public String getImageExtension(String mimeType)
  {
    return (String)_extensions.get(mimeType);
  }

  // An encoder handing on to the javax.imageio writer of a format
  private static class ImageIOEncoder implements ImageEncoder
  {
    public ImageIOEncoder(String formatName)
    {
      _formatName = formatName;
    }

    public void encodeImage(
      Image        image,
      OutputStream out) throws IOException
    {
      // ImageIO.write returns false rather than throwing when no installed writer handles the
      // format name, so that case is turned into an IOException here.
      if (!ImageIO.write(_toBufferedImage(image), _formatName, out))
        throw new IOException("No writer for " + _formatName + " images");
    }

    private static BufferedImage _toBufferedImage(Image image) throws IOException
    {
      // A BufferedImage is written as it is, with no copy.
      if (image instanceof BufferedImage)
        return (BufferedImage)image;

      // The image must be fully loaded before its width and height are known. ImageLoader then
      // serves as the observer for the size queries and the drawing into the ARGB copy.
      if (!ImageUtils.loadImage(image))
        throw new IOException("The image could not be loaded");

      ImageLoader loader = new ImageLoader(image);
      BufferedImage copy = new BufferedImage(image.getWidth(loader),
                                             image.getHeight(loader),
                                             BufferedImage.TYPE_INT_ARGB);
      Graphics g = copy.createGraphics();
      g.drawImage(image, 0, 0, loader);
      g.dispose();
      return copy;
    }

    private final String _formatName;
  }

  private static ImageEncoderManager _createDefaultManager()
  {
    ImageEncoderManager manager = new ImageEncoderManager();
    manager.registerImageEncoder("image/gif", ".gif", new ImageIOEncoder("gif"));
    manager.registerImageEncoder("image/png", ".png", new ImageIOEncoder("png"));
    return manager;
  }

  private final Hashtable _encoders = new Hashtable();
  private final Hashtable _extensions = new Hashtable();

  private static final ImageEncoderManager _sDefaultManager = _createDefaultManager();
}
