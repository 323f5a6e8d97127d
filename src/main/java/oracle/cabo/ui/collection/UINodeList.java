package oracle.cabo.ui.collection;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * An ordered list of UINodes, used to hold the indexed children of a node;
 * the nodes may depend on the RenderingContext they are read with.
 */
public interface UINodeList extends Cloneable
{
  /**
   * Returns the number of nodes in the list for the given context.
   */
  public int size(RenderingContext context);

  /**
   * Returns the node at the zero-based index for the given context.
   */
  public UINode getUINode(RenderingContext context, int index);

  /**
   * Replaces the node at the index and returns the node it replaced.
   */
  public UINode setUINode(int index, UINode node);

  /**
   * Inserts the node at the index, moving later nodes up by one.
   */
  public void addUINode(int index, UINode node);

  /**
   * Appends the node at the end of the list.
   */
  public void addUINode(UINode node);

  /**
   * Removes the node at the index and returns it.
   */
  public UINode removeUINode(int index);

  /**
   * Removes all nodes from the list.
   */
  public void clearUINodes();

  /**
   * Returns a copy of the list; adding or removing nodes in the copy leaves
   * this list unchanged.
   */
  public Object clone();
}
