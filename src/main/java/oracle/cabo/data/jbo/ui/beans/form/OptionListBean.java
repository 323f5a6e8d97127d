/*
 * Defines a bc4j optionList node on MarlinBean with three string attributes: voName, attrName and
 * textAttrName. It follows the same pattern as the option bean: an overridden getNamespaceURI,
 * instance accessor pairs that act on this node, and static pairs that use the same keys on any
 * MutableUINode.
 */
package oracle.cabo.data.jbo.ui.beans.form;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;

public class OptionListBean
  extends MarlinBean
{
  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/uix/bc4j";
  }
  public final String getVoName()
  {
    // Like every getter in these beans, this converts the stored object with
    // BaseWebBean.resolveString.
    return BaseWebBean.resolveString(getAttributeValue(VO_NAME_ATTR));
  }
  public final void setVoName(String value)
  {
    setAttributeValue(VO_NAME_ATTR, value);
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
    return
      BaseWebBean.resolveString(getAttributeValue(TEXT_ATTR_NAME_ATTR));
  }
  public final void setTextAttrName(String value)
  {
    setAttributeValue(TEXT_ATTR_NAME_ATTR,
                 value);
  }
  public static String getVoName(MutableUINode bean)
  {
    // Reads through the two-argument getAttributeValue with null as the first argument, the form
    // every static getter in these beans uses.
    return
      BaseWebBean.resolveString(bean.getAttributeValue(null, VO_NAME_ATTR
    ));
  }
  public static void setVoName(MutableUINode bean, String value)
  {
    bean.setAttributeValue(VO_NAME_ATTR,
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
  protected OptionListBean(boolean forceOverride, String lName)
  {
    // Only lName is passed to MarlinBean. forceOverride is unused.
    super(lName);
  }
  public OptionListBean()
  {
    // A node built with no arguments takes OPTION_LIST_NAME, optionList, as its local name.
    super(OPTION_LIST_NAME);
  }
  public static final String OPTION_LIST_NAME = 
    "optionList";
  public static final AttributeKey VO_NAME_ATTR = AttributeKey.getAttributeKey("voName");
  /**
   * Built from the same attrName string as the other beans in this package, so each of them names
   * an attribute called attrName.
   */
  public static final AttributeKey ATTR_NAME_ATTR = AttributeKey.getAttributeKey("attrName");
  public static final AttributeKey TEXT_ATTR_NAME_ATTR = AttributeKey.getAttributeKey("textAttrName");
}
