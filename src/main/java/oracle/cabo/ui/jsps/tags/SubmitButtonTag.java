/*
 * Supplies the node for the submitButton element: each call of createUINode returns a new
 * SubmitButtonBean for the inherited tag logic to configure.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.SubmitButtonBean;

/**
 * Tag of the "submitButton" element, which creates a SubmitButtonBean.
 */
public class SubmitButtonTag extends BaseWebBeanTag
{
  /**
   * Creates a SubmitButtonBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new SubmitButtonBean();
  }
}
