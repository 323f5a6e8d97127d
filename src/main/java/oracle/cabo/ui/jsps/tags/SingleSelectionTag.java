/*
 * Supplies the node for the singleSelection element: each call of createUINode returns a new
 * SingleSelectionBean for the inherited tag logic to configure.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.table.SingleSelectionBean;

/**
 * Tag of the "singleSelection" element, which creates a SingleSelectionBean.
 */
public class SingleSelectionTag extends BaseWebBeanTag
{
  /**
   * Creates a SingleSelectionBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new SingleSelectionBean();
  }
}
