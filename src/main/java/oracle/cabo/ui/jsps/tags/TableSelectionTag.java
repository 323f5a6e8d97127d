package oracle.cabo.ui.jsps.tags;

/**
 * JSP tag for &lt;tableSelection&gt;
 */
public class TableSelectionTag extends BaseNamedChildTag
{
  /**
   * Returned as-is as the child name, so spelling and case must stay as shown.
   */
  protected String getChildName()
  {
    return "tableSelection";
  }
}
