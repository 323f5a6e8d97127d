/*
 * Supplies a new LinkBean as the node behind its JSP element; all attribute setters come from
 * BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.LinkBean;

/**
 * Tag of the "link" element, which creates a LinkBean.
 */
public class LinkTag extends BaseWebBeanTag
{
  /**
   * Creates a LinkBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new LinkBean();
  }
}
