/*
 * Overrides only createUINode to supply a HideShowHeaderBean node; every attribute of the element
 * goes through the setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.HideShowHeaderBean;

/**
 * Tag of the "hideShowHeader" element, which creates a HideShowHeaderBean.
 */
public class HideShowHeaderTag extends BaseWebBeanTag
{
  /**
   * Creates a HideShowHeaderBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new HideShowHeaderBean();
  }
}
