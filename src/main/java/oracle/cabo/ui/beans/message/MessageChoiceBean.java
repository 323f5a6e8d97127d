/*
 * Names the element "messageChoice" and adds no accessors of its own, relying on the MarlinBean
 * base.
 */
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a choice with a prompt and a message.
 */
public class MessageChoiceBean extends MarlinBean
{
  /**
   * Creates a messageChoice bean.
   */
  public MessageChoiceBean()
  {
    super("messageChoice");
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected MessageChoiceBean(
    boolean ignored,
    String  localName)
  {
    // Lets a subclass keep this type under its own local name; the flag is not read.
    super(localName);
  }
}
