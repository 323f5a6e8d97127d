/*
 * Supplies a new LovChoiceBean as the node behind its JSP element; no setters here, so attributes
 * come from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.LovChoiceBean;

/**
 * Tag of the "lovChoice" element, which creates a LovChoiceBean.
 */
public class LovChoiceTag extends BaseWebBeanTag
{
  /**
   * Creates a LovChoiceBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new LovChoiceBean();
  }
}
