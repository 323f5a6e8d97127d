/*
 * Supplies a new ShuttleBean as the node behind its JSP element; no setters here, so attributes
 * come from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.ShuttleBean;

/**
 * Tag of the "shuttle" element, which creates a ShuttleBean.
 */
public class ShuttleTag extends BaseWebBeanTag
{
  /**
   * Creates a ShuttleBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ShuttleBean();
  }
}
