/*
 * Lays out children in a single table row. renderContent wraps the inherited content in a tr, and
 * renderIndexedChild is called for each child, adding a td unless the child is a cellFormat that
 * supplies its own cell.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a row layout: a layout table of one row, with a cell for each
 * indexed child; a cellFormat child is a cell of its own.
 */
public class RowLayoutRenderer extends LayoutTableRenderer
{
  /**
   * Writes the row of cells.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");
    super.renderContent(context, node);
    out.endElement("tr");
  }

  /**
   * Renders the child in a cell of its own, unless it is one.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderIndexedChild(
    RenderingContext context,
    UINode           node,
    int              index
    ) throws IOException
  {
    UINode child = node.getIndexedChild(context, index);
    // A null child is treated as an ordinary one and still gets a td.
    boolean isCell = (child != null) && isEqualMarlinName(child, "cellFormat");
    OutputMethod out = context.getOutputMethod();
    if (!isCell)
    {
      out.startElement("td");
      // The layout's vAlign applies only to the cells made here; a cellFormat child sets its own.
      renderAttribute(context, node, "valign", V_ALIGN_ATTR);
    }

    super.renderIndexedChild(context, node, index);

    // The same test as above, so every td that is opened is also closed.
    if (!isCell)
      out.endElement("td");
  }
}
