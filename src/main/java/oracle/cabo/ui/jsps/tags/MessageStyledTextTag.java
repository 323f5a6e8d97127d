/*
 * Overrides only createUINode to supply a MessageStyledTextBean node; no setters are declared
 * here, so every attribute is handled by BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.message.MessageStyledTextBean;

/**
 * Tag of the "messageStyledText" element, which creates a MessageStyledTextBean.
 */
public class MessageStyledTextTag extends BaseWebBeanTag
{
  /**
   * Creates a MessageStyledTextBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MessageStyledTextBean();
  }
}
