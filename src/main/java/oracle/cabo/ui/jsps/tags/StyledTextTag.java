/*
 * Supplies the node for the styledText element: each call of createUINode returns a new
 * StyledTextBean for the inherited tag logic to configure.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.StyledTextBean;

/**
 * Tag of the "styledText" element, which creates a StyledTextBean.
 */
public class StyledTextTag extends BaseWebBeanTag
{
  /**
   * Creates a StyledTextBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new StyledTextBean();
  }
}
