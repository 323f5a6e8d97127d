/*
 * Maps its JSP element to a new DocumentBean through the createUINode hook of BaseWebBeanTag, with
 * no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.DocumentBean;

/**
 * Tag of the "document" element, which creates a DocumentBean.
 */
public class DocumentTag extends BaseWebBeanTag
{
  /**
   * Creates a DocumentBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new DocumentBean();
  }
}
