/*
 * Names the element "messageDateField" and adds no accessors of its own, relying on the MarlinBean
 * base.
 */
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a date field with a prompt and a message.
 */
public class MessageDateFieldBean extends MarlinBean
{
  /**
   * Creates a messageDateField bean.
   */
  public MessageDateFieldBean()
  {
    super("messageDateField");
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected MessageDateFieldBean(
    boolean ignored,
    String  localName)
  {
    // Lets a subclass keep this type under its own local name; the flag is not read.
    super(localName);
  }
}
