/*
 * Wraps one painter in a border. getPreferredSize adds the subclass's insets to the wrapped
 * painter's size, and paint draws the border over the full rectangle before letting the wrapped
 * painter draw in what the insets leave. Subclasses supply getOwnInsets and paintBorder. Both
 * methods ask for the insets afresh on each call, so size and drawing agree only while
 * getOwnInsets gives the same answer for a given context.
 */
package oracle.cabo.image.painter;

import java.awt.Dimension;
import java.awt.Graphics;

/**
 * A painter that draws a border and, inside its insets, the painter it
 * wraps.
 */
public abstract class AbstractBorderPainter implements Painter
{
  /**
   * Creates a border around the given painter, or an empty border if it is
   * null.
   */
  protected AbstractBorderPainter(Painter wrappedPainter)
  {
    _wrappedPainter = wrappedPainter;
  }

  /**
   * Returns the size of the wrapped painter plus the insets.
   */
  public Dimension getPreferredSize(PaintContext context)
  {
    ImmInsets insets = getOwnInsets(context);
    // With no wrapped painter only the insets count: insets of 2 on every side give a preferred
    // size of 4x4.
    Dimension size = (_wrappedPainter == null) ?
                       new Dimension(0, 0) :
                       _wrappedPainter.getPreferredSize(context);

    return new Dimension(size.width + insets.left + insets.right,
                         size.height + insets.top + insets.bottom);
  }

  /**
   * Draws the border over the whole rectangle, then the wrapped painter
   * inside the insets.
   */
  public void paint(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height)
  {
    // The border goes down first so that the wrapped painter draws on top of it.
    paintBorder(context, g, x, y, width, height);

    if (_wrappedPainter != null)
    {
      ImmInsets insets = getOwnInsets(context);
      _wrappedPainter.paint(context, g,
                            x + insets.left,
                            y + insets.top,
                            width - insets.left - insets.right,
                            height - insets.top - insets.bottom);
    }
  }

  /**
   * Returns the room the border takes on each side.
   */
  protected abstract ImmInsets getOwnInsets(PaintContext context);

  /**
   * Draws the border into the rectangle.
   */
  protected abstract void paintBorder(
    PaintContext context,
    Graphics     g,
    int          x,
    int          y,
    int          width,
    int          height);

  private final Painter _wrappedPainter;
}
