package oracle.cabo.ui.beans.include;

import java.util.Enumeration;

import oracle.bali.share.collection.CompoundEnumeration;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeProxy;

/**
 * Merges an "include" node (_base) with the node it names (_included). The include node's
 * attributes, named children and indexed children win, and the included node fills the gaps.
 */
class IncludeNodeProxy extends UINodeProxy
{
  /**
   * Returns a UINode proxy that provides access to the "include"d
   * UINode instance instead of the original "include" UINode.
   * @param arc the RenderingContext for this include
   * @param uinode a UINode instance
   * @return a non-null UINode instance
   * @throws NullPointerException if "uinode" is null
   */
  public static UINode getIncludeNodeProxy(
    RenderingContext arc,
    UINode           uinode)
  {
    UINode inode = _getIncludedNode(arc, uinode);

    // If the node attribute is unset or does not resolve to a UINode, the include node itself is
    // returned, not a proxy.
    return (inode == null) ? uinode : new IncludeNodeProxy(inode, uinode);
  }

  @Override
  public int getIndexedChildCount(RenderingContext arc)
  {
    // indexed children of the "include" UINode take precedence over
    // those of the included UINode
    int baseCount = _base.getIndexedChildCount(arc);

    // Indexed children are all-or-nothing, not merged. An include node with 2 children over an
    // included node with 5 reports 2.
    return (baseCount > 0) ? baseCount : super.getIndexedChildCount(arc);
  }

  @Override
  public UINode getIndexedChild(
    RenderingContext arc,
    int index)
  {
    // see comments in getIndexedChildCount
    return (_base.getIndexedChildCount(arc) > 0) ? _base.getIndexedChild(arc, index) :
                                                   super.getIndexedChild(arc, index) ;
  }

  @Override
  public UINode getNamedChild(
    RenderingContext arc,
    String name)
  {
    UINode child = _base.getNamedChild(arc, name);

    return (child != null) ? child : super.getNamedChild(arc, name);
  }

  @Override
  public Enumeration getChildNames(RenderingContext arc)
  {
    return CompoundEnumeration.createEnumeration(_base.getChildNames(arc),
                                                 super.getChildNames(arc));
  }

  @Override
  public Object getAttributeValue(
    RenderingContext arc,
    AttributeKey     attrKey)
  {
    // A null value counts as unset and falls through to the included node. NODE_ATTR is always
    // answered by the include node, since that is where it is set.
    Object value = _base.getAttributeValue(arc, attrKey);

    return (value != null) ? value : super.getAttributeValue(arc, attrKey);
  }

  @Override
  public Enumeration getAttributeNames(RenderingContext arc)
  {
    return CompoundEnumeration.createEnumeration(_base.getAttributeNames(arc),
                                                 super.getAttributeNames(arc));
  }

  @Override
  public Object getRawAttributeValue(
    RenderingContext arc,
    AttributeKey     attrKey)
  {
    Object value = _base.getRawAttributeValue(arc, attrKey);

    return (value != null) ? value : super.getRawAttributeValue(arc, attrKey);
  }


  private IncludeNodeProxy(
    UINode inodeDelegate,
    UINode baseDelegate)
  {
    _included = inodeDelegate;
    _base     = baseDelegate;
  }

  @Override
  protected UINode getUINode()
  {
    // Calls this class does not override, and its super calls, take their values from the included
    // node.
    return _included;
  }

   // returns the "included" node instance as defined by the node attribute
  private static UINode _getIncludedNode(
    RenderingContext arc,
    UINode           uinode)
  {
    // The attribute is read with the caller's RenderingContext, so a data binding is evaluated for
    // this rendering.
    Object val = uinode.getAttributeValue(arc,UIConstants.NODE_ATTR);

    return (val instanceof UINode) ? (UINode)val : null;
  }

  // provides access to the UINode instances described by the "include" UINode.
  private UINode _included;

  // this is a reference to the "include" UINode.
  private UINode _base;
}
