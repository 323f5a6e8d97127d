/*
 * Names the element "messageStyledText" and adds no accessors of its own, relying on the
 * MarlinBean base.
 */
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a styled text with a prompt and a message.
 */
public class MessageStyledTextBean extends MarlinBean
{
  /**
   * Creates a messageStyledText bean.
   */
  public MessageStyledTextBean()
  {
    super("messageStyledText");
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected MessageStyledTextBean(
    boolean ignored,
    String  localName)
  {
    // Subclasses reuse this type under their own local name; the boolean is never read.
    super(localName);
  }
}
