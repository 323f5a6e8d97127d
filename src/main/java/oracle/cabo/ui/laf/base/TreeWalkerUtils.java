/*
 * Walks a node tree depth first, handing one state object from visit to visit. A single mutable
 * path always names the node being visited, relative to the start node. walkTree decides whether
 * the start node itself is visited, and _walkNode visits a node and asks the walker whether to
 * descend. _walkChildren then takes the indexed children in index order, followed by the named
 * children in the order their names are enumerated.
 */
package oracle.cabo.ui.laf.base;

import java.io.IOException;

import java.util.Enumeration;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.path.PathImpl;

/**
 * Walks a tree of nodes in document order with a TreeWalker.
 */
public class TreeWalkerUtils
{
  /**
   * Walks the tree under the node: each node is visited before its indexed
   * children, then its named children, those children being walked only if
   * the walker says so.  Returns the state after the last node visited.
   * @param state the state handed to the first node visited
   * @param skipRoot true to visit only the descendants of the node
   * @exception IOException if the walker writes and fails
   */
  public static Object walkTree(
    RenderingContext context,
    UINode           node,
    TreeWalker       walker,
    Object           state,
    boolean          skipRoot
    ) throws IOException
  {
    // One PathImpl serves the whole walk: each child's step is added before the child is visited
    // and removed after, so a walker that keeps the path object sees it change.
    PathImpl path = new PathImpl();
    if (skipRoot)
      return _walkChildren(context, node, walker, state, path);

    return _walkNode(context, node, walker, state, path);
  }

  private static Object _walkNode(
    RenderingContext context,
    UINode           node,
    TreeWalker       walker,
    Object           state,
    PathImpl         path
    ) throws IOException
  {
    state = walker.walkNode(context, node, state, path);
    // The state returned by walkNode is the one that both the children check and the subtree
    // receive; when the walker declines, that state is returned unchanged.
    if (walker.walkChildren(context, node, state, path))
      state = _walkChildren(context, node, walker, state, path);

    return state;
  }

  private static Object _walkChildren(
    RenderingContext context,
    UINode           node,
    TreeWalker       walker,
    Object           state,
    PathImpl         path
    ) throws IOException
  {
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if (child != null)
      {
        // Null children are skipped but still counted by i, so the path step is the child's real
        // index: with children [x, null, y], y is reached by step 2.
        path.add(i);
        state = _walkNode(context, child, walker, state, path);
        path.removeLastElement();
      }
    }

    Enumeration names = node.getChildNames(context);
    if (names != null)
    {
      while (names.hasMoreElements())
      {
        String name = (String)names.nextElement();
        UINode child = node.getNamedChild(context, name);
        if (child != null)
        {
          path.add(name);
          state = _walkNode(context, child, walker, state, path);
          path.removeLastElement();
        }
      }
    }

    return state;
  }

  private TreeWalkerUtils()
  {
  }
}
