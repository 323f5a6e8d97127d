package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.base.xhtml.table.RowData;

/**
 * Renders a single table cell, wrapping the contents with TD tags.
 */
public class NormalTableCell extends BaseTableCell
{
  public void render(TableRenderingContext context) throws IOException
  {
    render(context, context.getTable());
  }
  
  /**
   * Returns true if this is rendered at all.
   */
  public boolean isRendered(TableRenderingContext context)
  {
    return true;
  }
  
  public void render(
    TableRenderingContext   context,
    UINode                  table) throws IOException
  {
    // Determine the logical column for which styles should be
    // computed.
    ColumnData cc = context.getColumnData();
    // The logical index drives both style lookup and which indexed child renders.
    int column = cc.getLogicalColumnIndex();

    OutputMethod om = context.getOutputMethod();
    om.startElement("td");

    // Output the row header attributes if necessary
    RowData rc = context.getRowData();

    // Row header indices are compared as column + 1, so logical column 0 matches entry 1.
    int []                scopearray = rc.getSimpleRowHeaderColumnIndices(context);
    // Cope with pathological cases like row headers being columns 2 and 3
    // when we are only 2 columns wide.
    for (int l = 0; l < scopearray.length && column >= 0; l++)
    {
      if (column + 1 == scopearray[l])
      {
        // The row headers columnn whose cells we render currently
        if (context.isExplicitHeaderIDMode())
        {
          // In explicit mode the row header cell gets an id that other cells reference, in place
          // of scope="row".
          writeCellID(context, rc.getRowHeaderColumnId(scopearray[l]), false);
        }
        else
        {
          om.writeAttribute("scope", "row");
        }
      }
    }

    // And then write the columns style attributes:
    writeCellFormat(context, false);

    // Render the table normally: 
    renderIndexedChild(context, table, column);

    // Pops the style that writeCellFormat pushed, after the contents have rendered.
    BaseLafUtils.popStyleAttrs(context);
    om.endElement("td");
  }

}
