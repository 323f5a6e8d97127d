/*
 * Defines a bc4j input node directly on BaseMutableUINode rather than on a web bean, so the
 * namespace is fixed in the constructors instead of by overriding getNamespaceURI. It carries four
 * attributes: name and readOnly use keys from UIConstants, while attrName and inlineMessage use
 * keys declared here. Each attribute has an instance accessor pair and a static pair that works on
 * any MutableUINode.
 */
package oracle.cabo.data.jbo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

public class InputBean
  extends BaseMutableUINode
{
  public final String getName()
  {
    // String values still go through BaseWebBean.resolveString even though this class is not a web
    // bean, the same way the sibling beans read their attributes.
    return
      BaseWebBean.resolveString(getAttributeValue(UIConstants.NAME_ATTR));
  }
  public final void setName(String value)
  {
    setAttributeValue(UIConstants.NAME_ATTR, value);
  }
  public final String getAttrName()
  {
    return BaseWebBean.resolveString(getAttributeValue(ATTR_NAME_ATTR));
  }
  public final void setAttrName(String value)
  {
    setAttributeValue(ATTR_NAME_ATTR, value);
  }
  public final boolean isReadOnly()
  {
    return
      BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.READ_ONLY_ATTR));
  }
  public final void setReadOnly(boolean flag)
  {
    // Booleans are stored as Boolean objects from BooleanUtils.getBoolean and read back through
    // resolveBoolean.
    setAttributeValue(UIConstants.READ_ONLY_ATTR,
                 BooleanUtils.getBoolean(flag));
  }
  public final boolean isInlineMessage()
  {
    return
      BaseWebBean.resolveBoolean(getAttributeValue(INLINE_MESSAGE_ATTR));
  }
  public final void setInlineMessage(boolean flag)
  {
    setAttributeValue(INLINE_MESSAGE_ATTR,
                 BooleanUtils.getBoolean(flag));
  }
  public static String getName(MutableUINode bean)
  {
    return
      BaseWebBean.resolveString(bean.getAttributeValue(null, UIConstants.NAME_ATTR
    ));
  }
  public static void setName(MutableUINode bean, String value)
  {
    bean.setAttributeValue(UIConstants.NAME_ATTR,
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
  public static boolean isReadOnly(MutableUINode bean)
  {

    // The static getters call the two-argument getAttributeValue with null as its first argument,
    // whereas the instance getters use the one-argument form.
    return
      BaseWebBean.resolveBoolean(bean.getAttributeValue(null, UIConstants.
      READ_ONLY_ATTR));
  }
  public static void setReadOnly(MutableUINode bean, boolean flag)
  {
    bean.setAttributeValue(UIConstants.READ_ONLY_ATTR,
                  BooleanUtils.getBoolean(flag));
  }
  public static boolean isInlineMessage(MutableUINode bean)
  {
    return
      BaseWebBean.resolveBoolean(bean.getAttributeValue(null, INLINE_MESSAGE_ATTR
    ));
  }
  public static void setInlineMessage(MutableUINode bean, boolean flag)
  {
    bean.setAttributeValue(INLINE_MESSAGE_ATTR,
                  BooleanUtils.getBoolean(flag));
  }
  /**
   * Nodes built through this constructor go into the bc4j namespace, like the public constructor;
   * the local name comes from the caller.
   */
  protected InputBean(boolean forceOverride, String lName)
  {
    // forceOverride is never read here.
    super("http://xmlns.oracle.com/uix/bc4j", lName);
  }
  public InputBean()
  {
    // With no arguments the local name is INPUT_NAME, which is input.
    super("http://xmlns.oracle.com/uix/bc4j", 
          INPUT_NAME);
  }
  public static final String INPUT_NAME = 
    "input";
  public static final AttributeKey ATTR_NAME_ATTR = AttributeKey.getAttributeKey("attrName");
  /**
   * inlineMessage is keyed here rather than in UIConstants. Only code that uses this key reaches
   * the attribute.
   */
  public static final AttributeKey INLINE_MESSAGE_ATTR = AttributeKey.getAttributeKey("inlineMessage");
}
