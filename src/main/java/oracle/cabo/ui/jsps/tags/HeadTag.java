/*
 * Supplies a new HeadBean as the node behind its JSP element; all attribute setters come from
 * BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.HeadBean;

/**
 * Tag of the "head" element, which creates a HeadBean.
 */
public class HeadTag extends BaseWebBeanTag
{
  /**
   * Creates a HeadBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new HeadBean();
  }
}
