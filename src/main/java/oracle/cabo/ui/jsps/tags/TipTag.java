package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.TipBean;

/**
 * Tag of the "tip" element, which creates a TipBean.
 */
public class TipTag extends BaseWebBeanTag
{
  /**
   * Creates a TipBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new TipBean();
  }
}
