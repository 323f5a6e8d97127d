package oracle.cabo.ui.jsps.tags;

/**
 * TagExtraInfo implmentation for <code>breadCrumbs</code> JSP tag.
 */
public class BreadCrumbsTEI extends BaseTagExtraInfo
{
  /**
   * Fully qualified bean class name, given as a string rather than a class literal.
   */
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.nav.BreadCrumbsBean";
  }
}
