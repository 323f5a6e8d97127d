package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.TryBean;

/**
 * Tag of the "try" element, which creates a TryBean.
 */
public class TryTag extends BaseWebBeanTag
{
  /**
   * Creates a TryBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new TryBean();
  }
}
