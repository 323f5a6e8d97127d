package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.table.TotalRowBean;

/**
 * Tag of the "totalRow" element, which creates a TotalRowBean.
 */
public class TotalRowTag extends BaseWebBeanTag
{
  /**
   * Creates a TotalRowBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new TotalRowBean();
  }
}
