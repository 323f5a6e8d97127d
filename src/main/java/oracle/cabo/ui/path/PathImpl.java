/*
 * Records a route down a UINode tree as a list of steps, each an Integer child position or a
 * String child name. A search pushes steps with add as it descends and pops them with
 * removeLastElement as it backs out. followPath replays all or part of the route from a node.
 * clone snapshots the current route, so later pushes and pops leave the snapshot unchanged.
 */
package oracle.cabo.ui.path;

import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A mutable Path: a list of indexed-child positions and named-child names,
 * grown and shrunk as a search walks a tree.
 */
public class PathImpl implements Path
{
  /**
   * Creates an empty path.
   */
  public PathImpl()
  {
    _elements = new Vector();
  }

  /**
   * Adds a step to the indexed child at <code>index</code>.
   */
  public void add(int index)
  {
    _elements.addElement(new Integer(index));
  }

  /**
   * Adds a step to the named child <code>name</code>.
   */
  public void add(String name)
  {
    _elements.addElement(name);
  }

  /**
   * Removes the last step of the path.
   */
  public void removeLastElement()
  {
    // The path must not be empty; otherwise the index is -1 and Vector throws.
    _elements.removeElementAt(_elements.size() - 1);
  }

  /**
   * Follows <code>count</code> steps, starting at step
   * <code>startIndex</code>, from <code>node</code>; returns null as soon
   * as a step has no child, or if the range lies outside the path.
   */
  public UINode followPath(
    RenderingContext context,
    UINode           node,
    int              startIndex,
    int              count)
  {
    int end = startIndex + count;
    // Example: with steps [0, start, 2], startIndex 1 and count 2 follow "start" and then child 2;
    // startIndex 2 and count 2 give end 4, past the three steps, so the result is null.
    if ((startIndex < 0) || (count < 0) || (end > _elements.size()))
      return null;

    for (int i = startIndex; (i < end) && (node != null); i++)
    {
      Object element = _elements.elementAt(i);
      if (element instanceof String)
        node = node.getNamedChild(context, (String)element);
      else
      {
        int index = ((Integer)element).intValue();
        // An index at or past the child count gives null, which ends the loop.
        node = (index < node.getIndexedChildCount(context))
                 ? node.getIndexedChild(context, index)
                 : null;
      }
    }

    return node;
  }

  /**
   * Follows the whole path from <code>node</code>.
   */
  public UINode followPath(RenderingContext context, UINode node)
  {
    return followPath(context, node, 0, _elements.size());
  }

  /**
   * Returns the number of steps.
   */
  public int getElementCount()
  {
    return _elements.size();
  }

  /**
   * Returns true if the step at <code>index</code> is a named child.
   */
  public boolean isElementNamed(int index)
  {
    // Check this first: getElementIndex and getElementName cast the step and throw
    // ClassCastException on the other kind.
    return (_elements.elementAt(index) instanceof String);
  }

  /**
   * Returns the indexed-child position of the step at <code>index</code>.
   */
  public int getElementIndex(int index)
  {
    return ((Integer)_elements.elementAt(index)).intValue();
  }

  /**
   * Returns the named-child name of the step at <code>index</code>.
   */
  public String getElementName(int index)
  {
    return (String)_elements.elementAt(index);
  }

  /**
   * Returns a copy that later changes to this path do not affect.
   */
  public Object clone()
  {
    PathImpl path = new PathImpl();
    path._elements = (Vector)_elements.clone();
    return path;
  }

  /**
   * Returns the steps as text, such as "[0, start, 2]".
   */
  public String toString()
  {
    return _elements.toString();
  }

  private Vector _elements;
}
