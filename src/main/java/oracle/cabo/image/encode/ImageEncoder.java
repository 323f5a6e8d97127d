package oracle.cabo.image.encode;

import java.awt.Image;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes images in one file format.
 */
public interface ImageEncoder
{
  /**
   * Writes the image to the stream, which is left open.
   * @exception IOException if the image cannot be written
   */
  public void encodeImage(
    Image        image,
    OutputStream out) throws IOException;
}
