/*
 * Names the element "messageRadioGroup" and adds no accessors of its own, relying on the
 * MarlinBean base.
 */
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a radio group with a prompt and a message.
 */
public class MessageRadioGroupBean extends MarlinBean
{
  /**
   * Creates a messageRadioGroup bean.
   */
  public MessageRadioGroupBean()
  {
    super("messageRadioGroup");
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected MessageRadioGroupBean(
    boolean ignored,
    String  localName)
  {
    // Subclasses reuse this type under their own local name; the boolean is never read.
    super(localName);
  }
}
