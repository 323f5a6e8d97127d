/*
 * Overrides only createUINode to supply a MessageRadioGroupBean node; no setters are declared
 * here, so every attribute is handled by BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.message.MessageRadioGroupBean;

/**
 * Tag of the "messageRadioGroup" element, which creates a MessageRadioGroupBean.
 */
public class MessageRadioGroupTag extends BaseWebBeanTag
{
  /**
   * Creates a MessageRadioGroupBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MessageRadioGroupBean();
  }
}
