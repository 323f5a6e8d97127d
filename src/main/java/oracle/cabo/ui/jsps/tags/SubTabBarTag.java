/*
 * Supplies the node for the subTabBar element: each call of createUINode returns a new
 * SubTabBarBean for the inherited tag logic to configure.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.SubTabBarBean;

/**
 * Tag of the "subTabBar" element, which creates a SubTabBarBean.
 */
public class SubTabBarTag extends BaseWebBeanTag
{
  /**
   * Creates a SubTabBarBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new SubTabBarBean();
  }
}
