package oracle.cabo.image.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * Draws a part of a generated image.
 */
public interface Painter
{
  /**
   * Returns the size the painter needs.
   */
  public Dimension getPreferredSize(PaintContext context);

  /**
   * Draws into the given rectangle of the graphics.
   */
  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height);
}
