/*
 * Overrides only createUINode to supply a MessageChoiceBean node; every attribute of the element
 * goes through setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.message.MessageChoiceBean;

/**
 * Tag of the "messageChoice" element, which creates a MessageChoiceBean.
 */
public class MessageChoiceTag extends BaseWebBeanTag
{
  /**
   * Creates a MessageChoiceBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MessageChoiceBean();
  }
}
