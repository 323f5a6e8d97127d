/*
 * Maps its JSP element to a new CellFormatBean through the createUINode hook of BaseWebBeanTag,
 * and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.CellFormatBean;

/**
 * Tag of the "cellFormat" element, which creates a CellFormatBean.
 */
public class CellFormatTag extends BaseWebBeanTag
{
  /**
   * Creates a CellFormatBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new CellFormatBean();
  }
}
