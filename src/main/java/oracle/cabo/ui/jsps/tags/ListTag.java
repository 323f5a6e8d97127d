/*
 * Supplies a new ListBean as the node behind its JSP element; all attribute setters come from
 * BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.ListBean;

/**
 * Tag of the "list" element, which creates a ListBean.
 */
public class ListTag extends BaseWebBeanTag
{
  /**
   * Creates a ListBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ListBean();
  }
}
