/*
 * Supplies a new OptionBean as the node behind its JSP element; all attribute setters come from
 * BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.OptionBean;

/**
 * Tag of the "option" element, which creates a OptionBean.
 */
public class OptionTag extends BaseWebBeanTag
{
  /**
   * Creates a OptionBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new OptionBean();
  }
}
