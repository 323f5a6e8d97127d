/*
 * Keeps nodes in an ArrayList and answers size and lookup without consulting the RenderingContext,
 * so every render gets the same nodes. The mutators work directly on the list, and clone gives the
 * copy its own list so that later edits to either list do not reach the other.
 */
package oracle.cabo.ui.collection;

import java.util.ArrayList;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A UINodeList that holds its nodes in an array; the nodes do not depend on
 * the RenderingContext.
 */
public class ArrayUINodeList implements UINodeList
{
  /**
   * Creates an empty list.
   */
  public ArrayUINodeList()
  {
    _nodes = new ArrayList();
  }

  /**
   * Creates an empty list with room for the given number of nodes.
   */
  public ArrayUINodeList(int initialCapacity)
  {
    // A negative capacity, such as one less than an empty count, is taken as none.
    _nodes = new ArrayList((initialCapacity > 0) ? initialCapacity : 0);
  }

  /**
   * Returns the number of nodes; the context is not used.
   */
  public int size(RenderingContext context)
  {
    return _nodes.size();
  }

  /**
   * Returns the node at the index; the context is not used.
   */
  public UINode getUINode(RenderingContext context, int index)
  {
    // An index outside 0 to size-1 throws IndexOutOfBoundsException from the list.
    return (UINode)_nodes.get(index);
  }

  /**
   * Replaces the node at the index and returns the node it replaced.
   */
  public UINode setUINode(int index, UINode node)
  {
    return (UINode)_nodes.set(index, node);
  }

  /**
   * Inserts the node at the index, moving later nodes up by one.
   */
  public void addUINode(int index, UINode node)
  {
    // The index may equal the size, which appends; in a list of 2 nodes, index 2 adds a third.
    _nodes.add(index, node);
  }

  /**
   * Appends the node at the end of the list.
   */
  public void addUINode(UINode node)
  {
    _nodes.add(node);
  }

  /**
   * Removes the node at the index and returns it.
   */
  public UINode removeUINode(int index)
  {
    return (UINode)_nodes.remove(index);
  }

  /**
   * Removes all nodes from the list.
   */
  public void clearUINodes()
  {
    _nodes.clear();
  }

  /**
   * Returns a copy holding the same nodes in its own array.
   */
  public Object clone()
  {
    try
    {
      ArrayUINodeList list = (ArrayUINodeList)super.clone();
      // super.clone shares the list reference, so a new ArrayList is made here; the nodes inside
      // it are still the same objects in both lists.
      list._nodes = new ArrayList(_nodes);
      return list;
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError();
    }
  }

  private ArrayList _nodes;
}
