package oracle.cabo.data.jbo.ui.beans.message;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * extention bean for UIX inlineMessage, providing an additional
 * attribute, attrName, that can be used to bind the inlineMessage
 * to an entity attribute.
 */
public class InlineMessageBean
  extends oracle.cabo.ui.beans.message.InlineMessageBean
{

  /**
   * Overrides the inherited namespace with the bc4j one, also returned by MessageInputBean.
   */
  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/uix/bc4j";
  }


  public final String getAttrName()
  { return BaseWebBean.resolveString(getAttributeValue(ATTR_NAME_ATTR)); }

  public final void    setAttrName(String value)
  { setAttributeValue(ATTR_NAME_ATTR, value); }

  /**
   * Works on any MutableUINode, passing null as the first argument of its getter.
   */
  public static String getAttrName(MutableUINode node)
  { return BaseWebBean.resolveString(node.getAttributeValue(null, ATTR_NAME_ATTR)); }

  public static void   setAttrName(
    MutableUINode node,
    String value
    )
  { node.setAttributeValue(ATTR_NAME_ATTR, value); }

  public InlineMessageBean()
  {
  }

  /**
   * Ignores unused and always passes false upward with renderType; MessageInputBean relies on
   * this.
   */
  protected InlineMessageBean(
    boolean unused,
    String renderType
    )
  {
    super(false, renderType);
  }

  //ATTR_NAME_ATTR: bound attribute name
  public static final AttributeKey ATTR_NAME_ATTR =
    AttributeKey.getAttributeKey("attrName");
}
