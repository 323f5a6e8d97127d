package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.TreeBean;

/**
 * Tag of the "tree" element, which creates a TreeBean.
 */
public class TreeTag extends BaseWebBeanTag
{
  /**
   * Creates a TreeBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new TreeBean();
  }
}
