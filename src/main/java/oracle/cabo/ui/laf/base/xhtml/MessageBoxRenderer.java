/*
 * Decides what to show through MessageBoxUtils. renderContent reads the automatic flag and the
 * page's message data once and passes them to each helper, so the message, the list and the count
 * all come from the same data. isRendered drops the whole box when an automatic box has nothing to
 * show. getDefaultStyleClass turns the message type into a class name.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a message box: a "div" element of the style class of its message
 * type, holding its message and a list of its messages: its indexed
 * children, or, if it is automatic, the messages of the page's message
 * data.
 */
public class MessageBoxRenderer extends StyledDivRenderer
{
  /**
   * Returns false if the message box has nothing to show.
   */
  @Override
  protected boolean isRendered(
    RenderingContext context,
    UINode           node)
  {
    // Both checks must pass: the usual rendered test and MessageBoxUtils' test of whether there is
    // anything to show.
    return super.isRendered(context, node) &&
           MessageBoxUtils.sIsRendered(context, node);
  }

  /**
   * Returns the style class of the message type.
   */
  @Override
  protected Object getDefaultStyleClass(
    RenderingContext context,
    UINode           node)
  {
    String type = MessageBoxUtils.sGetMessageType(context, node);
    if ((type == null) || "none".equals(type))
      return _STYLE_CLASS;

    // Example: type "error" gives "OraMessageBoxError", while a missing type or "none" gives plain
    // "OraMessageBox".
    return _STYLE_CLASS + Character.toUpperCase(type.charAt(0)) +
           type.substring(1);
  }

  /**
   * Writes the message and the list of messages.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    boolean auto = MessageBoxUtils.sIsAuto(context, node);
    // The message data is read only in automatic mode; a manual box passes null and never looks at
    // the page's data.
    DataObject messageData = auto
                               ? MessageBoxUtils.sGetMessageData(context, node)
                               : null;

    Object message = MessageBoxUtils.sGetMessage(context, node, auto,
                                                 messageData);
    if (message != null)
    {
      out.startElement("div");
      out.writeText(message);
      out.endElement("div");
    }

    DataObjectList messages = auto
      ? MessageBoxUtils.sGetMessageList(context, node, messageData)
      : null;
    int count = MessageBoxUtils.sGetChildCount(context, node, auto, messages);
    // With no entries, no "ul" is written at all.
    if (count == 0)
      return;

    out.startElement("ul");
    for (int i = 0; i < count; i++)
    {
      if (auto)
      {
        // In automatic mode each list item is a data object, and its text is selected with the
        // same key used for the box's own message.
        Object text = messages.getItem(i).selectValue(
                                 context, MessageData.MESSAGE_DATA_MESSAGE);
        // Entries with no message are skipped, so a list whose entries all lack one produces a
        // "ul" with no "li".
        if (text == null)
          continue;

        out.startElement("li");
        out.writeText(text);
        out.endElement("li");
      }
      else if (node.getIndexedChild(context, i) != null)
      {
        // In manual mode, null children are skipped and each other child gets its own "li".
        out.startElement("li");
        renderIndexedChild(context, node, i);
        out.endElement("li");
      }
    }

    out.endElement("ul");
  }

  private static final String _STYLE_CLASS = "OraMessageBox";
}
