package oracle.cabo.ui.composite;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeUINodeList;

/**
 * UINodeList implementation that retrieves children of the root node.
 */
public class RootUINodeList extends UINodeUINodeList
{
  /**
   * Factory method to retrieve a map for a child of the root node.
   *
   * @return node list
   */
  public static RootUINodeList getNodeList()
  {
    return _INSTANCE;
  }

  protected RootUINodeList()
  {
    super();
  }

  /**
   * Returns the root node of the current UIX node.
   *
   * @param arc RenderingContext
   * @return UINode
   */
  protected UINode getUINode(RenderingContext arc)
  {
    // The root is the innermost ancestor node of the parent context.
    if (arc != null)
      return arc.getParentContext().getAncestorNode(0);

    return null;
  }

  protected RenderingContext getRenderingContext(RenderingContext context)
  {
    // The root's children are rendered one level up, in the parent context.
    if (context == null)
      return null;
    else
      return context.getParentContext();
  }

  public UINode getUINode(RenderingContext context, int index)
  {
    // Every index gives a ContextPoppingUINode for that index; the context is not consulted.
    return ContextPoppingUINode.getUINode(index);
  }

  private static final RootUINodeList  _INSTANCE =
    new RootUINodeList();
}
