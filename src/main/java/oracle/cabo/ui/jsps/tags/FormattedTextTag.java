/*
 * Maps its JSP element to a new FormattedTextBean through the createUINode hook of BaseWebBeanTag,
 * and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.FormattedTextBean;

/**
 * Tag of the "formattedText" element, which creates a FormattedTextBean.
 */
public class FormattedTextTag extends BaseWebBeanTag
{
  /**
   * Creates a FormattedTextBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new FormattedTextBean();
  }
}
