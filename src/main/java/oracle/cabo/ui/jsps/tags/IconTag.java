/*
 * Supplies a new IconBean as the node behind its JSP element; all attribute setters come from
 * BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.IconBean;

/**
 * Tag of the "icon" element, which creates a IconBean.
 */
public class IconTag extends BaseWebBeanTag
{
  /**
   * Creates a IconBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new IconBean();
  }
}
