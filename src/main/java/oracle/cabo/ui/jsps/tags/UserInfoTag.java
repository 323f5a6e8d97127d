package oracle.cabo.ui.jsps.tags;

/**
 * JSP tag for &lt;userInfo&gt;
 */
public class UserInfoTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    // Returned as-is as the child name, so spelling and case must stay as shown.
    return "userInfo";
  }
}
