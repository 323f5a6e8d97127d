/*
 * Probes whether images can be drawn by creating a 1 by 1 offscreen image and a Graphics for it,
 * which needs no display. Any Throwable from the probe, Errors included, is logged when a log is
 * given and yields false.
 */
package oracle.cabo.style.util;

import java.awt.Graphics;
import java.awt.image.BufferedImage;

import oracle.cabo.share.error.ErrorLog;

/**
 * Tells whether images can be drawn.
 */
public class GraphicsUtils
{
  /**
   * Returns true if the JVM can draw into images, which it can without a
   * display too; if it cannot, the reason is logged.
   */
  public static boolean isGraphicalEnvironment(ErrorLog log)
  {
    try
    {
      BufferedImage image = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB);
      Graphics graphics = image.createGraphics();
      // The Graphics is released at once; the probe only needs it to be created.
      graphics.dispose();
      return true;
    }
    catch (Throwable t)
    {
      // e.g. an Error from a JVM without the graphics libraries
      if (log != null)
        log.log("Images cannot be drawn", t, 1);

      return false;
    }
  }

  /**
   * Holds static methods only, so it cannot be instantiated.
   */
  private GraphicsUtils()
  {
  }
}
