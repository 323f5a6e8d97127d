/*
 * Names the element "messageTextInput" and adds no accessors of its own, relying on the MarlinBean
 * base.
 */
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a text input with a prompt and a message.
 */
public class MessageTextInputBean extends MarlinBean
{
  /**
   * Creates a messageTextInput bean.
   */
  public MessageTextInputBean()
  {
    super("messageTextInput");
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected MessageTextInputBean(
    boolean ignored,
    String  localName)
  {
    // Lets a subclass keep this type under its own local name; the flag is not read.
    super(localName);
  }
}
