/*
 * Maps its JSP element to a new ContentContainerBean through the createUINode hook of
 * BaseWebBeanTag, and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.ContentContainerBean;

/**
 * Tag of the "contentContainer" element, which creates a ContentContainerBean.
 */
public class ContentContainerTag extends BaseWebBeanTag
{
  /**
   * Creates a ContentContainerBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ContentContainerBean();
  }
}
