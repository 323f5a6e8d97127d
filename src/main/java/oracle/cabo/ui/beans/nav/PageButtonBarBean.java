package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * This class encapsulates a pageButtonBar component.
 */
public class PageButtonBarBean extends MarlinBean
{
  public PageButtonBarBean()
  {
    // The node type "pageButtonBar" decides how this renders. The bean has no setters.
    super("pageButtonBar");
  }


  /**
   * Constructor for subclasses; the flag is not used.
   */
  protected PageButtonBarBean(boolean checkType, String nodeType)
  {
    super(nodeType);
  }
}
