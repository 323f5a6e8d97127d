/*
 * Supplies a new FrameBean as the node behind its JSP element; all attribute setters are inherited
 * from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.FrameBean;

/**
 * Tag of the "frame" element, which creates a FrameBean.
 */
public class FrameTag extends BaseWebBeanTag
{
  /**
   * Creates a FrameBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new FrameBean();
  }
}
