/*
 * Overrides only createUINode to supply a PageButtonBarBean node; every attribute goes through
 * setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.PageButtonBarBean;

/**
 * Tag of the "pageButtonBar" element, which creates a PageButtonBarBean.
 */
public class PageButtonBarTag extends BaseWebBeanTag
{
  /**
   * Creates a PageButtonBarBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new PageButtonBarBean();
  }
}
