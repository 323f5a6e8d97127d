/*
 * Supplies MessageRadioSetBean's full class name to BaseTagExtraInfo through getClassName.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * role=radioSet
 * <P>
 *
 */

public class MessageRadioSetTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.message.MessageRadioSetBean";
  }
}
