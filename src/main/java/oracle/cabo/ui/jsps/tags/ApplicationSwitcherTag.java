/*
 * Lets the applicationSwitcher tag produce an ApplicationSwitcherBean, whose attributes are set
 * through the setters it inherits from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.ApplicationSwitcherBean;

/**
 * Tag of the "applicationSwitcher" element, which creates a ApplicationSwitcherBean.
 */
public class ApplicationSwitcherTag extends BaseWebBeanTag
{
  /**
   * Creates a ApplicationSwitcherBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ApplicationSwitcherBean();
  }
}
