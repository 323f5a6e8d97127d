/*
 * Overrides only createUINode to supply a MessageLovFieldBean node; every attribute of the element
 * goes through setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.message.MessageLovFieldBean;

/**
 * Tag of the "messageLovField" element, which creates a MessageLovFieldBean.
 */
public class MessageLovFieldTag extends BaseWebBeanTag
{
  /**
   * Creates a MessageLovFieldBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MessageLovFieldBean();
  }
}
