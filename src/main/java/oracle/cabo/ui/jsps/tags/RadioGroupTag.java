/*
 * Overrides only createUINode to supply a RadioGroupBean node; every attribute goes through
 * setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.RadioGroupBean;

/**
 * Tag of the "radioGroup" element, which creates a RadioGroupBean.
 */
public class RadioGroupTag extends BaseWebBeanTag
{
  /**
   * Creates a RadioGroupBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new RadioGroupBean();
  }
}
