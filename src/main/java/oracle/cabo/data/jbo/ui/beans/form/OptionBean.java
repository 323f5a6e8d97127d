/*
 * Defines a bc4j option node on MarlinBean. It overrides getNamespaceURI and carries two string
 * attributes, attrName and textAttrName. The instance accessors act on this node, and the static
 * pairs use the same keys on any MutableUINode.
 */
package oracle.cabo.data.jbo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;

public class OptionBean
  extends MarlinBean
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
  public final String getTextAttrName()
  {
    // Both getters pass the stored object through BaseWebBean.resolveString to return a String.
    return
      BaseWebBean.resolveString(getAttributeValue(TEXT_ATTR_NAME_ATTR));
  }
  public final void setTextAttrName(String value)
  {
    setAttributeValue(TEXT_ATTR_NAME_ATTR,
                 value);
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
  public static String getTextAttrName(MutableUINode bean)
  {
    return
      BaseWebBean.resolveString(bean.getAttributeValue(null, TEXT_ATTR_NAME_ATTR
    ));
  }
  public static void setTextAttrName(MutableUINode bean, String value)
  {
    bean.setAttributeValue(TEXT_ATTR_NAME_ATTR,
                  value);
  }
  protected OptionBean(boolean forceOverride, String lName)
  {
    // Only lName reaches MarlinBean. forceOverride is not used.
    super(lName);
  }
  public OptionBean()
  {
    // The local name option is written as a literal here, with no constant like the sibling
    // OPTION_LIST_NAME.
    super("option");
  }
  public static final AttributeKey ATTR_NAME_ATTR = AttributeKey.getAttributeKey("attrName");
  public static final AttributeKey TEXT_ATTR_NAME_ATTR = AttributeKey.getAttributeKey("textAttrName");
}
