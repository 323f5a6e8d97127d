package oracle.cabo.ui.jsps.tags;

/**
 * JSP tag for &lt;trailing&gt;
 */
public class TrailingTag extends BaseNamedChildTag
{
  /**
   * Returned as-is as the child name, so spelling and case must stay as shown.
   */
  protected String getChildName()
  {
    return "trailing";
  }
}
