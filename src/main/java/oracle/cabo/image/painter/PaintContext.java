package oracle.cabo.image.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;

/**
 * What painters draw with: colors, state, reading direction and the data
 * of the image.
 */
public interface PaintContext
{
  /**
   * Key of the paint data holding the java.awt.Image to draw.
   */
  public static final Object IMAGE_KEY = "image";

  /**
   * Bit of the paint state set for an active (selected) item.
   */
  public static final int STATE_ACTIVE = 1;

  /**
   * Bit of the paint state set for a disabled item.
   */
  public static final int STATE_DISABLED = 2;

  /**
   * Returns the paint state, a combination of the STATE_ bits.
   */
  public int getPaintState();

  /**
   * Returns the color to draw with.
   */
  public Color getPaintForeground();

  /**
   * Returns the color to fill with.
   */
  public Color getPaintBackground();

  /**
   * Returns the data stored under the key, such as IMAGE_KEY or a key of
   * ImageConstants, or null.
   */
  public Object getPaintData(Object key);

  /**
   * Returns the observer for drawing and measuring images.
   */
  public ImageObserver getImageObserver();

  /**
   * Returns the reading direction: 2 for right-to-left, 1 for
   * left-to-right.
   */
  public int getReadingDirection();

  /**
   * Returns the metrics of a font as text is drawn in the image.
   */
  public FontMetrics getFontMetrics(Font font);
}
