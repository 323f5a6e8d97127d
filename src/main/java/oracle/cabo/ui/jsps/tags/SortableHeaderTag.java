/*
 * Supplies the node for the sortableHeader element: each call of createUINode returns a new
 * SortableHeaderBean for the inherited tag logic to configure.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.table.SortableHeaderBean;

/**
 * Tag of the "sortableHeader" element, which creates a SortableHeaderBean.
 */
public class SortableHeaderTag extends BaseWebBeanTag
{
  /**
   * Creates a SortableHeaderBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new SortableHeaderBean();
  }
}
