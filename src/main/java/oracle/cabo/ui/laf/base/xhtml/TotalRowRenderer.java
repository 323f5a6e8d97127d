/*
 * Writes a table's total row as a div: an optional text, linked to its destination unless
 * read-only, followed by the indexed children written by the base renderer.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders the total row of a table footer: its text as a link to its
 * destination, which recalculates the total (plain text if it is read-only
 * or has no destination), followed by its indexed children, the totals.
 */
public class TotalRowRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "div".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "div";
  }

  /**
   * Writes the recalculating link, then the totals.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Object text = getText(context, node);
    Object destination = node.getAttributeValue(context, DESTINATION_ATTR);
    // Read-only removes the link but keeps the text, so the label still shows.
    if (Boolean.TRUE.equals(node.getAttributeValue(context, READ_ONLY_ATTR)))
      destination = null;

    if (text != null)
    {
      if (destination != null)
      {
        out.startElement("a");
        renderEncodedURIAttribute(context, "href", destination);
      }

      out.writeText(text);

      if (destination != null)
        out.endElement("a");

      // The trailing space separates the text from the totals that super.renderContent writes
      // next. When there is no text, neither the text nor the space is written.
      out.writeText(" ");
    }

    super.renderContent(context, node);
  }
}
