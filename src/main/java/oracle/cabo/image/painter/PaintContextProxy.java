/*
 * Forwards every PaintContext call to the context returned by getPaintContext, which is asked
 * afresh on each call. A subclass may therefore switch the target between calls, or override just
 * the answers it changes, such as getPaintState, and inherit the rest. getPaintContext must not
 * return null, or every forwarded call throws a NullPointerException. Nor may it return this proxy
 * itself, which would recurse without end.
 */
package oracle.cabo.image.painter;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.ImageObserver;

/**
 * A PaintContext that hands every call on to another, for subclasses that
 * change some of the answers.
 */
public abstract class PaintContextProxy implements PaintContext
{
  /**
   * Hands getPaintState on to the wrapped context.
   */
  public int getPaintState()
  {
    return getPaintContext().getPaintState();
  }

  /**
   * Hands getPaintForeground on to the wrapped context.
   */
  public Color getPaintForeground()
  {
    return getPaintContext().getPaintForeground();
  }

  /**
   * Hands getPaintBackground on to the wrapped context.
   */
  public Color getPaintBackground()
  {
    return getPaintContext().getPaintBackground();
  }

  /**
   * Hands getPaintData on to the wrapped context.
   */
  public Object getPaintData(Object key)
  {
    return getPaintContext().getPaintData(key);
  }

  /**
   * Hands getImageObserver on to the wrapped context.
   */
  public ImageObserver getImageObserver()
  {
    return getPaintContext().getImageObserver();
  }

  /**
   * Hands getReadingDirection on to the wrapped context.
   */
  public int getReadingDirection()
  {
    return getPaintContext().getReadingDirection();
  }

  /**
   * Hands getFontMetrics on to the wrapped context.
   */
  public FontMetrics getFontMetrics(Font font)
  {
    return getPaintContext().getFontMetrics(font);
  }

  /**
   * Returns the wrapped context.
   */
  protected abstract PaintContext getPaintContext();
}
