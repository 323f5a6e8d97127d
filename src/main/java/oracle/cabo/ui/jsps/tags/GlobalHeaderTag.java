/*
 * Overrides only createUINode to supply a GlobalHeaderBean node, and leaves all attribute handling
 * to the inherited setters of BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.GlobalHeaderBean;

/**
 * Tag of the "globalHeader" element, which creates a GlobalHeaderBean.
 */
public class GlobalHeaderTag extends BaseWebBeanTag
{
  /**
   * Creates a GlobalHeaderBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new GlobalHeaderBean();
  }
}
