/*
 * Supplies a new ProcessingBean as the node behind its JSP element; all attribute setters come
 * from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.ProcessingBean;

/**
 * Tag of the "processing" element, which creates a ProcessingBean.
 */
public class ProcessingTag extends BaseWebBeanTag
{
  /**
   * Creates a ProcessingBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ProcessingBean();
  }
}
