/*
 * Overrides only createUINode to supply a ResetButtonBean node; every attribute goes through
 * setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.ResetButtonBean;

/**
 * Tag of the "resetButton" element, which creates a ResetButtonBean.
 */
public class ResetButtonTag extends BaseWebBeanTag
{
  /**
   * Creates a ResetButtonBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ResetButtonBean();
  }
}
