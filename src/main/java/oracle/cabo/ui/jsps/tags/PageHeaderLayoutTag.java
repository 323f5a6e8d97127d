/*
 * Overrides only createUINode to supply a PageHeaderLayoutBean node; every attribute of the
 * element goes through setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.PageHeaderLayoutBean;

/**
 * Tag of the "pageHeaderLayout" element, which creates a PageHeaderLayoutBean.
 */
public class PageHeaderLayoutTag extends BaseWebBeanTag
{
  /**
   * Creates a PageHeaderLayoutBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new PageHeaderLayoutBean();
  }
}
