package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.include.UrlIncludeBean;

/**
 * Tag of the "urlInclude" element, which creates a UrlIncludeBean.
 */
public class UrlIncludeTag extends BaseWebBeanTag
{
  /**
   * Creates a UrlIncludeBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new UrlIncludeBean();
  }
}
