/*
 * Gives BaseNamedChildTag "returnNavigation" as the name of this named child.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * returnNavigation
 * <P>
 *

 */

public class ReturnNavigationTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "returnNavigation";
  }
}
