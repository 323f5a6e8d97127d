/*
 * Maps its JSP element to a new ContentFooterBean through the createUINode hook of BaseWebBeanTag,
 * and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.ContentFooterBean;

/**
 * Tag of the "contentFooter" element, which creates a ContentFooterBean.
 */
public class ContentFooterTag extends BaseWebBeanTag
{
  /**
   * Creates a ContentFooterBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ContentFooterBean();
  }
}
