package oracle.cabo.ui.xml.parse;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.collection.UINodeListProxy;

/**
 * UINodeList subclass which implements rendering traversal.
 *
 */
abstract class WalkableUINodeList
  extends UINodeListProxy
{
  public WalkableUINodeList(UINodeList nodes)
  {
    // A null list is rejected with IllegalArgumentException, unlike the NullPointerException
    // thrown by WalkableUINode.
    if (nodes == null)
      throw new IllegalArgumentException();

    _baseNodes = nodes;
  }
  
  /**
   * Gets a UINode from this list.  The node returned by
   * getBaseUINode() is wrapped in a walkable node when a Walker
   * exists for the index; otherwise it is returned as is.
   */
  public UINode getUINode(
    RenderingContext context, 
    int index)
  {
    // A missing node is returned as null without consulting the walker.
    UINode base = getBaseUINode(context, index);
    if (base == null)
      return null;

    Walker walker = getWalker(context, index);
    // With no walker for this index, the base node is returned unwrapped.
    if (walker == null)
      return base;

    return getWalkableUINode(context, base, walker);
  }

  public Object clone()
  {
    WalkableUINodeList clone = (WalkableUINodeList) super.clone();
    // The base list is cloned too, so the copy does not share it with the original.
    clone._baseNodes = (UINodeList) (clone._baseNodes.clone());
    return clone;
  }
  
  protected abstract Walker getWalker(RenderingContext context, int index);
  
  protected UINode getWalkableUINode(RenderingContext context,
          UINode base, Walker walker)
  { 
    return new WalkableUINode(base, walker);
  }

  protected UINode getBaseUINode(RenderingContext context, int index)
  {
    // Reads through the proxy superclass, bypassing this class's walker wrapping.
    return super.getUINode(context, index);
  }

  protected final UINodeList getUINodeList(RenderingContext context)
  {
    return _baseNodes;
  }

  private UINodeList _baseNodes;
}
