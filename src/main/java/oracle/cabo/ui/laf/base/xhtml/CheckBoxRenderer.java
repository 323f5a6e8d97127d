/*
 * Writes an XHTML check box, or only its text when the node is read-only. renderContent writes an
 * input element and then a label element as its sibling, and the label's for attribute names the
 * input's id. Both come from __getLabelledID, which asks for a generated ID whenever the node has
 * text, so a labelled box gets an ID for the label to point at. __getLabelledID and __renderLabel
 * are static and package-level, so other renderers in this package can label their fields the same
 * way.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a check box: an "input" element of type "checkbox", which sends
 * its value when it is checked, labelled with its text.  A read-only check
 * box is rendered as a non-element: its text alone.
 */
public class CheckBoxRenderer extends XhtmlLafRenderer
{
  /**
   * Renders the check box, or, if it is read-only, renderAsNonElement().
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Only an explicit Boolean.TRUE makes the box read-only; a null or any other value renders an
    // editable input.
    if (Boolean.TRUE.equals(node.getAttributeValue(context, READ_ONLY_ATTR)))
    {
      renderAsNonElement(context, node);
      return;
    }

    // The client action's dependencies are written before startElement, so they fall outside the
    // input tag and not among its attributes.
    renderClientActionDependencies(context, node);
    OutputMethod out = context.getOutputMethod();
    // The ID is computed once because the same value is written as the input's id and as the
    // label's for attribute.
    String id = __getLabelledID(context, node);

    out.startElement("input");
    out.writeAttribute("type", "checkbox");
    renderAttribute(context, "id", id);
    // The id attribute was already written from the labelled ID, so the other attributes are
    // rendered without it to avoid writing it twice.
    renderAttributesExceptID(context, node);
    renderAttribute(context, "name", getTransformedName(context, node));
    Object value = node.getAttributeValue(context, VALUE_ATTR);
    // A box with no value falls back to _DEFAULT_VALUE, so a checked box always submits some value
    // under its name.
    renderAttribute(context, "value", (value == null) ? _DEFAULT_VALUE : value);
    // checked and disabled are written only when true; otherwise the attribute is left out
    // entirely rather than written as false.
    if (isChecked(context, node))
      out.writeAttribute("checked", Boolean.TRUE);
    if (isDisabled(context, node))
      out.writeAttribute("disabled", Boolean.TRUE);
    renderAttribute(context, "accesskey",
                    node.getAttributeValue(context, ACCESS_KEY_ATTR));
    out.endElement("input");

    // The label is written after the input has ended, using the same id; with null text
    // __renderLabel writes nothing.
    __renderLabel(context, id, getText(context, node));
  }

  /**
   * Returns the onclick handler: the onClick attribute followed by the
   * script of the primary client action.
   */
  @Override
  protected Object getOnClick(
    RenderingContext context,
    UINode           node)
  {
    return getChainedClientActionScript(context, node,
                                        super.getOnClick(context, node), null);
  }

  /**
   * Renders the check box as its text alone.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderAsNonElement(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object text = getText(context, node);
    // With null text nothing at all is written, so a read-only box without text leaves no output.
    if (text != null)
      context.getOutputMethod().writeText(text);
  }

  /**
   * Returns true if the check box is checked.
   */
  protected boolean isChecked(
    RenderingContext context,
    UINode           node)
  {
    // A null or non-Boolean checked attribute counts as unchecked.
    return Boolean.TRUE.equals(node.getAttributeValue(context, CHECKED_ATTR));
  }

  /**
   * Returns the ID of the field as the client sees it: its ID, or, if it has
   * a text to label it with, a generated one; null otherwise.
   */
  static String __getLabelledID(
    RenderingContext context,
    UINode           node)
  {
    Object id = node.getAttributeValue(context, ID_ATTR);
    // Generation depends on the raw TEXT_ATTR, so a node with text but no ID of its own still gets
    // an ID for its label.
    boolean generate =
      (node.getAttributeValue(context, TEXT_ATTR) != null);
    return XhtmlLafUtils.getTransformedID(context, id, generate);
  }

  /**
   * Writes the label of the field of the ID, if there is a text.
   * @exception IOException if an I/O error occurs during rendering
   */
  static void __renderLabel(
    RenderingContext context,
    String           id,
    Object           text
    ) throws IOException
  {
    // Without text no label element is written, even when the field has an ID.
    if (text == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("label");
    renderAttribute(context, "for", id);
    out.writeText(text);
    out.endElement("label");
  }

  // The value a check box without one sends when checked
  private static final String _DEFAULT_VALUE = "t";
}
