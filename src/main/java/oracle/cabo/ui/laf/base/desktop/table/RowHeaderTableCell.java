/*
 * Renders the row header TH for each data row, using the row header stamp held in RowData and the
 * shared renderSpecialHeaderCell path of HeaderTableCell. The cell is rendered only when a row
 * header stamp exists.
 */
package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.base.xhtml.table.RowData;

public class RowHeaderTableCell extends HeaderTableCell
{
  @Override
  public void render(TableRenderingContext context) throws IOException
  {
    RowData rowData = context.getRowData();
    // Only the first sub-row emits the TH; later sub-rows of the same row write nothing, since the
    // header spans them via the current row span.
    if (rowData.getCurrentSubRow() == 0)
    {
      int row = rowData.getCurrentRow();
      DataObject currentRow = context.getCurrentDataObject();
      UINode header = rowData.getRowHeaderStamp();

      DataObjectList rhFormats = rowData.getRowHeaderFormats();

      // The format for this row is used only when one exists at that index; for example with 3
      // formats and row 5, null is passed.
      boolean noWrap = ColumnData.isNoWrap(
        context,
        row < (rhFormats == null ? 0 : rhFormats.getLength()) ?
         rhFormats.getItem(row)
         : null);

      // An id is generated only in explicit header ID mode and is stored on the row data before
      // the TH is written with it.
      String id = (context.isExplicitHeaderIDMode() ?
                    BaseLafUtils.generateUniqueID(context) : null);
      rowData.setCurrentRowHeaderID(id);
      
      renderSpecialHeaderCell(context, currentRow, header, 
                              noWrap, /* isColHeader = */ false, null, null, id);
    }
    
    return;
  }

  /**
   * Returns true if this is rendered at all.
   */
  public boolean isRendered(TableRenderingContext context)
  {
    return context.getRowData().getRowHeaderStamp() != null;
  }
}
