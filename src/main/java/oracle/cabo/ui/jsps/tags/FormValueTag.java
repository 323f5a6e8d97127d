/*
 * Maps its JSP element to a new FormValueBean through the createUINode hook of BaseWebBeanTag,
 * with no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.FormValueBean;

/**
 * Tag of the "formValue" element, which creates a FormValueBean.
 */
public class FormValueTag extends BaseWebBeanTag
{
  /**
   * Creates a FormValueBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new FormValueBean();
  }
}
