/*
 * Maps its JSP element to a new ColumnBean through the createUINode hook of BaseWebBeanTag, with
 * no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.table.ColumnBean;

/**
 * Tag of the "column" element, which creates a ColumnBean.
 */
public class ColumnTag extends BaseWebBeanTag
{
  /**
   * Creates a ColumnBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ColumnBean();
  }
}
