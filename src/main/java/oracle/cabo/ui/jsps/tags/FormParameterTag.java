/*
 * Maps its JSP element to a new FormParameterBean through the createUINode hook of BaseWebBeanTag,
 * and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.FormParameterBean;

/**
 * Tag of the "formParameter" element, which creates a FormParameterBean.
 */
public class FormParameterTag extends BaseWebBeanTag
{
  /**
   * Creates a FormParameterBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new FormParameterBean();
  }
}
