/*
 * Supplies the node for the sideNav element: each call of createUINode returns a new SideNavBean
 * for the inherited tag logic to configure.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.SideNavBean;

/**
 * Tag of the "sideNav" element, which creates a SideNavBean.
 */
public class SideNavTag extends BaseWebBeanTag
{
  /**
   * Creates a SideNavBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new SideNavBean();
  }
}
