/*
 * Supplies a new HeaderBean as the node behind its JSP element; no setters here, so all attributes
 * come from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.HeaderBean;

/**
 * Tag of the "header" element, which creates a HeaderBean.
 */
public class HeaderTag extends BaseWebBeanTag
{
  /**
   * Creates a HeaderBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new HeaderBean();
  }
}
