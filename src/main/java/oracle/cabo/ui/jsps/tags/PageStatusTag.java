/*
 * Gives BaseNamedChildTag "pageStatus" as the name of this named child.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * pageStatus
 * <P>
 *

 */

public class PageStatusTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "pageStatus";
  }
}
