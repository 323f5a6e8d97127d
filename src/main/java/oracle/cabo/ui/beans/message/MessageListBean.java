/*
 * Names the element "messageList" and adds no accessors of its own, relying on the MarlinBean
 * base.
 */
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a list with a prompt and a message.
 */
public class MessageListBean extends MarlinBean
{
  /**
   * Creates a messageList bean.
   */
  public MessageListBean()
  {
    super("messageList");
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected MessageListBean(
    boolean ignored,
    String  localName)
  {
    // Lets a subclass keep this type under its own local name; the flag is not read.
    super(localName);
  }
}
