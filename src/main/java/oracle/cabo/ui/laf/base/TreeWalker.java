package oracle.cabo.ui.laf.base;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.path.Path;

/**
 * Visits the nodes of a tree that TreeWalkerUtils.walkTree() walks, with a
 * state handed from each node visited to the next.
 */
public interface TreeWalker
{
  /**
   * Visits a node and returns the state for the nodes visited after it.
   * @param pathToNode the path from the root of the walk to the node
   * @exception IOException if the visit writes and fails
   */
  public Object walkNode(
    RenderingContext context,
    UINode           node,
    Object           state,
    Path             pathToNode
    ) throws IOException;

  /**
   * Returns true if the children of the node are walked.
   */
  public boolean walkChildren(
    RenderingContext context,
    UINode           node,
    Object           state,
    Path             pathToNode);
}
