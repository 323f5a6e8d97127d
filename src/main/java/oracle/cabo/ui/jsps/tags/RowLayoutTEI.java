/*
 * Supplies RowLayoutBean's full class name to BaseTagExtraInfo through its getClassName hook.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * role=rowLayout
 * <P>
 *
 */

public class RowLayoutTEI extends BaseTagExtraInfo
{
  // BaseTagExtraInfo Methods
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.layout.RowLayoutBean";
  }
}
