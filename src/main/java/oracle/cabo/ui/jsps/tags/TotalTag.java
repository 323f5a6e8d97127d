package oracle.cabo.ui.jsps.tags;

/**
 * JSP tag for &lt;total&gt;
 */
public class TotalTag extends BaseNamedChildTag
{
  /**
   * Returned as-is as the child name, so spelling and case must stay as shown.
   */
  protected String getChildName()
  {
    return "total";
  }
}
