package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.table.ColumnData;

/**
 * Renders a single, empty table cell (i.e. TD) for when
 * there's no data available
 */
public class EmptyTableCell extends BaseTableCell
{
  public void render(TableRenderingContext context) throws IOException
  {
    ColumnData cc = context.getColumnData();
    UINode         child = null;
    Object         key  = null;
    int          index = cc.getPhysicalColumnIndex();

    // A null child is pushed at the physical column index so nested rendering sees a consistent
    // child stack. The finally block pops both entries in reverse order even when rendering
    // throws.
    context.pushChild(child, key, index);
    context.pushRenderedChild(context, child);
    try
    {
      renderImpl(context);
    }
    finally
    {
      context.popRenderedChild(context);
      context.popChild();
    }
  }

  public void renderImpl(
    TableRenderingContext context
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    om.startElement("td");
    writeCellFormat(context, false);
  
    // An id is written only when the editable facet is set; true forces an id to be generated if
    // the column has none.
    if (BaseLafUtils.isEditableFacetSet(context))
      writeCellID(context, true);
    // Write out content (if any):
    writeCellContents(context);

    om.endElement("td");
    // Pops the style pushed by writeCellFormat.
    BaseLafUtils.popStyleAttrs(context);
  }

  /**
   * Returns true if this is rendered at all.
   */
  public boolean isRendered(TableRenderingContext context)
  {
    // Only shown when the table has no rows.
    return context.isEmptyTable();
  }
  
  /**
   * Writes the contents of the cell into the page.
   * Default implementation writes nothing.
   */
  protected void writeCellContents(
    TableRenderingContext   context
    ) throws IOException
  {
  }


}
