package oracle.cabo.ui.path;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Abstract implementation of a Path which has two subpaths.
 */
public abstract class AbstractCompositePath implements Path
{
  /**
   * The first path element.
   */
  protected abstract Path getStartPath();

  /**
   * The last path element.
   */
  protected abstract Path getEndPath();

  /**  
   * Follows a path from a top-level UINode
   * @param context the rendering context
   * @param node the UINode to start the search from
   * @param startIndex the node in the path to start with.
   * @param count the number of path elements to follow.
   * @return null if a child node could not be found at
   *   the given location in the path, or the found node
   *   at the end of the path if all of the steps
   *   could be followed.
   */
  public UINode followPath(
    RenderingContext context,
    UINode           node,
    int              startIndex,
    int              count)
  {
    Path startPath = getStartPath();
    Path endPath   = getEndPath();

    int startLen = startPath.getElementCount();
    int endLen = endPath.getElementCount();
    int len = startLen + endLen;

    int start = (startIndex < 0)
                ? len + startIndex
                : startIndex;

    int end = start + count;

    // Negative counts, starts before the path and ranges running past the combined length all give
    // null, the same result as a step with no child.
    if (
      (count < 0) ||
      (start < 0) ||
      (end > len))
      return null;

    if (end < startLen)
    {
      // scenario: This path is "/a/b/c/d/e", start is +1,
      //   end is +2, startPath is "/a/b/c/d", endPath
      //   is "e".
      // Since the end is fully contained within the startPath,
      // only the startPath needs to be followed.
      return startPath.followPath(context, node, start, count);
    }

    // If the startPath was successfully followed fully
    // (or not at all), then continue
    if ((start < startLen) &&
        ((node = startPath.followPath(context, node, start, startLen - start)) == null))
      return null;

    int endStart = Math.max(0, start - startLen);
    return endPath.followPath(context, node, endStart, end - startLen - endStart);
  }

  /**  
   * Follows a path from a top-level UINode.  Equivalent to
   * followPath(context, node, 0, getElementCount()).
   * @param context the rendering context
   * @param node the UINode to start the search from
   * @return null if a child node could not be found at
   *   the given location in the path, or the found node
   *   at the end of the path if all of the steps
   *   could be followed.
   */
  public final UINode followPath(RenderingContext context, UINode node)
  {
    return followPath(context, node, 0, getElementCount());
  }

  /**  
   * The number of elements in this path.
   */
  public int getElementCount()
  {
    // The length is recomputed from both subpaths on every call, so a change in either subpath
    // shows up here.
    return getStartPath().getElementCount() +
           getEndPath().getElementCount();
  }

  /**  
   * @return TRUE if the element at <code>index</code> 
   *   was specified by a name, or FALSE is the element
   *   was specified by an integer index.
   * @throws IndexOutOfBoundsException if <code>index</code>
   *   is invalid.
   */
  public boolean isElementNamed(int index)
  {
    // Negative indices count back from the end: with 5 elements, -1 becomes 4. Indices below the
    // start path's length go to it; the rest are shifted down by that length, so with a start
    // length of 4, index 4 reads end element 0.
    index = _normalizeIndex(index);

    Path start = getStartPath();
    int len = start.getElementCount();
    if (len > index)
      return start.isElementNamed(index);

    return getEndPath().isElementNamed(index - len);
  }

  /**  
   * @param index the element to find.
   * @return the element at the given index.
   * @throws IndexOutOfBoundsException if <code>index</code>
   *   is invalid.
   */
  public int getElementIndex(int index)
  {
    index = _normalizeIndex(index);

    Path start = getStartPath();
    int len = start.getElementCount();
    if (len > index)
      return start.getElementIndex(index);

    return getEndPath().getElementIndex(index - len);
  }

  /**  
   * @param index the element to find.
   * @return the element at the given index.
   * @throws IndexOutOfBoundsException if <code>index</code>
   *   is invalid.
   */
  public String getElementName(int index)
  {
    index = _normalizeIndex(index);

    Path start = getStartPath();
    int len = start.getElementCount();
    if (len > index)
      return start.getElementName(index);

    return getEndPath().getElementName(index - len);
  }

  public String toString()
  {
    StringBuffer buffer = new StringBuffer("CompositePath[");
    buffer.append(getStartPath());
    buffer.append(',');
    buffer.append(getEndPath());
    buffer.append(']');

    return new String(buffer);
  }

  /**
   * Subclasses must implement clone().
   */  
  public abstract Object clone();

  /**
   * A correct clone() implementation.
   */
  protected final Object cloneHelper()
  {
    try
    {
      // Path extends Cloneable, so Object.clone does not throw here and the catch only satisfies
      // the checked exception. The copy is shallow, and the subpaths are shared with the original.
      return super.clone();
    }
    catch (CloneNotSupportedException cnse)
    {
      // shouldn't happen
      throw new IllegalStateException();
    }
  }

  // Ensures that an index is "normalized" (always positive)
  private int _normalizeIndex(int index)
  {
    // The index wraps only once: an index below -getElementCount() stays negative and is passed on
    // to the start path as is.
    return (index < 0) ? getElementCount() + index
                       : index;
  }
}
