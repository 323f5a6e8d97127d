/*
 * Supplies a new SideBarBean as the node behind its JSP element; no setters here, so attributes
 * come from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.SideBarBean;

/**
 * Tag of the "sideBar" element, which creates a SideBarBean.
 */
public class SideBarTag extends BaseWebBeanTag
{
  /**
   * Creates a SideBarBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new SideBarBean();
  }
}
