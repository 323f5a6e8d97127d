package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.TextInputBean;

/**
 * Tag of the "textInput" element, which creates a TextInputBean.
 */
public class TextInputTag extends BaseWebBeanTag
{
  /**
   * Creates a TextInputBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new TextInputBean();
  }
}
