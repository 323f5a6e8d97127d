/*
 * Models an attrDefScope element in the bc4j UIX namespace as a mutable UI node carrying a name
 * attribute. The public constructor sets the namespace and the element name. The final instance
 * accessors work on this node's own attributes. The static versions take any MutableUINode and
 * store the value under the same NAME_ATTR key, so both paths read and write one value.
 */
package oracle.cabo.data.jbo.ui.beans.scope;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

public class AttrDefScopeBean extends BaseMutableUINode
{
  public AttrDefScopeBean()
  {
    super("http://xmlns.oracle.com/uix/bc4j",
          ATTR_DEF_SCOPE_NAME);
  }

  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/uix/bc4j";
  }



  // ------------------ Attribute, Property, Facet Accessors ------------------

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
    // Reads through the two-argument form with null as its first argument, then hands the raw
    // value to resolveString to get a String.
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

  static public final String ATTR_DEF_SCOPE_NAME = "attrDefScope";


  // ==================== Protected Constructor ==============================

  protected AttrDefScopeBean(boolean isNamespace, String localName)
  {
      // Subclasses supply the local name here rather than using ATTR_DEF_SCOPE_NAME.
      super("http://xmlns.oracle.com/uix/ui", localName);    
  }


}
