/*
 * Gives BaseNamedChildTag "start" as the name of this named child.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * start
 * <P>
 *

 */

public class StartTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "start";
  }
}
