/*
 * Supplies the node for the tableFooter element: each call of createUINode returns a new
 * TableFooterBean for the inherited tag logic to configure.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.table.TableFooterBean;

/**
 * Tag of the "tableFooter" element, which creates a TableFooterBean.
 */
public class TableFooterTag extends BaseWebBeanTag
{
  /**
   * Creates a TableFooterBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new TableFooterBean();
  }
}
