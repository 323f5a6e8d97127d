package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implmentation for <code>browseMenu</code> JSP tag.
 */
public class BrowseMenuTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.nav.BrowseMenuBean";
  }
}
