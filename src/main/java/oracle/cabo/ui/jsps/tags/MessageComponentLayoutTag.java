/*
 * Overrides only createUINode to supply a MessageComponentLayoutBean node; no setters are declared
 * here, so every attribute of the element is handled by BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.MessageComponentLayoutBean;

/**
 * Tag of the "messageComponentLayout" element, which creates a MessageComponentLayoutBean.
 */
public class MessageComponentLayoutTag extends BaseWebBeanTag
{
  /**
   * Creates a MessageComponentLayoutBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MessageComponentLayoutBean();
  }
}
