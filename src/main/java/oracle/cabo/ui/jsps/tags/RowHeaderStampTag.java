/*
 * Gives BaseNamedChildTag "rowHeaderStamp" as the name of this named child.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * rowHeaderStampTag
 * <P>
 *

 */

public class RowHeaderStampTag extends BaseNamedChildTag
{
  protected String getChildName()
  {
    return "rowHeaderStamp";
  }
}
