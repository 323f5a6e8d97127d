/*
 * Supplies the node for the tabBar element: each call of createUINode returns a new TabBarBean for
 * the inherited tag logic.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.TabBarBean;

/**
 * Tag of the "tabBar" element, which creates a TabBarBean.
 */
public class TabBarTag extends BaseWebBeanTag
{
  /**
   * Creates a TabBarBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new TabBarBean();
  }
}
