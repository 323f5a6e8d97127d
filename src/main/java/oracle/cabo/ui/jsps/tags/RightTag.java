/*
 * Gives BaseNamedChildTag "right" as the name of this named child.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * right
 * <P>
 *

 */

public class RightTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "right";
  }
}
