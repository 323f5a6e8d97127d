/*
 * Overrides only createUINode to supply a ServletIncludeBean node; every attribute goes through
 * setters inherited from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.include.ServletIncludeBean;

/**
 * Tag of the "servletInclude" element, which creates a ServletIncludeBean.
 */
public class ServletIncludeTag extends BaseWebBeanTag
{
  /**
   * Creates a ServletIncludeBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ServletIncludeBean();
  }
}
