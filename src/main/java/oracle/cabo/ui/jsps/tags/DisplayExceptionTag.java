/*
 * Maps its JSP element to a new DisplayExceptionBean through the createUINode hook of
 * BaseWebBeanTag, and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.debug.DisplayExceptionBean;

/**
 * Tag of the "displayException" element, which creates a DisplayExceptionBean.
 */
public class DisplayExceptionTag extends BaseWebBeanTag
{
  /**
   * Creates a DisplayExceptionBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new DisplayExceptionBean();
  }
}
