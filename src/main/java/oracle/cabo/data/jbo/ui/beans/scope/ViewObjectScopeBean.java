/*
 * Models a viewObjectScope element in the bc4j UIX namespace as a mutable UI node carrying a name
 * attribute and a row stamp child. The public constructor sets the namespace and the element's
 * local name. The row stamp is kept as the named child ROW_STAMP_CHILD and the name as NAME_ATTR.
 * Final instance methods work on this node. Static methods do the same on any MutableUINode under
 * the same keys, so values written either way are read back the same way.
 */
package oracle.cabo.data.jbo.ui.beans.scope;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

public class ViewObjectScopeBean extends BaseMutableUINode
{
  public ViewObjectScopeBean()
  {
    super("http://xmlns.oracle.com/uix/bc4j",
          VIEW_OBJECT_SCOPE_NAME);
  }

  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/uix/bc4j";
  }



  // ------------------ Attribute, Property, Facet Accessors ------------------

  public final UINode getRowStamp()
  {
    // Looks up the ROW_STAMP_CHILD named child with a null first argument and returns it without
    // conversion.
    return getNamedChild(null, ROW_STAMP_CHILD);

  }
  public final void setRowStamp(UINode rowStamp)
  {
    // Placing a node under ROW_STAMP_CHILD replaces any row stamp stored there before.
    setNamedChild(ROW_STAMP_CHILD,
                       rowStamp);
  }

  static public UINode getRowStamp(MutableUINode bean)
  {
    // Performs the instance getter's lookup on the supplied node, so the row stamp can be read
    // from any MutableUINode.
    return bean.getNamedChild(null, ROW_STAMP_CHILD);

  }
  static public void setRowStamp(
                             MutableUINode bean,
                             UINode rowStamp)
  {
    bean.setNamedChild(ROW_STAMP_CHILD,
                       rowStamp);
  }

  // ------------------------------ Attribute, Property, Facet Accessors ------------------

  public final String getName()
  {
    return BaseWebBean.resolveString(getAttributeValue(UIConstants.NAME_ATTR));
  }
  public final void setName(String name)
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  static public String getName(MutableUINode bean)
  {
    // Passes null as the first argument when fetching NAME_ATTR, then converts the stored value
    // with resolveString.
    return BaseWebBean.resolveString(bean.getAttributeValue(null,
                                                            UIConstants.NAME_ATTR));
  }
  static public void setName(
                             MutableUINode bean,
                             String name)
  {
    bean.setAttributeValue(UIConstants.NAME_ATTR, name);
  }

  // ------------------------------ Constants ----------------------------------

  static public final String VIEW_OBJECT_SCOPE_NAME = "viewObjectScope";

  // ==================== Protected Constructor ==============================

  protected ViewObjectScopeBean(boolean isNamespace, String localName)
  {
      // Gives subclasses a way to choose a local name other than VIEW_OBJECT_SCOPE_NAME.
      super("http://xmlns.oracle.com/uix/ui", localName);    
  }

  // ------------------------------ Children Names -----------------------------

  static public final String ROW_STAMP_CHILD = "rowStamp";
}
