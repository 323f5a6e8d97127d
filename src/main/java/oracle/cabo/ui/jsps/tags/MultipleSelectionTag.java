/*
 * Overrides only createUINode to supply a MultipleSelectionBean node; every attribute of the
 * element goes through setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;

/**
 * Tag of the "multipleSelection" element, which creates a MultipleSelectionBean.
 */
public class MultipleSelectionTag extends BaseWebBeanTag
{
  /**
   * Creates a MultipleSelectionBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MultipleSelectionBean();
  }
}
