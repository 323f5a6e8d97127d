/*
 * Reports MessagePromptBean as the bean class name for BaseTagExtraInfo.
 */
package oracle.cabo.ui.jsps.tags;

public class MessagePromptTEI extends BaseTagExtraInfo
{
  // BaseTagExtraInfo Methods
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.message.MessagePromptBean";
  }
}
