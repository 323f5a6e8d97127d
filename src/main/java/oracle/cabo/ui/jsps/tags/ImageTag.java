/*
 * Supplies a new ImageBean as the node behind its JSP element; all attribute setters come from
 * BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.ImageBean;

/**
 * Tag of the "image" element, which creates a ImageBean.
 */
public class ImageTag extends BaseWebBeanTag
{
  /**
   * Creates a ImageBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ImageBean();
  }
}
