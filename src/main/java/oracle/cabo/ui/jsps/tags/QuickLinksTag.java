/*
 * Overrides only createUINode to supply a QuickLinksBean node; every attribute goes through
 * setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.QuickLinksBean;

/**
 * Tag of the "quickLinks" element, which creates a QuickLinksBean.
 */
public class QuickLinksTag extends BaseWebBeanTag
{
  /**
   * Creates a QuickLinksBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new QuickLinksBean();
  }
}
