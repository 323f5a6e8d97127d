/*
 * Gives its JSP element a node by overriding createUINode; it declares no setters, so every
 * attribute comes from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.FrameBorderLayoutBean;

/**
 * Tag of the "frameBorderLayout" element, which creates a FrameBorderLayoutBean.
 */
public class FrameBorderLayoutTag extends BaseWebBeanTag
{
  /**
   * Creates a FrameBorderLayoutBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    // A new instance on every call, so no two tags share one node.
    return new FrameBorderLayoutBean();
  }
}
