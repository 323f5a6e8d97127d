/*
 * Renders a layout table one row high with two cells: the named child "start" goes in the first
 * cell, and the indexed children go in the second, aligned to the far edge. getDefaultWidth makes
 * the table as wide as its container, so the second cell's alignment pushes its children to the
 * end of the row.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a content footer: a layout table of one row, its start child on
 * the left and its indexed children on the right.
 */
public class ContentFooterRenderer extends LayoutTableRenderer
{
  /**
   * Returns "100%": a content footer is as wide as its container.
   */
  @Override
  protected Object getDefaultWidth(
    RenderingContext context,
    UINode           node)
  {
    return "100%";
  }

  /**
   * Writes the row with the start child and the indexed children.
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
    out.startElement("td");
    renderNamedChild(context, node, _START_CHILD);
    out.endElement("td");
    out.startElement("td");
    // The alignment follows the reading direction: right on left-to-right pages and left on
    // right-to-left ones.
    out.writeAttribute("align", isRightToLeft(context) ? "left" : "right");
    // The superclass's renderContent writes the indexed children here, inside the second cell.
    super.renderContent(context, node);
    out.endElement("td");
    out.endElement("tr");
  }

  private static final String _START_CHILD = "start";
}
