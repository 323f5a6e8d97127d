/*
 * Mirrors an image horizontally as it streams from an ImageProducer to its consumer. setDimensions
 * records the width, and the producer protocol delivers it before any pixels. Both setPixels forms
 * reverse each row of a rectangle and send it to the mirrored position, one row at a time.
 */
package oracle.cabo.image.laf.browser;

import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageFilter;

/**
 * An image filter that mirrors an image from left to right.
 */
public class MirrorImageFilter extends ImageFilter
{
  /**
   * Creates the filter.
   */
  public MirrorImageFilter()
  {
  }

  /**
   * Records the width the pixels are mirrored in.
   */
  public void setDimensions(int width, int height)
  {
    _width = width;
    super.setDimensions(width, height);
  }

  /**
   * Passes the hints on, except that pixels no longer come left to right.
   */
  public void setHints(int hints)
  {
    // The rows of a rectangle are sent at their mirrored position, so consumers must not assume
    // left-to-right delivery.
    super.setHints(hints & ~ImageConsumer.TOPDOWNLEFTRIGHT);
  }

  /**
   * Delivers each row of the rectangle mirrored.
   */
  public void setPixels(
    int        x,
    int        y,
    int        w,
    int        h,
    ColorModel model,
    byte[]     pixels,
    int        off,
    int        scansize)
  {
    byte[] row = new byte[w];
    for (int j = 0; j < h; j++)
    {
      int start = off + j * scansize;
      for (int i = 0; i < w; i++)
        row[w - 1 - i] = pixels[start + i];

      // Columns x to x + w - 1 land at _width - x - w onward. With a width of 10, x of 2 and w of
      // 3, the row goes to columns 5 to 7.
      consumer.setPixels(_width - x - w, y + j, w, 1, model, row, 0, w);
    }
  }

  /**
   * Delivers each row of the rectangle mirrored.
   */
  public void setPixels(
    int        x,
    int        y,
    int        w,
    int        h,
    ColorModel model,
    int[]      pixels,
    int        off,
    int        scansize)
  {
    int[] row = new int[w];
    for (int j = 0; j < h; j++)
    {
      int start = off + j * scansize;
      for (int i = 0; i < w; i++)
        row[w - 1 - i] = pixels[start + i];

      consumer.setPixels(_width - x - w, y + j, w, 1, model, row, 0, w);
    }
  }

  private int _width;
}
