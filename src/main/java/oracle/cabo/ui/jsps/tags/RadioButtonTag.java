/*
 * Overrides only createUINode to supply a RadioButtonBean node; every attribute goes through
 * setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.RadioButtonBean;

/**
 * Tag of the "radioButton" element, which creates a RadioButtonBean.
 */
public class RadioButtonTag extends BaseWebBeanTag
{
  /**
   * Creates a RadioButtonBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new RadioButtonBean();
  }
}
