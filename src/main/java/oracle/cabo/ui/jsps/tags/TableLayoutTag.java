/*
 * Supplies the node for the tableLayout element: each call of createUINode returns a new
 * TableLayoutBean for the inherited tag logic to configure.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.TableLayoutBean;

/**
 * Tag of the "tableLayout" element, which creates a TableLayoutBean.
 */
public class TableLayoutTag extends BaseWebBeanTag
{
  /**
   * Creates a TableLayoutBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new TableLayoutBean();
  }
}
