/*
 * Supplies a new RadioSetBean as the node behind its JSP element; no setters here, so attributes
 * come from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.RadioSetBean;

/**
 * Tag of the "radioSet" element, which creates a RadioSetBean.
 */
public class RadioSetTag extends BaseWebBeanTag
{
  /**
   * Creates a RadioSetBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new RadioSetBean();
  }
}
