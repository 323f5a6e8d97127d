/*
 * Maps its JSP element to a new FlowLayoutBean through the createUINode hook of BaseWebBeanTag,
 * and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;

/**
 * Tag of the "flowLayout" element, which creates a FlowLayoutBean.
 */
public class FlowLayoutTag extends BaseWebBeanTag
{
  /**
   * Creates a FlowLayoutBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new FlowLayoutBean();
  }
}
