/*
 * Overrides only createUINode to supply a MessageCheckBoxBean node; every attribute of the element
 * goes through setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.message.MessageCheckBoxBean;

/**
 * Tag of the "messageCheckBox" element, which creates a MessageCheckBoxBean.
 */
public class MessageCheckBoxTag extends BaseWebBeanTag
{
  /**
   * Creates a MessageCheckBoxBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MessageCheckBoxBean();
  }
}
