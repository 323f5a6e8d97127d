/*
 * Names the element "messageLovField" and adds no accessors of its own, relying on the MarlinBean
 * base.
 */
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a list-of-values field with a prompt and a message.
 */
public class MessageLovFieldBean extends MarlinBean
{
  /**
   * Creates a messageLovField bean.
   */
  public MessageLovFieldBean()
  {
    super("messageLovField");
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected MessageLovFieldBean(
    boolean ignored,
    String  localName)
  {
    // Subclasses reuse this type under their own local name; the boolean is never read.
    super(localName);
  }
}
