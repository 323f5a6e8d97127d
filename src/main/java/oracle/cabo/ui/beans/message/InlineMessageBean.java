/*
 * Names the element "inlineMessage" and adds no accessors of its own, relying on the MarlinBean
 * base.
 */
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for an inline message: a form field laid out with its prompt and its message.
 */
public class InlineMessageBean extends MarlinBean
{
  /**
   * Creates a inlineMessage bean.
   */
  public InlineMessageBean()
  {
    super("inlineMessage");
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected InlineMessageBean(
    boolean ignored,
    String  localName)
  {
    // Subclasses reuse this type under their own local name; the boolean is never read.
    super(localName);
  }
}
