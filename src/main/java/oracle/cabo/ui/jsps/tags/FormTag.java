/*
 * Maps its JSP element to a new FormBean through the createUINode hook of BaseWebBeanTag, with no
 * attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.FormBean;

/**
 * Tag of the "form" element, which creates a FormBean.
 */
public class FormTag extends BaseWebBeanTag
{
  /**
   * Creates a FormBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new FormBean();
  }
}
