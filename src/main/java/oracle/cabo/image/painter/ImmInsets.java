/*
 * Holds four final inset values in the top, left, bottom, right order of java.awt.Insets. Border
 * painters return them from getOwnInsets and read the public fields directly. Nothing checks the
 * values, so negatives pass through.
 */
package oracle.cabo.image.painter;

/**
 * Insets that cannot change.
 */
public class ImmInsets
{
  /**
   * Creates the insets, in the order of java.awt.Insets.
   */
  public ImmInsets(
    int top,
    int left,
    int bottom,
    int right)
  {
    this.top = top;
    this.left = left;
    this.bottom = bottom;
    this.right = right;
  }

  /**
   * Returns the four sides.
   */
  public String toString()
  {
    return "ImmInsets[top=" + top + ",left=" + left +
           ",bottom=" + bottom + ",right=" + right + "]";
  }

  /**
   * The inset at the top.
   */
  public final int top;

  /**
   * The inset on the left.
   */
  public final int left;

  /**
   * The inset at the bottom.
   */
  public final int bottom;

  /**
   * The inset on the right.
   */
  public final int right;
}
