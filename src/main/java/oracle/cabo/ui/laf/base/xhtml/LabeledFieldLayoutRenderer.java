/*
 * Lays the indexed children into table rows of a fixed width, then adds a footer row spanning all
 * columns. A count of written cells, not the child index, decides where rows break, so null
 * children leave no gap.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a layout of labeled fields (labeledFieldLayout,
 * messageComponentLayout): a layout table with its indexed children in
 * cells, filled row by row, as many cells a row as its columns attribute
 * says (one by default), and then its footer child.
 */
public class LabeledFieldLayoutRenderer extends LayoutTableRenderer
{
  /**
   * Writes the rows of cells, then the footer in a row of its own.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // Zero or a negative columns value is raised to 1, which also keeps the modulo below from
    // dividing by zero.
    int columns = Math.max(1, getIntAttributeValue(context, node,
                                                   COLUMNS_ATTR, 1));
    int count = node.getIndexedChildCount(context);
    int cell = 0;
    for (int i = 0; i < count; i++)
    {
      // A null child is skipped without advancing the cell count.
      if (node.getIndexedChild(context, i) == null)
        continue;

      if (cell % columns == 0)
        out.startElement("tr");

      out.startElement("td");
      out.writeAttribute("valign", "top");
      renderIndexedChild(context, node, i);
      out.endElement("td");

      cell++;
      // Closes the row once it holds columns cells.
      if (cell % columns == 0)
        out.endElement("tr");
    }

    // Closes a last row that is only partly filled: with columns 2 and three children, the third
    // cell opens a row that the loop leaves open. With no children, cell stays 0 and no row is
    // written.
    if (cell % columns != 0)
      out.endElement("tr");

    UINode footer = getNamedChild(context, node, _FOOTER_CHILD);
    if (footer != null)
    {
      out.startElement("tr");
      out.startElement("td");
      // The colspan equals columns, so the footer spans the full width of the rows above.
      out.writeAttribute("colspan", getInteger(columns));
      renderNamedChild(context, node, footer, _FOOTER_CHILD);
      out.endElement("td");
      out.endElement("tr");
    }
  }

  private static final String _FOOTER_CHILD = "footer";
}
