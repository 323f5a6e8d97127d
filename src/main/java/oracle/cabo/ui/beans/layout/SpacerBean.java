/*
 * Holds a spacer's width and height as boxed Integer attributes, written through
 * IntegerUtils.getInteger and read back with resolveInteger; static pairs do the same on any
 * MutableUINode.
 */
package oracle.cabo.ui.beans.layout;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for an empty space of a given width and height in pixels.
 */
public class SpacerBean extends MarlinBean
{
  /**
   * Creates a spacer bean of no set size.
   */
  public SpacerBean()
  {
    super("spacer");
  }

  /**
   * Creates a spacer bean of the given width and height.
   */
  public SpacerBean(
    int width,
    int height)
  {
    // this() has to come first so the node gets its local name; both sizes are then stored through
    // the same setters the public API uses.
    this();
    setWidth(width);
    setHeight(height);
  }

  /**
   * Returns the width in pixels, 0 if not set.
   */
  public final int getWidth()
  {
    // An unset width reads as 0, the same value SpacerBean(0, h) would store, so unset and zero
    // look alike.
    return resolveInteger(getAttributeValue(WIDTH_ATTR));
  }

  /**
   * Sets the width in pixels.
   */
  public final void setWidth(
    int width)
  {
    setAttributeValue(WIDTH_ATTR, IntegerUtils.getInteger(width));
  }

  /**
   * Returns the height in pixels, 0 if not set.
   */
  public final int getHeight()
  {
    return resolveInteger(getAttributeValue(HEIGHT_ATTR));
  }

  /**
   * Sets the height in pixels.
   */
  public final void setHeight(
    int height)
  {
    setAttributeValue(HEIGHT_ATTR, IntegerUtils.getInteger(height));
  }

  /**
   * Returns the spacer width of any node.
   */
  public static int getWidth(
    MutableUINode node)
  {
    // Reads through the lookup form that takes null as its first argument, and gives 0 when unset,
    // as getWidth does.
    return resolveInteger(node.getAttributeValue(null, WIDTH_ATTR));
  }

  /**
   * Sets the spacer width of any node.
   */
  public static void setWidth(
    MutableUINode node,
    int           width)
  {
    node.setAttributeValue(WIDTH_ATTR, IntegerUtils.getInteger(width));
  }

  /**
   * Returns the spacer height of any node.
   */
  public static int getHeight(
    MutableUINode node)
  {
    return resolveInteger(node.getAttributeValue(null, HEIGHT_ATTR));
  }

  /**
   * Sets the spacer height of any node.
   */
  public static void setHeight(
    MutableUINode node,
    int           height)
  {
    node.setAttributeValue(HEIGHT_ATTR, IntegerUtils.getInteger(height));
  }
}
