/*
 * Overrides only createUINode to supply a GlobalButtonBarBean node; every attribute of the element
 * is handled by the inherited setters of BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.GlobalButtonBarBean;

/**
 * Tag of the "globalButtonBar" element, which creates a GlobalButtonBarBean.
 */
public class GlobalButtonBarTag extends BaseWebBeanTag
{
  /**
   * Creates a GlobalButtonBarBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new GlobalButtonBarBean();
  }
}
