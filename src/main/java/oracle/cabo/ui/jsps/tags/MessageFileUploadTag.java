/*
 * Overrides only createUINode to supply a MessageFileUploadBean node; no setters are declared
 * here, so every attribute is handled by BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.message.MessageFileUploadBean;

/**
 * Tag of the "messageFileUpload" element, which creates a MessageFileUploadBean.
 */
public class MessageFileUploadTag extends BaseWebBeanTag
{
  /**
   * Creates a MessageFileUploadBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MessageFileUploadBean();
  }
}
