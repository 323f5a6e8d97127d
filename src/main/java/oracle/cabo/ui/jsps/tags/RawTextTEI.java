/*
 * Supplies RawTextBean's full class name to BaseTagExtraInfo through getClassName.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * role=text
 * <P>
 *

 */

public class RawTextTEI extends BaseTagExtraInfo
{
  // BaseTagExtraInfo Methods
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.RawTextBean";
  }
}
