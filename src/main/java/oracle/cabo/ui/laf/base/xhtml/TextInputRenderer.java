package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a text input: an "input" element of type "text" ("password" for
 * a secret one) holding its text, or a "textarea" if it has more than one
 * row; a read-only text input shows its text alone.
 */
public class TextInputRenderer extends XhtmlLafRenderer
{
  /**
   * Writes the field, or, if it is read-only, its text.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Object text = getValue(context, node);

    if (Boolean.TRUE.equals(node.getAttributeValue(context, READ_ONLY_ATTR)))
    {
      out.startElement("span");
      renderAttributes(context, node);
      if (text != null)
        out.writeText(text);
      out.endElement("span");
      return;
    }

    int rows = getIntAttributeValue(context, node, ROWS_ATTR, 1);
    boolean multiline = (rows > 1);

    out.startElement(multiline ? "textarea" : "input");
    if (!multiline)
    {
      boolean secret = Boolean.TRUE.equals(
                         node.getAttributeValue(context, _SECRET_ATTR));
      out.writeAttribute("type", secret ? "password" : "text");
    }

    renderAttributes(context, node);
    renderAttribute(context, "name", getTransformedName(context, node));
    renderAttribute(context, multiline ? "cols" : "size",
                    node.getAttributeValue(context, COLUMNS_ATTR));
    if (multiline)
      out.writeAttribute("rows", getInteger(rows));
    else
      renderAttribute(context, "maxlength",
                      node.getAttributeValue(context, MAXIMUM_LENGTH_ATTR));
    if (isDisabled(context, node))
      out.writeAttribute("disabled", Boolean.TRUE);
    renderAttribute(context, node, "onchange", ON_CHANGE_ATTR);
    renderAttribute(context, "onfocus", getOnFocus(context, node));
    renderAttribute(context, node, "onblur", ON_BLUR_ATTR);

    if (multiline)
    {
      if (text != null)
        out.writeText(text);
    }
    else
    {
      renderAttribute(context, "value", text);
    }

    out.endElement(multiline ? "textarea" : "input");
  }

  /**
   * Returns the text of the field: its text attribute, or else its value.
   */
  protected Object getValue(
    RenderingContext context,
    UINode           node)
  {
    Object text = node.getAttributeValue(context, TEXT_ATTR);
    return (text != null) ? text : node.getAttributeValue(context, VALUE_ATTR);
  }

  private static final AttributeKey _SECRET_ATTR =
    AttributeKey.getAttributeKey("secret");
}
