/*
 * Supplies the LovSelectColumnBean class name for BaseTagExtraInfo.
 */
package oracle.cabo.ui.jsps.tags;

public class LovSelectColumnTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.table.LovSelectColumnBean";
  }
}
