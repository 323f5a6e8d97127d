/*
 * Names the element "messageFileUpload" and adds no accessors of its own, relying on the
 * MarlinBean base.
 */
package oracle.cabo.ui.beans.message;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a file upload field with a prompt and a message.
 */
public class MessageFileUploadBean extends MarlinBean
{
  /**
   * Creates a messageFileUpload bean.
   */
  public MessageFileUploadBean()
  {
    super("messageFileUpload");
  }

  /**
   * Creates a subclass bean of the given local name; the flag only tells
   * this constructor apart from the public one.
   */
  protected MessageFileUploadBean(
    boolean ignored,
    String  localName)
  {
    // Subclasses reuse this type under their own local name; the boolean is never read.
    super(localName);
  }
}
