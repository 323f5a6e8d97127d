/*
 * Supplies a new RowLayoutBean as the node behind its JSP element; no setters here, so attributes
 * come from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.RowLayoutBean;

/**
 * Tag of the "rowLayout" element, which creates a RowLayoutBean.
 */
public class RowLayoutTag extends BaseWebBeanTag
{
  /**
   * Creates a RowLayoutBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new RowLayoutBean();
  }
}
