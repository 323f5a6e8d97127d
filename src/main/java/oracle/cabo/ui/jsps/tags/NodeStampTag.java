/*
 * Gives BaseNamedChildTag "nodeStamp" as the name of this named child.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * nodeStamp
 * <P>
 *

 */

public class NodeStampTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "nodeStamp";
  }
}
