package oracle.cabo.data.jbo.ui.beans.message;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * extention bean for UIX messageRadioSet, providing an additional
 * attribute, attrName, that can be used to bind the messageRadioSet
 * to an entity attribute.
 */
public class MessageRadioSetBean
  extends oracle.cabo.ui.beans.message.MessageRadioSetBean
{

  /**
   * Overrides the inherited namespace with the bc4j one, shared by all bound beans here.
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

  public MessageRadioSetBean()
  {
  }

  /**
   * Ignores unused and always passes false upward with the given renderType.
   */
  protected MessageRadioSetBean(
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
