/*
 * Supplies a new IconKeyBean as the node behind its JSP element; no setters here, so all
 * attributes come from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.IconKeyBean;

/**
 * Tag of the "iconKey" element, which creates a IconKeyBean.
 */
public class IconKeyTag extends BaseWebBeanTag
{
  /**
   * Creates a IconKeyBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new IconKeyBean();
  }
}
