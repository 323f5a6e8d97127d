/*
 * Turns a text-entry node into either a read-only span or an editable form field, using the rows
 * attribute to choose between a single-line input and a textarea. The shown text comes from the
 * overridable getValue. Before the element is written, client validaters may be registered with
 * the enclosing form through FormRenderer. All attributes are written between startElement and any
 * text content.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.NonEmptyValidater;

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

    // Only a Boolean TRUE counts as read-only, so a String "true" leaves the field editable. The
    // span still gets the ID, style, title and onclick from renderAttributes.
    if (Boolean.TRUE.equals(node.getAttributeValue(context, READ_ONLY_ATTR)))
    {
      out.startElement("span");
      renderAttributes(context, node);
      if (text != null)
        out.writeText(text);
      out.endElement("span");
      return;
    }

    if (supportsScripting(context) && !isDisabled(context, node))
      _addValidaters(context, node);

    // A missing rows attribute defaults to 1. For example, rows 0 or 1 gives an input, and rows 3
    // gives a textarea with rows="3".
    int rows = getIntAttributeValue(context, node, ROWS_ATTR, 1);
    boolean multiline = (rows > 1);

    out.startElement(multiline ? "textarea" : "input");
    if (!multiline)
    {
      // The secret flag is read only for a single-line field, so a multi-line secret field renders
      // as a plain textarea.
      boolean secret = Boolean.TRUE.equals(
                         node.getAttributeValue(context, _SECRET_ATTR));
      out.writeAttribute("type", secret ? "password" : "text");
    }

    renderAttributes(context, node);
    renderAttribute(context, "name", getTransformedName(context, node));
    // The columns attribute becomes cols on a textarea and size on an input. maxlength is written
    // only for an input, so a textarea gets no length limit here.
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
      // A textarea carries its value as element content, while an input carries it in its value
      // attribute, so the text goes in different places for the two forms.
      if (text != null)
        out.writeText(text);
    }
    else
    {
      // As text: a Boolean would be written as a flag, value="value"
      renderAttribute(context, "value", (text == null) ? null : text.toString());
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
    // The text attribute wins whenever it is non-null, even if value is also set.
    return (text != null) ? text : node.getAttributeValue(context, VALUE_ATTR);
  }

  // Registers the client validaters of the field with its form: the
  // onSubmitValidater for a value that is not empty, a check that the value
  // is not empty if the field is required ("yes"), and the onBlurValidater
  private static void _addValidaters(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    String formName = getParentFormName(context);
    Object name = node.getAttributeValue(context, NAME_ATTR);
    // Without an enclosing form name or a field name there is nothing to attach the validaters to,
    // so none are registered.
    if ((formName == null) || (name == null))
      return;

    Object validater = node.getAttributeValue(context, ON_SUBMIT_VALIDATER_ATTR);
    if (validater instanceof ClientValidater)
      FormRenderer.addOnSubmitValidater(context, node,
                                        (ClientValidater)validater,
                                        formName, name.toString(), true);
    // Only the exact String "yes" marks the field as required; a Boolean TRUE does not.
    if ("yes".equals(node.getAttributeValue(context, REQUIRED_ATTR)))
      FormRenderer.addOnSubmitValidater(context, node,
                                        NonEmptyValidater.getNonEmptyValidater(),
                                        formName, name.toString(), false);
    FormRenderer.addValidatedInput(context, node);
  }

  private static final AttributeKey _SECRET_ATTR =
    AttributeKey.getAttributeKey("secret");
}
