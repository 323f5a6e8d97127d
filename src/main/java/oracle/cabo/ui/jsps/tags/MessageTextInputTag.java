/*
 * Overrides only createUINode to supply a MessageTextInputBean node; every attribute of the
 * element goes through setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.message.MessageTextInputBean;

/**
 * Tag of the "messageTextInput" element, which creates a MessageTextInputBean.
 */
public class MessageTextInputTag extends BaseWebBeanTag
{
  /**
   * Creates a MessageTextInputBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MessageTextInputBean();
  }
}
