/*
 * Maps its JSP element to a new BrowseMenuBean through the createUINode hook of BaseWebBeanTag,
 * and adds no attribute setters of its own.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.BrowseMenuBean;

/**
 * Tag of the "browseMenu" element, which creates a BrowseMenuBean.
 */
public class BrowseMenuTag extends BaseWebBeanTag
{
  /**
   * Creates a BrowseMenuBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new BrowseMenuBean();
  }
}
