/*
 * Overrides only createUINode to supply a LabeledFieldLayoutBean node; no setters are declared
 * here, so every attribute is handled by BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.LabeledFieldLayoutBean;

/**
 * Tag of the "labeledFieldLayout" element, which creates a LabeledFieldLayoutBean.
 */
public class LabeledFieldLayoutTag extends BaseWebBeanTag
{
  /**
   * Creates a LabeledFieldLayoutBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new LabeledFieldLayoutBean();
  }
}
