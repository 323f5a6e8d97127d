/*
 * Returns a proxy in place of any "include" node in the uix namespace each time a child is fetched
 * by index. Children live in _baseNodes, which getUINodeList hands to UINodeListProxy.
 */
package oracle.cabo.ui.beans.include;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.ArrayUINodeList;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.collection.UINodeListProxy;

public class IncludeUINodeList extends UINodeListProxy
{
  public IncludeUINodeList()
  {
    this(new ArrayUINodeList());
  }

  public IncludeUINodeList(UINodeList list)
  {
    if (list == null)
      throw new NullPointerException();

    _baseNodes = list;
  }

  @Override
  public UINode getUINode(
    RenderingContext arc,
    int              index)
  {
    UINode uinode = super.getUINode(arc,index);

    // __isIncludeNode calls getLocalName on the node, so a null entry throws NullPointerException.
    return (__isIncludeNode(uinode)) ?
           IncludeNodeProxy.getIncludeNodeProxy(arc,uinode) :
           uinode;
  }

  @Override
  public Object clone()
  {
    IncludeUINodeList includeList = (IncludeUINodeList)super.clone();

    // Without this copy, the clone and the original would share one child list.
    includeList._baseNodes = (UINodeList)includeList._baseNodes.clone();

    return includeList;
  }

  @Override
  protected UINodeList getUINodeList(RenderingContext arc)
  {
    return _baseNodes;
  }

  static boolean __isIncludeNode(UINode node)
  {
    // Both the local name and the namespace must match, so an "include" from any other namespace
    // comes back unchanged.
    return ("include".equals(node.getLocalName()) &&
            "http://xmlns.oracle.com/uix/ui".equals(node.getNamespaceURI()));
  }

  private UINodeList _baseNodes;
}
