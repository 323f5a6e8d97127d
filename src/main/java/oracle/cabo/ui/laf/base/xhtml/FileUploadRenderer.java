/*
 * Renders a file chooser as an empty input element of type file. getElementName picks the element,
 * and renderAttributes fills in the type, the common attributes, the name, the size and the
 * disabled state. renderContent writes nothing, so the element never has children.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a file upload field: an "input" element of type "file" of its
 * name, as wide as its columns.
 */
public class FileUploadRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "input".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "input";
  }

  /**
   * Writes the type, name and size of the field and its other attributes.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // The type is written first, ahead of the common attributes the superclass writes.
    out.writeAttribute("type", "file");
    super.renderAttributes(context, node);
    // The transformed name is used, the same form of the name that other renderers here register
    // with the form.
    renderAttribute(context, "name", getTransformedName(context, node));
    // The columns attribute becomes the HTML size attribute, the visible width in characters.
    renderAttribute(context, "size", node.getAttributeValue(context, COLUMNS_ATTR));
    // disabled is written only for a disabled node.
    if (isDisabled(context, node))
      out.writeAttribute("disabled", Boolean.TRUE);
  }

  /**
   * Renders nothing inside the field.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
  }
}
