/*
 * Extends the form choice bean so the node reports the bc4j namespace and holds a string attrName
 * attribute. The instance getter and setter use this node, and the static pair applies the same
 * key to any MutableUINode.
 */
package oracle.cabo.data.jbo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.BaseWebBean;

public class ChoiceBean
  extends oracle.cabo.ui.beans.form.ChoiceBean
{
  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/uix/bc4j";
  }
  public final String getAttrName()
  {
    return BaseWebBean.resolveString(getAttributeValue(ATTR_NAME_ATTR));
  }
  public final void setAttrName(String value)
  {
    setAttributeValue(ATTR_NAME_ATTR, value);
  }
  public static String getAttrName(MutableUINode bean)
  {
    return
      BaseWebBean.resolveString(bean.getAttributeValue(null, ATTR_NAME_ATTR
    ));
  }
  public static void setAttrName(MutableUINode bean, String value)
  {
    bean.setAttributeValue(ATTR_NAME_ATTR,
                  value);
  }
  protected ChoiceBean(boolean forceOverride, String lName)
  {
    // forceOverride is ignored. The superclass always receives false and the caller's local name.
    super(false, lName);
  }
  public ChoiceBean()
  {
  }
  public static final AttributeKey ATTR_NAME_ATTR = AttributeKey.getAttributeKey("attrName");
}
