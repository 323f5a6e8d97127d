package oracle.cabo.ui.xml.parse;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeProxy;

/**
 * UINodeProxy subclass which implements rendering traversal.
 *
 */
class WalkableUINode 
  extends UINodeProxy
{
  /**
   * Create a walkable UINode
   */
  public WalkableUINode(UINode baseNode, Walker walker)
  {
    // Both are required, because every delegated call uses the walker and the base node.
    if (baseNode == null || walker == null)
      throw new NullPointerException();
      
    _baseNode = baseNode;
    _walker = walker;
  }
  
  /**
   * Called when this node is to be rendered onto a RenderingContext.
   */ 
  public void render(RenderingContext context, UINode bean)
    throws IOException
  {
    Walker walker = getWalker();
    // Each delegated call is bracketed by prewalk and postwalk. They are not in a finally block,
    // so an exception from the delegate skips postwalk.
    walker.prewalk(context);
    // When this proxy is rendered as itself, the wrapped node is passed instead.
    super.render(context, 
      (bean == this) ? getUINode() : bean);
    walker.postwalk(context);
  }
  
  /**
   * Returns the specified attribute's value
   */ 
  public Object getAttributeValue(RenderingContext context, AttributeKey key)
  {
    Walker walker = getWalker();
    walker.prewalk(context);
    Object value = super.getAttributeValue(context, key);
    walker.postwalk(context);
    return value;
  }

  
  /**
   * Returns the total number of children on this UINode
   */ 
  public int getIndexedChildCount(RenderingContext context)
  {
    Walker walker = getWalker();
    walker.prewalk(context);
    int count = super.getIndexedChildCount(context);
    walker.postwalk(context);
    return count;
  }

  
  /**
   * Returns the indexed child at the specified index
   */
  public UINode getIndexedChild(RenderingContext context, int index)
  {
    Walker walker = getWalker();
    walker.prewalk(context);
    // Children are wrapped with the same walker so its setup also applies while descending. A null
    // child stays null.
    UINode child = getWalkableNode(
            context, 
            super.getIndexedChild(context, index), 
            walker);
    walker.postwalk(context);
    return child;
  }

  
  /**
   * Gets a named child from this UINode
   */ 
  public UINode getNamedChild(RenderingContext context, String name)
  {
    Walker walker = getWalker();
    walker.prewalk(context);
    UINode child = getWalkableNode(
              context, 
              super.getNamedChild(context, name), 
              walker);
    walker.postwalk(context);
    return child;
  }


  protected final UINode getUINode()
  {
    return _baseNode;
  }
  
  protected UINode getWalkableNode(RenderingContext context, 
              UINode base, Walker walker)
  {
    return (base == null) ? null : new WalkableUINode(base, walker);
  }
  
  protected final Walker getWalker()
  {
    return _walker;
  }
  
  private UINode _baseNode;
  private Walker _walker;
}
