/*
 * Produces a plain textarea that stands in for a rich text editor. The base class writes the
 * element that getElementName names, renderAttributes adds the form attributes, and renderContent
 * fills the body with the text.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a rich text editor in its text mode: a "textarea" element holding
 * the text (as markup), of the given rows and columns, named by the
 * editor's name or, without one, its ID.
 */
public class RichTextEditorRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "textarea".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "textarea";
  }

  /**
   * Writes the attributes of the text area: those of every element, and its
   * name, size, and read-only and disabled states.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The common attributes come first, then the form-specific ones.
    super.renderAttributes(context, node);

    String name = getTransformedName(context, node);
    // Without a name, the transformed ID names the field, so the submitted value still has a key.
    if (name == null)
      name = XhtmlLafUtils.getTransformedID(context, getID(context, node),
                                            false);
    renderAttribute(context, "name", name);
    renderAttribute(context, "rows", node.getAttributeValue(context, ROWS_ATTR));
    renderAttribute(context, "cols",
                    node.getAttributeValue(context, COLUMNS_ATTR));

    OutputMethod out = context.getOutputMethod();
    // Only Boolean.TRUE makes the field read-only; any other value, including the string "true",
    // leaves it editable.
    if (Boolean.TRUE.equals(node.getAttributeValue(context, READ_ONLY_ATTR)))
      out.writeAttribute("readonly", Boolean.TRUE);
    // The disabled state comes from the inherited isDisabled, not from a direct read of an
    // attribute.
    if (isDisabled(context, node))
      out.writeAttribute("disabled", Boolean.TRUE);
  }

  /**
   * Writes the text.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object text = getText(context, node);
    // A null text leaves the textarea empty.
    if (text != null)
      context.getOutputMethod().writeText(text);
  }
}
