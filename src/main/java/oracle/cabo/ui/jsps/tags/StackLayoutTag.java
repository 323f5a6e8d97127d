/*
 * Supplies the node for the stackLayout element: each call of createUINode returns a new
 * StackLayoutBean for the inherited tag logic to configure.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.StackLayoutBean;

/**
 * Tag of the "stackLayout" element, which creates a StackLayoutBean.
 */
public class StackLayoutTag extends BaseWebBeanTag
{
  /**
   * Creates a StackLayoutBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new StackLayoutBean();
  }
}
