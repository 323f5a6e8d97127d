/*
 * Supplies the node for the switcher element: each call of createUINode returns a new SwitcherBean
 * for the inherited tag logic to configure.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.SwitcherBean;

/**
 * Tag of the "switcher" element, which creates a SwitcherBean.
 */
public class SwitcherTag extends BaseWebBeanTag
{
  /**
   * Creates a SwitcherBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new SwitcherBean();
  }
}
