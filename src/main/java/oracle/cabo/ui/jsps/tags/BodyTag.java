/*
 * Maps its JSP element to a new BodyBean through the createUINode hook of BaseWebBeanTag, and adds
 * no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.BodyBean;

/**
 * Tag of the "body" element, which creates a BodyBean.
 */
public class BodyTag extends BaseWebBeanTag
{
  /**
   * Creates a BodyBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new BodyBean();
  }
}
