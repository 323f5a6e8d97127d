/*
 * Maps its JSP element to a new CheckBoxBean through the createUINode hook of BaseWebBeanTag, with
 * no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.CheckBoxBean;

/**
 * Tag of the "checkBox" element, which creates a CheckBoxBean.
 */
public class CheckBoxTag extends BaseWebBeanTag
{
  /**
   * Creates a CheckBoxBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new CheckBoxBean();
  }
}
