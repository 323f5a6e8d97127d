/*
 * Static helpers behind the message box renderer. Most take the automatic flag and the message
 * data as arguments, so a caller can read them once and pass them to each. The node's own
 * attributes always come first. The message data fills in only what an automatic box leaves unset,
 * and sIsRendered chains the same helpers to decide whether an automatic box has anything to show.
 */
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.laf.base.BaseLafRenderer;

/**
 * What a message box shows: its own attributes and indexed children, or,
 * if it is automatic, the messages of the page's message data (the data
 * object "messageData" of the UIX namespace, see MessageData).
 */
public class MessageBoxUtils
{
  /**
   * Returns true if the message box is automatic.
   */
  public static boolean sIsAuto(
    RenderingContext context,
    UINode           node)
  {
    // A missing automatic attribute counts as false, so a box is manual unless it is set
    // otherwise.
    return BaseLafRenderer.getBooleanAttributeValue(context, node,
                                                    UIConstants.AUTOMATIC_ATTR,
                                                    Boolean.FALSE);
  }

  /**
   * Returns the message data of the page, or null.
   */
  public static DataObject sGetMessageData(
    RenderingContext context,
    UINode           node)
  {
    // The node is not used: the data is looked up in the context by namespace and name, so every
    // automatic box on a page sees the same data.
    return context.getDataObject(UIConstants.MARLIN_NAMESPACE,
                                 MessageData.MESSAGE_DATA_OBJECT_NAME);
  }

  /**
   * Returns the message type of the message box: "error", "warning",
   * "confirmation", "info" or "none".
   */
  public static String sGetMessageType(
    RenderingContext context,
    UINode           node)
  {
    // This overload looks up the flag and the data itself. It reads the message data even for a
    // manual box, but the four-argument overload ignores it then.
    return sGetMessageType(context, node, sIsAuto(context, node),
                           sGetMessageData(context, node));
  }

  /**
   * Returns the message type of the message box: its messageType attribute,
   * or, if it is automatic and has none, that of the message data.
   */
  public static String sGetMessageType(
    RenderingContext context,
    UINode           node,
    boolean          auto,
    DataObject       messageData)
  {
    Object type = node.getAttributeValue(context, UIConstants.MESSAGE_TYPE_ATTR);
    // Example: a manual box with no messageType gets null, which MessageBoxRenderer treats like
    // "none", while an automatic box gets the type from the data.
    if ((type == null) && auto && (messageData != null))
      type = messageData.selectValue(context,
                                     MessageData.MESSAGE_DATA_TYPE_SELECT);

    // A non-string value is turned into a string with toString.
    return (type == null) ? null : type.toString();
  }

  /**
   * Returns the messages of the message data, or null.
   */
  public static DataObjectList sGetMessageList(
    RenderingContext context,
    UINode           node,
    DataObject       messageData)
  {
    if (messageData == null)
      return null;

    Object list = messageData.selectValue(context,
                                          MessageData.MESSAGE_DATA_MESSAGES_SELECT);
    // A value of another type, or none, gives null, which sGetChildCount counts as zero entries.
    return (list instanceof DataObjectList) ? (DataObjectList)list : null;
  }

  /**
   * Returns the message of the message box: its message attribute, or, if
   * it is automatic and has none, that of the message data.
   */
  public static Object sGetMessage(
    RenderingContext context,
    UINode           node,
    boolean          auto,
    DataObject       messageData)
  {
    Object message = node.getAttributeValue(context, UIConstants.MESSAGE_ATTR);
    if ((message == null) && auto && (messageData != null))
      message = messageData.selectValue(context,
                                        MessageData.MESSAGE_DATA_MESSAGE);

    return message;
  }

  /**
   * Returns the number of entries of the message box: the messages of the
   * list if it is automatic, else its indexed children.
   */
  public static int sGetChildCount(
    RenderingContext context,
    UINode           node,
    boolean          auto,
    DataObjectList   messages)
  {
    // In automatic mode the indexed children are ignored, and in manual mode the list is. Null
    // children are still counted, because the renderer skips them itself.
    if (auto)
      return (messages == null) ? 0 : messages.getLength();

    return node.getIndexedChildCount(context);
  }

  /**
   * Returns true if the message box shows anything: an automatic one only
   * if there is a message or a message in the list.
   */
  public static boolean sIsRendered(
    RenderingContext context,
    UINode           node)
  {
    // A manual box is always rendered, even with no message and no children.
    if (!sIsAuto(context, node))
      return true;

    DataObject messageData = sGetMessageData(context, node);
    // An automatic box with no message data on the page is never rendered.
    if (messageData == null)
      return false;

    // The node's message attribute counts here too, so an automatic box with its own message
    // renders even without data messages.
    if (sGetMessage(context, node, true, messageData) != null)
      return true;

    // This counts list entries, not messages, so a list whose entries all lack a message still
    // makes the box render.
    return sGetChildCount(context, node, true,
                          sGetMessageList(context, node, messageData)) > 0;
  }

  private MessageBoxUtils()
  {
  }
}
