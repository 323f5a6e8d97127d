/*
 * Maps its JSP element to a new BreadCrumbsBean through the createUINode hook of BaseWebBeanTag,
 * and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.BreadCrumbsBean;

/**
 * Tag of the "breadCrumbs" element, which creates a BreadCrumbsBean.
 */
public class BreadCrumbsTag extends BaseWebBeanTag
{
  /**
   * Creates a BreadCrumbsBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new BreadCrumbsBean();
  }
}
