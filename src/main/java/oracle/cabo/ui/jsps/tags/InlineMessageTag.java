/*
 * Overrides only createUINode to supply an InlineMessageBean node; every attribute of the element
 * is handled by setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.message.InlineMessageBean;

/**
 * Tag of the "inlineMessage" element, which creates a InlineMessageBean.
 */
public class InlineMessageTag extends BaseWebBeanTag
{
  /**
   * Creates a InlineMessageBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new InlineMessageBean();
  }
}
