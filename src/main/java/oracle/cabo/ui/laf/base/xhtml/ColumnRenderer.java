/*
 * Renders one table column across the stages of the table's rendering, all through the shared
 * TableRenderingContext. At INITIAL_STAGE it stores the column's formats in ColumnData; at
 * COLUMN_HEADER_STAGE it writes a header cell; at DATA_STAGE the inherited element rendering
 * produces a td through getElementName, prerender, renderAttributes and postrender; at
 * COLUMN_FOOTER_STAGE it writes a footer cell. The current physical and logical column and the
 * current row are read from ColumnData and RowData rather than passed in, so they must already be
 * set for each call. Several static helpers are package-level so other cell renderers write
 * data-cell attributes and record formats the same way.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RoledRenderer;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.table.CellUtils;
import oracle.cabo.ui.laf.base.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.base.xhtml.table.RenderStage;
import oracle.cabo.ui.laf.base.xhtml.table.RowData;

/**
 * Renderer for a column of a table.  What it writes depends on the stage
 * the table renders in: at the initial stage it records the column's data,
 * then it writes the column's header cell, the cell of each row holding its
 * indexed children, and its footer cell.  Outside a table it renders its
 * indexed children.
 */
public class ColumnRenderer extends XhtmlLafRenderer
  implements RoledRenderer
{
  /**
   * The inline style of the column's header cell.
   */
  public static final AttributeKey HEADER_INLINE_STYLE_ATTR =
    AttributeKey.getAttributeKey("headerInlineStyle");

  /**
   * Returns the style class of the current data cell of a table, from the
   * data format of its column and the banding of the table:
   * OraTableCellText, OraTableCellNumber or OraTableCellIconButton, ending
   * with "Band" in a band.
   */
  public static String getDataStyleClass(TableRenderingContext context)
  {
    ColumnData columnData = context.getColumnData();
    int physicalColumn = columnData.getPhysicalColumnIndex();
    // The data format is looked up by physical column, the same index used for width and nowrap.
    String format = columnData.getDataFormat(physicalColumn);

    String styleClass;
    // The constant is compared first, so a null or unknown format yields OraTableCellText.
    if (_NUMBER_FORMAT.equals(format))
      styleClass = "OraTableCellNumber";
    else if (_ICON_BUTTON_FORMAT.equals(format))
      styleClass = "OraTableCellIconButton";
    else
      styleClass = "OraTableCellText";

    // The table's banding decides, from the current row together with the physical and logical
    // column, whether this cell lies in a band.
    boolean band = context.getBanding().getBand(
                     context,
                     context.getRowData().getCurrentRow(),
                     physicalColumn,
                     columnData.getLogicalColumnIndex());

    // For example, a numberFormat cell in a band gets OraTableCellNumberBand.
    return band ? styleClass + "Band" : styleClass;
  }

  /**
   * Writes the "headers" attribute of the current data cell: when the
   * table gives its headers explicit IDs, the IDs of the column's headers
   * and of the row's headers.
   */
  public static void renderHeadersAttr(TableRenderingContext context)
    throws IOException
  {
    // Without explicit header IDs no headers attribute is written at all.
    if (!context.isExplicitHeaderIDMode())
      return;

    ColumnData columnData = context.getColumnData();
    RowData rowData = context.getRowData();

    StringBuffer headers = new StringBuffer();
    // The IDs are joined in this order: the column's header IDs, the row's header ID, then the row
    // header column IDs fetched with the logical index plus one; _appendID skips null or blank
    // parts.
    _appendID(headers,
              columnData.getHeaderIDs(columnData.getPhysicalColumnIndex()));
    _appendID(headers, rowData.getCurrentRowHeaderID());
    _appendID(headers, rowData.getRowHeaderColumnIds(
                         columnData.getLogicalColumnIndex() + 1));

    // If every part was null or blank, the attribute is left out rather than written empty.
    if (headers.length() > 0)
      context.getOutputMethod().writeAttribute("headers", headers.toString());
  }

  /**
   * Returns the role of a table column.
   */
  public NodeRole getNodeRole(
    RenderingContext context,
    UINode           node)
  {
    return XhtmlLafConstants.TABLE_COLUMN_ROLE;
  }

  /**
   * Writes the part of the column that the stage of its table asks for.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    TableRenderingContext tContext =
      TableRenderingContext.getTableRenderingContext(context);

    if (tContext == null)
    {
      // This path skips super.render, so the rendered check is made here.
      if (isRendered(context, node))
        renderIndexedChildren(context, node);
      return;
    }

    switch (tContext.getRenderStage().getStage())
    {
      case RenderStage.INITIAL_STAGE:
        recordColumnData(context, tContext, node);
        break;

      case RenderStage.COLUMN_HEADER_STAGE:
        _renderColumnHeader(context, tContext, node);
        break;

      case RenderStage.DATA_STAGE:
        // In the data stage the inherited rendering writes the td, using prerender,
        // renderAttributes and postrender below.
        super.render(context, node);
        break;

      case RenderStage.COLUMN_FOOTER_STAGE:
        _renderColumnFooter(context, tContext, node);
        break;

      // Any other stage writes nothing for a column.
      default:
        break;
    }
  }

  /**
   * Returns "td" for the data cell of a row.
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "td";
  }

  /**
   * Starts the data cell, and makes its style class the one its contents
   * are rendered in.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.prerender(context, node);
    // The push follows super.prerender and the matching pop comes before super.postrender, so the
    // style class covers only the cell's contents; the two must stay paired.
    BaseLafUtils.pushStyleAttrs(context, getTableDataStyleClass(context, node),
                                null);
  }

  /**
   * Ends the data cell.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    BaseLafUtils.popStyleAttrs(context);
    super.postrender(context, node);
  }

  /**
   * Writes the attributes of the data cell: with the editable facet the
   * column's ID made unique to the row, then its style classes, width,
   * headers and nowrap.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The ID is written only when the editable facet is set.
    if (BaseLafUtils.isEditableFacetSet(context))
      renderID(context, node);

    TableRenderingContext tContext =
      TableRenderingContext.getTableRenderingContext(context);
    // The width comes from the table's format for the current physical column.
    renderDataCellAttributes(context, tContext,
                             getTableDataStyleClass(context, node),
                             getColumnWidthFromTable(
                               tContext,
                               tContext.getColumnData().getPhysicalColumnIndex()));
  }

  /**
   * Returns the style class of the column's data cell in the current row.
   */
  protected String getTableDataStyleClass(
    RenderingContext context,
    UINode           node)
  {
    return getDataStyleClass(
             TableRenderingContext.getTableRenderingContext(context));
  }

  /**
   * Returns the style class of the column's header cell.
   */
  protected String getColumnHeaderStyleClass(TableRenderingContext context)
  {
    return TableRenderer.getHeaderFormatClass(context, true);
  }

  /**
   * Returns the width of a physical column, as its format gives it.
   */
  protected Object getColumnWidthFromTable(
    TableRenderingContext context,
    int                   columnIndex)
  {
    return context.getColumnWidth(columnIndex);
  }

  /**
   * Writes the header cell of the column, in the header row of its depth:
   * its "columnHeader" child, or the header stamp of the table, in a TH; a
   * header that plays the role of a table header writes its cell itself.
   * @exception IOException if an I/O error occurs during rendering
   */
  private void _renderColumnHeader(
    RenderingContext      context,
    TableRenderingContext tContext,
    UINode                node
    ) throws IOException
  {
    ColumnData columnData = tContext.getColumnData();
    // Header rows are written one at a time, and a column writes its header only on the row
    // ColumnData marks for it.
    if (!columnData.isColumnHeaderRow())
      return;

    int physicalColumn = columnData.getPhysicalColumnIndex();
    int logicalColumn = columnData.getLogicalColumnIndex();

    UINode header = node.getNamedChild(context, "columnHeader");
    // The table's header stamp is used only when there is no columnHeader child and the logical
    // index is not negative, as it is for columns inside a group.
    if ((header == null) && (logicalColumn >= 0))
      header = tContext.getActualColumnHeaderStamp(logicalColumn);

    String id = null;
    if (tContext.isExplicitHeaderIDMode())
    {
      // The generated ID is stored both as the column's header ID and its header IDs;
      // renderHeadersAttr later reads the header IDs for every data cell of this column.
      id = BaseLafUtils.generateUniqueID(context);
      columnData.setHeaderID(physicalColumn, id);
      columnData.setHeaderIDs(physicalColumn, id);
    }

    // A header in the table-header role writes its own cell; the current header ID is set around
    // it so it can use the ID, then cleared so later headers do not inherit it.
    if (structureSatisfiesRole(context, header,
                               XhtmlLafConstants.TABLE_HEADER_ROLE))
    {
      columnData.setCurrentHeaderID(id);
      renderNamedChild(context, node, header, "columnHeader");
      columnData.setCurrentHeaderID(null);
      return;
    }

    OutputMethod om = context.getOutputMethod();
    om.startElement("th");
    renderID(context, id, true);

    String styleClass = getColumnHeaderStyleClass(tContext);
    renderStyleClassAttributes(context, new Object[] {
        styleClass,
        CellUtils.getHeaderBorderStyle(tContext, true, false) });
    renderAttribute(context, node, "style", HEADER_INLINE_STYLE_ATTR);
    CellUtils.renderHeaderAttrs(context, tContext, header,
                                getColumnWidthFromTable(tContext,
                                                        physicalColumn),
                                columnData.getHeaderNoWrap(physicalColumn),
                                true);
    // The row span comes from ColumnData, so a header that is not beneath a group can reach down
    // through the deeper header rows.
    CellUtils.renderSpan(context, true, columnData.getHeaderRowSpan());

    // The header's content is rendered under the same style class as its th.
    BaseLafUtils.pushStyleAttrs(context, styleClass, null);
    renderNamedChild(context, node, header, "columnHeader");
    BaseLafUtils.popStyleAttrs(context);

    om.endElement("th");
  }

  /**
   * Writes the footer cell of the column, holding its "columnFooter"
   * child.
   * @exception IOException if an I/O error occurs during rendering
   */
  private void _renderColumnFooter(
    RenderingContext      context,
    TableRenderingContext tContext,
    UINode                node
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    om.startElement("th");
    // The footer cell gets a single style class and, unlike header and data cells, no border style
    // class.
    renderStyleClassAttribute(context, _COLUMN_FOOTER_STYLE_CLASS);
    BaseLafUtils.pushStyleAttrs(context, _COLUMN_FOOTER_STYLE_CLASS, null);
    renderNamedChild(context, node, "columnFooter");
    BaseLafUtils.popStyleAttrs(context);
    om.endElement("th");
  }

  /**
   * Writes the attributes of a data cell of a table: the style class and
   * border style class, the width (on the first row of a table without
   * column headers), the headers and nowrap.
   */
  static void renderDataCellAttributes(
    RenderingContext      context,
    TableRenderingContext tContext,
    String                styleClass,
    Object                width
    ) throws IOException
  {
    renderStyleClassAttributes(context, new Object[] {
        styleClass,
        CellUtils.getDataBorderStyle(tContext) });

    ColumnData columnData = tContext.getColumnData();
    OutputMethod om = context.getOutputMethod();
    // The width is written only on row 0 of a table without column headers; when there are
    // headers, the header cell carries the width through renderHeaderAttrs.
    if ((width != null) &&
        (tContext.getRowData().getCurrentRow() == 0) &&
        !tContext.hasColumnHeaders())
      om.writeAttribute("width", width);

    // This writes nothing unless the table uses explicit header IDs.
    renderHeadersAttr(tContext);

    // nowrap is looked up by the current physical column and written only when true.
    if (columnData.getNoWrap(columnData.getPhysicalColumnIndex()))
      om.writeAttribute("nowrap", Boolean.TRUE);
  }

  /**
   * Records the formats of the current column of a table: the
   * columnFormat and columnHeaderFormat of the column, else the table's
   * entries for the column, with the table's format to fall back on.
   * @param column the column, or null for a node stamped in the cells
   */
  static void recordColumnData(
    RenderingContext      context,
    TableRenderingContext tContext,
    UINode                column)
  {
    int logicalColumn = tContext.getColumnData().getLogicalColumnIndex();

    DataObject format = null;
    DataObject headerFormat = null;
    // For a null column, only the table's per-column lists are consulted.
    if (column != null)
    {
      format = BeanAdapterUtils.getAdapter(
        context, column.getAttributeValue(context, COLUMN_FORMAT_ATTR));
      headerFormat = BeanAdapterUtils.getAdapter(
        context, column.getAttributeValue(context, COLUMN_HEADER_FORMAT_ATTR));
    }

    // Each format falls back separately, so a column may set columnFormat itself and still take
    // its header format from the table's list.
    if (format == null)
      format = _getItem(context, tContext, TableRenderer.COLUMN_FORMATS_ATTR,
                        logicalColumn);
    if (headerFormat == null)
      headerFormat = _getItem(context, tContext,
                              TableRenderer.COLUMN_HEADER_FORMATS_ATTR,
                              logicalColumn);

    // The table-wide format is passed along with both per-column formats, either of which may be
    // null.
    tContext.getColumnData().setColumnData(context, format, headerFormat,
                                           tContext.getTableFormat(), false);
  }

  /**
   * Returns the item of a list attribute of the table, or null.
   */
  private static DataObject _getItem(
    RenderingContext      context,
    TableRenderingContext tContext,
    AttributeKey          attrKey,
    int                   index)
  {
    // A negative logical index, as given to columns inside a group, has no list entry.
    if (index < 0)
      return null;

    DataObjectList list = BeanAdapterUtils.getAdapterList(
      context, tContext.getTable().getAttributeValue(context, attrKey));
    // A list shorter than the number of columns leaves the rest with null: a list of 3 gives null
    // at index 3.
    if ((list == null) || (index >= list.getLength()))
      return null;

    return list.getItem(index);
  }

  private static void _appendID(
    StringBuffer buffer,
    String       ids)
  {
    if (ids == null)
      return;

    // Surrounding whitespace is trimmed, so " a b " is appended as "a b" and a blank string adds
    // nothing.
    ids = ids.trim();
    if (ids.length() == 0)
      return;

    if (buffer.length() > 0)
      buffer.append(' ');
    buffer.append(ids);
  }

  private static final String _NUMBER_FORMAT = "numberFormat";
  private static final String _ICON_BUTTON_FORMAT = "iconButtonFormat";
  private static final String _COLUMN_FOOTER_STYLE_CLASS =
    "OraTableColumnFooter";
}
