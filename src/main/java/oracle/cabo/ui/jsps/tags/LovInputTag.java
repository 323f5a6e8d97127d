/*
 * Supplies a new LovInputBean as the node behind its JSP element; no setters here, so attributes
 * come from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.LovInputBean;

/**
 * Tag of the "lovInput" element, which creates a LovInputBean.
 */
public class LovInputTag extends BaseWebBeanTag
{
  /**
   * Creates a LovInputBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new LovInputBean();
  }
}
