/*
 * Extends the bound inline-message bean with a readOnly flag kept under the shared UIConstants
 * read-only key, and by default renders as messageInput instead of the parent's type.
 */
package oracle.cabo.data.jbo.ui.beans.message;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * Bound inline message bean rendered as messageInput, adding a
 * readOnly attribute.
 */
public class MessageInputBean
  extends InlineMessageBean
{

  public String getNamespaceURI()
  {
    return "http://xmlns.oracle.com/uix/bc4j";
  }

  
  public final boolean isReadOnly()
  { return BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.READ_ONLY_ATTR)); }

  /**
   * The primitive is boxed through BooleanUtils because attribute values are stored as objects.
   */
  public final void    setReadOnly(
    boolean value
    )
  { setAttributeValue(UIConstants.READ_ONLY_ATTR, BooleanUtils.getBoolean(value)); }

  /**
   * Static forms do the same read and write on any MutableUINode, reading with a null context.
   */
  public static boolean isReadOnly(MutableUINode node)
  { return BaseWebBean.resolveBoolean(node.getAttributeValue(null, UIConstants.READ_ONLY_ATTR)); }

  public static void    setReadOnly(
    MutableUINode node,
    boolean value
    )
  { node.setAttributeValue(UIConstants.READ_ONLY_ATTR, BooleanUtils.getBoolean(value)); }


  public MessageInputBean()
  {
    // Routes "messageInput" through InlineMessageBean's protected render-type constructor.
    super(false, MESSAGE_INPUT_NAME);
  }

  protected MessageInputBean(
    boolean unused,
    String renderType
    )
  {
    super(false, renderType);
  }

  public static final String MESSAGE_INPUT_NAME = "messageInput";
}
