/*
 * Gives BaseNamedChildTag "pageHeader" as the name of this named child.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * pageHeader
 * <P>
 *

 */
public class PageHeaderTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "pageHeader";
  }
}
