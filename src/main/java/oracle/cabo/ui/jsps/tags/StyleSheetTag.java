/*
 * Supplies the node for the styleSheet element: each call of createUINode returns a new
 * StyleSheetBean for the inherited tag logic to configure.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.StyleSheetBean;

/**
 * Tag of the "styleSheet" element, which creates a StyleSheetBean.
 */
public class StyleSheetTag extends BaseWebBeanTag
{
  /**
   * Creates a StyleSheetBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new StyleSheetBean();
  }
}
