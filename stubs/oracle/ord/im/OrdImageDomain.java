// Stand-in for the media (interMedia) domains of the data layer, not available from a registry:
// an image value.
package oracle.ord.im;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * An image; its size is read from the content.
 */
public class OrdImageDomain extends OrdMediaDomain
{
  /**
   * Returns the width in pixels, or 0 if the content is not an image that can be read.
   */
  public int getWidth()
  {
    _readSize();
    return _width;
  }

  /**
   * Returns the height in pixels, or 0 if the content is not an image that can be read.
   */
  public int getHeight()
  {
    _readSize();
    return _height;
  }

  @Override
  void contentChanged()
  {
    _sizeRead = false;
  }

  private void _readSize()
  {
    if (_sizeRead)
      return;

    _sizeRead = true;
    _width = 0;
    _height = 0;
    byte[] content = getContent();
    if (content == null)
      return;

    try
    {
      BufferedImage image = ImageIO.read(new ByteArrayInputStream(content));
      if (image != null)
      {
        _width = image.getWidth();
        _height = image.getHeight();
      }
    }
    catch (IOException e)
    {
      // Not an image that can be read: the size stays unknown
    }
  }

  private boolean _sizeRead;
  private int     _width;
  private int     _height;
}
