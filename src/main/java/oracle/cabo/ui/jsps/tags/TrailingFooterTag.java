package oracle.cabo.ui.jsps.tags;

/**
 * JSP tag for &lt;trailingFooter&gt;
 */
public class TrailingFooterTag extends BaseNamedChildTag
{
  /**
   * Returned as-is as the child name, so spelling and case must stay as shown.
   */
  protected String getChildName()
  {
    return "trailingFooter";
  }
}
