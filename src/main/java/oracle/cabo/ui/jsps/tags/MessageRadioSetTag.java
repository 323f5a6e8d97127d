/*
 * Overrides only createUINode to supply a MessageRadioSetBean node; every attribute of the element
 * goes through setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.message.MessageRadioSetBean;

/**
 * Tag of the "messageRadioSet" element, which creates a MessageRadioSetBean.
 */
public class MessageRadioSetTag extends BaseWebBeanTag
{
  /**
   * Creates a MessageRadioSetBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MessageRadioSetBean();
  }
}
