package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * A table cell that shows the alternate text only
 */
public class EmptyTextTableCell extends EmptyTableCell
{

  /**
   * Writes the table's alternate text into the cell.
   */
  protected void writeCellContents(
    TableRenderingContext   context
    ) throws IOException
  {
    UINode table = context.getTable();
    Object altText =
      table.getAttributeValue(context, UIConstants.ALTERNATE_TEXT_ATTR);
    OutputMethod om = context.getOutputMethod();
    // The table's alternate text is the cell's only content; no other markup is written inside the
    // TD.
    om.writeText(altText);
  }

}
