/*
 * Overrides only createUINode to supply a GlobalButtonBean node, and leaves every attribute to the
 * setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.GlobalButtonBean;

/**
 * Tag of the "globalButton" element, which creates a GlobalButtonBean.
 */
public class GlobalButtonTag extends BaseWebBeanTag
{
  /**
   * Creates a GlobalButtonBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new GlobalButtonBean();
  }
}
