/*
 * Overrides only createUINode to supply a MessageListBean node; every attribute of the element
 * goes through setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.message.MessageListBean;

/**
 * Tag of the "messageList" element, which creates a MessageListBean.
 */
public class MessageListTag extends BaseWebBeanTag
{
  /**
   * Creates a MessageListBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MessageListBean();
  }
}
