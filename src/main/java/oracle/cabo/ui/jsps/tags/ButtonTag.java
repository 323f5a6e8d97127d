/*
 * Maps its JSP element to a new ButtonBean through the createUINode hook of BaseWebBeanTag, with
 * no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.ButtonBean;

/**
 * Tag of the "button" element, which creates a ButtonBean.
 */
public class ButtonTag extends BaseWebBeanTag
{
  /**
   * Creates a ButtonBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ButtonBean();
  }
}
