/*
 * Reports MessageStyledTextBean as this tag's bean class for BaseTagExtraInfo.
 */
package oracle.cabo.ui.jsps.tags;

/**
 * role=styledText
 * <P>
 *
 */

public class MessageStyledTextTEI extends BaseTagExtraInfo
{
  protected String getClassName()
  {
    return "oracle.cabo.ui.beans.message.MessageStyledTextBean";
  }
}
