/*
 * Supplies a new LovFieldBean as the node behind its JSP element; no setters here, so attributes
 * come from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.LovFieldBean;

/**
 * Tag of the "lovField" element, which creates a LovFieldBean.
 */
public class LovFieldTag extends BaseWebBeanTag
{
  /**
   * Creates a LovFieldBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new LovFieldBean();
  }
}
