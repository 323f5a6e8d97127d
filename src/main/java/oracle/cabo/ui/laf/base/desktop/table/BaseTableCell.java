package oracle.cabo.ui.laf.base.desktop.table;

import java.io.IOException;

import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.ColumnRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renders a single table cell, wrapping the contents with TD tags.
 */
public abstract class BaseTableCell extends HtmlLafRenderer implements TableCell
{
  /**
   * Returns true if this is rendered at all.
   */
  public abstract boolean isRendered(TableRenderingContext context);

  /**
   * Renders a single table cell, wrapping the contents with TD tags.
   */
  public abstract void render(TableRenderingContext context) throws IOException;


  /**
   * Renders the attributes of a data cell: style class, width,
   * headers and nowrap.
   */
  protected void writeCellFormat(
    TableRenderingContext context,
    boolean             getSelectClass) throws IOException
  {
    // Get the style class that we should be using, and make
    // that the column cell style class:
    String styleClass = getCellClass(context, getSelectClass);

    // Make the current, inherited style class this one:
    BaseLafUtils.pushStyleAttrs(context, styleClass, null);

    // And render all the attributes, including the inherited style class:
    String borderClass = CellUtils.getDataBorderStyle(context);
    // The style pushed above is still pushed when this method returns; the caller must pop it once
    // the cell is closed, as EmptyTableCell and NormalTableCell do.
    XhtmlLafRenderer.renderStyleClassAttributes(context,
                               new Object[] { styleClass, borderClass });

    // See if we need to add any attributes specific to the 
    // *first* data row (or lack thereof):
    OutputMethod om  = context.getOutputMethod();
    int          row = context.getRowData().getCurrentRow();
    int          col = context.getColumnData().getPhysicalColumnIndex();
    // A null selection means the table has no selection column, so data cells are the first cells
    // in the row.
    boolean      selectionless = (context.getSelection() == null);

    // Without selection and column headers, the first row carries the widths:
    if ((row == 0) && selectionless && !context.hasColumnHeaders())
      om.writeAttribute("width", context.getColumnWidth(col));

    ColumnRenderer.renderHeadersAttr(context);

    // Nowrap, like the width, is looked up by physical column index.
    if (context.getColumnData().getNoWrap(col))
      om.writeAttribute("nowrap", Boolean.TRUE);
  }

  /**
   * Writes an id attribute for the cell within the column. 
   * Relies on getCurrentHeaderID()
   * returning a valid id.
   * It's possible that column headers as such might not be being rendered
   * yet they might be editable explicitly. In this case the caller
   * needs to generate the id itself,
   * and can call the following method.
   * @param cc the cc for the column whose cells are being rendered.
   * @param mustGenerateID if true, id will be generated if none is in
   * the cc.
   * @see #writeCellID(TableRenderingContext,Object,boolean)
   */
  protected final void writeCellID(
    TableRenderingContext  cc,
    boolean                mustGenerateID) throws IOException
  {
    OutputMethod om = cc.getOutputMethod();
    Object id = cc.getColumnData().getCurrentHeaderID();
    id = BaseLafUtils.getTransformedID(cc, id, 
                                       mustGenerateID); 
    // The id returned by getTransformedID is already mapped, so it is passed as mapped to avoid
    // transforming it twice.
    writeCellID(cc, id, true);
  }
  
  /**
   * Writes an id attribute for the cell within the column.
   * @param cc the RenderingContext for which this is being rendered.
   * @param id the ID to be rendered
   * @param alreadyMappedID is true if there's no need to transform
   *   the id. 
   */
  protected final void writeCellID(
    TableRenderingContext  cc,
    Object                 id,
    boolean                alreadyMappedID) throws IOException
  {
    OutputMethod om = cc.getOutputMethod();
    if (!alreadyMappedID)
      id = BaseLafUtils.getTransformedID(cc, id, false);
    // The id comes from the table's row or header bookkeeping, not from the cell's own node.
    om.writeAttribute("id", id);
  }

  /**
   * When getSelectClass is true, the fixed selection class is used in place of the column's data
   * style class.
   */
  protected String getCellClass(
    TableRenderingContext context,
    boolean             getSelectClass)
  {
    if (getSelectClass)
      return "OraTableCellSelect";

    return ColumnRenderer.getDataStyleClass(context);
  }

}
