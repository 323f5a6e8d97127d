/*
 * Maps its JSP element to a new ChoiceBean through the createUINode hook of BaseWebBeanTag, with
 * no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.ChoiceBean;

/**
 * Tag of the "choice" element, which creates a ChoiceBean.
 */
public class ChoiceTag extends BaseWebBeanTag
{
  /**
   * Creates a ChoiceBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ChoiceBean();
  }
}
