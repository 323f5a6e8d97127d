/*
 * Supplies a new RawTextBean as the node behind its JSP element; no setters here, so attributes
 * come from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.RawTextBean;

/**
 * Tag of the "rawText" element, which creates a RawTextBean.
 */
public class RawTextTag extends BaseWebBeanTag
{
  /**
   * Creates a RawTextBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new RawTextBean();
  }
}
