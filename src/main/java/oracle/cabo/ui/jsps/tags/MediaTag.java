/*
 * Supplies a new MediaBean as the node behind its JSP element; all attribute setters come from
 * BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.MediaBean;

/**
 * Tag of the "media" element, which creates a MediaBean.
 */
public class MediaTag extends BaseWebBeanTag
{
  /**
   * Creates a MediaBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MediaBean();
  }
}
