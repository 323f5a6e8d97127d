/*
 * Maps its JSP element to a new BorderLayoutBean through the createUINode hook of BaseWebBeanTag,
 * and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.BorderLayoutBean;

/**
 * Tag of the "borderLayout" element, which creates a BorderLayoutBean.
 */
public class BorderLayoutTag extends BaseWebBeanTag
{
  /**
   * Creates a BorderLayoutBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new BorderLayoutBean();
  }
}
