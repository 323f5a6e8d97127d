/*
 * Renders a data table in several passes over the same columns, driven by the stage held in the
 * table context's RenderStage. render wraps everything in a TableRenderingContext and always
 * releases it. renderContent then steps through the initial, column header, data and column footer
 * stages. At each stage _renderCells walks the selection, detail and row header columns and then
 * every rendered indexed child, setting ColumnData's physical and logical index before each.
 * Column nodes write their own cells per stage, while other children go through _renderStampedCell
 * and _renderRowHeader, which switch on the stage. The current DataObject is swapped per row and
 * per header item and restored in finally blocks.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.share.url.EncoderUtils;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.BaseUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.table.CellUtils;
import oracle.cabo.ui.laf.base.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.base.xhtml.table.RenderStage;
import oracle.cabo.ui.laf.base.xhtml.table.RowData;
import oracle.cabo.ui.laf.base.xhtml.table.SelectColumn;
import oracle.cabo.ui.laf.base.xhtml.table.SpecialColumn;

/**
 * Renderer for a table.  It renders, in a TableRenderingContext, a control
 * bar holding the table's actions and a navigation bar over its records,
 * then an HTML table: a row of column headers, a row for each item of the
 * table data (with the selection column, the detail disclosure column and
 * the row header before the cells of the columns, and the detail of a
 * disclosed row below it), the column footers and the footer.  Each indexed
 * child of the table is a column: a column node writes its own cells,
 * another node is stamped in a cell of each row.
 */
public class TableRenderer extends XhtmlLafRenderer
{
  /**
   * Returns the style class of the current header cell of a table: for a
   * column header OraTableColumnHeader, or OraTableColumnHeaderNumber or
   * OraTableColumnHeaderIconButton after the data format of the column; for
   * a row header OraTableRowHeader.
   */
  public static String getHeaderFormatClass(
    TableRenderingContext context,
    boolean               isColumnHeader)
  {
    // Row headers always get the row class; only column headers consult the data format of the
    // current physical column, so ColumnData must already point at that column.
    if (!isColumnHeader)
      return "OraTableRowHeader";

    ColumnData columnData = context.getColumnData();
    String format = columnData.getDataFormat(
                      columnData.getPhysicalColumnIndex());
    // Any other format, including null, falls through to the plain column header class.
    if ("numberFormat".equals(format))
      return "OraTableColumnHeaderNumber";
    if ("iconButtonFormat".equals(format))
      return "OraTableColumnHeaderIconButton";

    return "OraTableColumnHeader";
  }

  /**
   * Renders the table in a TableRenderingContext made for it.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Checking rendered first means a hidden table never creates or registers a table context.
    if (!isRendered(context, node))
      return;

    TableRenderingContext tContext = createTableRenderingContext(context, node);
    try
    {
      // The whole div, content included, renders against the table context, so renderers nested
      // inside find it through getTableRenderingContext.
      super.render(tContext, node);
    }
    finally
    {
      // release puts back any enclosing table's context even when rendering throws, so a nested
      // table leaves its parent's context in place.
      tContext.release();
    }
  }

  /**
   * Returns the context the table renders in.
   */
  protected TableRenderingContext createTableRenderingContext(
    RenderingContext context,
    UINode           node)
  {
    return new TableRenderingContext(context, node);
  }

  /**
   * Returns "div", the element holding the control bar and the table.
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "div";
  }

  /**
   * Renders the control bar, then the table.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    TableRenderingContext tContext =
      TableRenderingContext.getTableRenderingContext(context);
    RenderStage stage = tContext.getRenderStage();
    // The initial stage runs before anything is written, so columns can record widths, formats and
    // header data that the later passes read; the stage saved here is restored in finally.
    int oldStage = stage.setStage(RenderStage.INITIAL_STAGE);
    try
    {
      // For stamped cells and the row header this pass writes no markup; it only fills ColumnData.
      _renderCells(tContext, node);

      // The filter of the table's rows, above its control bar
      renderNamedChild(context, node, "tableFilter");

      _renderControlBar(tContext, node);

      OutputMethod om = context.getOutputMethod();
      om.startElement("table");
      renderAttribute(context, node, "summary", _SUMMARY_ATTR);
      renderStyleClassAttribute(context, "OraTable");
      renderAttribute(context, "width", tContext.getTableWidth());
      // Spacing and padding of the data table are fixed, not read from attributes.
      om.writeAttribute("cellspacing", "0");
      om.writeAttribute("cellpadding", "1");

      // There may be several header rows; setHeaderRow tells each cell renderer which one is being
      // written, and a stamped cell writes a th only on the row where isColumnHeaderRow holds.
      if (tContext.hasColumnHeaders())
      {
        stage.setStage(RenderStage.COLUMN_HEADER_STAGE);
        ColumnData columnData = tContext.getColumnData();
        for (int row = 0; row < columnData.getHeaderRowCount(); row++)
        {
          columnData.setHeaderRow(row);
          om.startElement("tr");
          _renderCells(tContext, node);
          om.endElement("tr");
        }
      }

      // The data stage must be set before the rows render, since transformName only makes
      // row-specific names in this stage.
      stage.setStage(RenderStage.DATA_STAGE);
      _renderRows(tContext, node);

      // The stage is set whether or not column footers exist, so _renderFooter also runs at the
      // column footer stage.
      stage.setStage(RenderStage.COLUMN_FOOTER_STAGE);
      if (tContext.isColumnFooterSet())
      {
        om.startElement("tr");
        _renderCells(tContext, node);
        om.endElement("tr");
      }

      _renderFooter(tContext, node);

      om.endElement("table");
    }
    finally
    {
      stage.setStage(oldStage);
    }
  }

  /**
   * Renders the control bar of the table, if it has anything to show: the
   * selection of the table, rendered at the control bar stage, and the
   * "tableActions" child, then the navigation bar over the records when the
   * rows do not all fit in one block.
   * @exception IOException if an I/O error occurs during rendering
   */
  private void _renderControlBar(
    TableRenderingContext context,
    UINode                node
    ) throws IOException
  {
    UINode selection = context.getSelection();
    UINode actions = _getRenderedNamedChild(context, node, "tableActions");
    UINode navigationBar = _createNavigationBar(context, node);
    // With no selection, no actions and no navigation bar, no control bar table is written at all.
    if ((selection == null) && (actions == null) && (navigationBar == null))
      return;

    OutputMethod om = context.getOutputMethod();
    om.startElement("table");
    renderStyleClassAttribute(context, "OraTableControlBar");
    Object width = context.getTableWidth();
    // Without a table width the bar is written at 100% width.
    om.writeAttribute("width", (width == null) ? "100%" : width);
    om.writeAttribute("cellspacing", "0");
    om.writeAttribute("cellpadding", "0");
    om.startElement("tr");

    om.startElement("td");
    RenderStage stage = context.getRenderStage();
    // The selection renders here at the control bar stage, so its renderer can tell this call from
    // the per-row cells of the selection column; the earlier stage is put back after.
    int oldStage = stage.setStage(RenderStage.CONTROL_BAR_STAGE);
    try
    {
      renderNamedChild(context, node, selection, "tableSelection");
    }
    finally
    {
      stage.setStage(oldStage);
    }
    renderNamedChild(context, node, actions, "tableActions");
    om.endElement("td");

    om.startElement("td");
    // The navigation bar is aligned to the far end of the reading direction: right on
    // left-to-right pages, left on right-to-left ones.
    om.writeAttribute("align", isRightToLeft(context) ? "left" : "right");
    om.writeAttribute("nowrap", Boolean.TRUE);
    renderNamedChild(context, node, navigationBar, "navigationBar");
    om.endElement("td");

    om.endElement("tr");
    om.endElement("table");
  }

  /**
   * Renders a row for each item of the table data, each followed by the
   * detail of the row if it is disclosed; an empty table gets a single
   * cell with its alternate text.
   */
  private void _renderRows(
    TableRenderingContext context,
    UINode                node
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    RowData rowData = context.getRowData();
    int rowCount = rowData.getRowCount();

    // An empty table still gets one row whose single cell spans every cell of a row; with a
    // selection, a row header and three columns that span is 2 + 3 = 5. The cell holds
    // alternateText, or a non-breaking space if that is unset.
    if (rowCount == 0)
    {
      om.startElement("tr");
      om.startElement("td");
      renderStyleClassAttribute(context, "OraTableCellText");
      CellUtils.renderSpan(context, false, context.getActualColumnCount());
      Object text = node.getAttributeValue(context, ALTERNATE_TEXT_ATTR);
      om.writeText((text == null) ? NBSP_STRING : text);
      om.endElement("td");
      om.endElement("tr");
      return;
    }

    DataObjectList data = context.getTableData();
    UINode detail = context.getDetail();
    for (int row = 0; row < rowCount; row++)
    {
      // The row's item becomes the current data object so stamped nodes bind to it; the previous
      // object is restored in finally even if a cell throws.
      DataObject oldData = context.setCurrentDataObject(data.getItem(row));
      // The current row is also what transformName, the detail link and the row header read.
      rowData.setCurrentRow(row);
      try
      {
        om.startElement("tr");
        _renderCells(context, node);
        om.endElement("tr");

        // A disclosed detail gets its own row directly below its data row, in one cell spanning
        // the full row width.
        if ((detail != null) && context.isDetailDisclosed(row))
        {
          om.startElement("tr");
          om.startElement("td");
          renderStyleClassAttribute(context, "OraTableDetail");
          CellUtils.renderSpan(context, false, context.getActualColumnCount());
          renderNamedChild(context, node, detail, "detail");
          om.endElement("td");
          om.endElement("tr");
        }
      }
      finally
      {
        context.setCurrentDataObject(oldData);
      }
    }

    // After the last row the current row goes back to -1, so transformName stops adding row
    // suffixes and later stages see no current row.
    rowData.setCurrentRow(-1);
  }

  /**
   * Renders the "footer" child of the table in a row: a footer playing the
   * role of a table footer writes its own cells below the column footers,
   * another gets a cell spanning the table.
   */
  private void _renderFooter(
    TableRenderingContext context,
    UINode                node
    ) throws IOException
  {
    UINode footer = _getRenderedNamedChild(context, node, "footer");
    if (footer == null)
      return;

    OutputMethod om = context.getOutputMethod();
    om.startElement("tr");
    // Only when column footers exist can a footer in the table footer role supply its own cells;
    // otherwise it is wrapped in one cell spanning the row.
    if (context.isColumnFooterSet() &&
        structureSatisfiesRole(context, footer,
                               XhtmlLafConstants.TABLE_FOOTER_ROLE))
    {
      renderNamedChild(context, node, footer, "footer");
    }
    else
    {
      om.startElement("td");
      renderStyleClassAttribute(context, "OraTableColumnFooter");
      CellUtils.renderSpan(context, false, context.getActualColumnCount());
      renderNamedChild(context, node, footer, "footer");
      om.endElement("td");
    }
    om.endElement("tr");
  }

  /**
   * Visits the cells of a row at the current stage, each made the current
   * column in turn: the selection column, the detail column, the row header
   * and the columns of the table.
   */
  private void _renderCells(
    TableRenderingContext context,
    UINode                node
    ) throws IOException
  {
    ColumnData columnData = context.getColumnData();
    // The physical index counts cells across the row; the logical index counts indexed children,
    // and special columns get logical index -1.
    int physicalColumn = 0;

    if (context.getSelection() != null)
    {
      // The selection, detail and row header columns come first in this fixed order at every
      // stage, so header, data and footer rows line up cell for cell.
      columnData.setColumnIndex(physicalColumn++, -1);
      _renderSpecialColumn(context, node, _SELECT_COLUMN);
    }

    if (context.getDetail() != null)
    {
      columnData.setColumnIndex(physicalColumn++, -1);
      _renderSpecialColumn(context, node, _DETAIL_COLUMN);
    }

    UINode rowHeaderStamp = context.getRowData().getRowHeaderStamp();
    if (rowHeaderStamp != null)
    {
      columnData.setColumnIndex(physicalColumn++, -1);
      _renderRowHeader(context, node, rowHeaderStamp);
    }

    // Header data is looked up only at the column header stage. Item i is current while logical
    // column i renders; a column past the list's end renders against whatever object is already
    // current.
    int stage = context.getRenderStage().getStage();
    DataObjectList headerData = null;
    if (stage == RenderStage.COLUMN_HEADER_STAGE)
      headerData = BeanAdapterUtils.getAdapterList(
        context, node.getAttributeValue(context, COLUMN_HEADER_DATA_ATTR));

    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      // A null or hidden child takes no physical column, so the columns after it move left.
      if ((child == null) || !isRendered(context, child))
        continue;

      columnData.setColumnIndex(physicalColumn++, i);

      DataObject oldData = null;
      boolean setData = (headerData != null) && (i < headerData.getLength());
      if (setData)
        oldData = context.setCurrentDataObject(headerData.getItem(i));
      try
      {
        // A node in the table column role writes its own cells for the stage; any other node is
        // the content stamped into each row's cell.
        if (structureSatisfiesRole(context, child,
                                   XhtmlLafConstants.TABLE_COLUMN_ROLE))
          renderIndexedChild(context, node, i);
        else
          _renderStampedCell(context, node, i);
      }
      finally
      {
        if (setData)
          context.setCurrentDataObject(oldData);
      }

      // A column group makes more than one column
      physicalColumn = columnData.getPhysicalColumnIndex() + 1;
    }
  }

  /**
   * Renders the cell, at the current stage, of a logical column that is
   * not a column node: the node is stamped in the data cell of each row.
   */
  private void _renderStampedCell(
    TableRenderingContext context,
    UINode                node,
    int                   index
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    ColumnData columnData = context.getColumnData();
    // All per-column values below, such as width, header ID and no-wrap, are looked up by this
    // physical index.
    int physicalColumn = columnData.getPhysicalColumnIndex();

    switch (context.getRenderStage().getStage())
    {
      // A stamped cell has no column node, so null is passed in its place when recording its
      // column data.
      case RenderStage.INITIAL_STAGE:
        ColumnRenderer.recordColumnData(context, context, null);
        break;

      case RenderStage.COLUMN_HEADER_STAGE:
        // Header rows other than the one flagged by ColumnData get no cell from this column.
        if (!columnData.isColumnHeaderRow())
          break;

        String id = null;
        // In explicit header ID mode a fresh ID is stored both as the column's header ID and as
        // its header IDs, so the data cells of this column can name it.
        if (context.isExplicitHeaderIDMode())
        {
          id = BaseLafUtils.generateUniqueID(context);
          columnData.setHeaderID(physicalColumn, id);
          columnData.setHeaderIDs(physicalColumn, id);
        }

        // For a stamped child this falls back to the table's columnHeaderStamp, since only column
        // nodes supply their own header.
        UINode header = context.getActualColumnHeaderStamp(index);
        String headerClass = getHeaderFormatClass(context, true);
        om.startElement("th");
        renderID(context, id, true);
        renderStyleClassAttributes(context, new Object[] {
            headerClass,
            CellUtils.getHeaderBorderStyle(context, true, false) });
        CellUtils.renderHeaderAttrs(context, context, header,
                                    context.getColumnWidth(physicalColumn),
                                    columnData.getHeaderNoWrap(physicalColumn),
                                    true);
        // The header cell's row span comes from ColumnData, so one cell can reach down through
        // several header rows.
        CellUtils.renderSpan(context, true, columnData.getHeaderRowSpan());
        // The header class is pushed while the stamp renders and popped right after, so the
        // stamp's own styles resolve inside the header cell.
        BaseLafUtils.pushStyleAttrs(context, headerClass, null);
        renderNamedChild(context, node, header, "columnHeaderStamp");
        BaseLafUtils.popStyleAttrs(context);
        om.endElement("th");
        break;

      case RenderStage.DATA_STAGE:
        String styleClass = ColumnRenderer.getDataStyleClass(context);
        om.startElement("td");
        ColumnRenderer.renderDataCellAttributes(
          context, context, styleClass, context.getColumnWidth(physicalColumn));
        BaseLafUtils.pushStyleAttrs(context, styleClass, null);
        renderIndexedChild(context, node, index);
        BaseLafUtils.popStyleAttrs(context);
        om.endElement("td");
        break;

      // In the footer stage a stamped column writes an empty footer cell, which keeps the footer
      // row aligned with the data rows.
      case RenderStage.COLUMN_FOOTER_STAGE:
        om.startElement("th");
        renderStyleClassAttribute(context, "OraTableColumnFooter");
        om.endElement("th");
        break;

      default:
        break;
    }
  }

  /**
   * Renders the cell, at the current stage, of the row header column: an
   * empty header cell heading it, and in each row a header cell with the
   * row header stamp, rendered against the row's item of the rowHeaderData
   * attribute if the table has one.
   */
  private void _renderRowHeader(
    TableRenderingContext context,
    UINode                node,
    UINode                stamp
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    RowData rowData = context.getRowData();

    switch (context.getRenderStage().getStage())
    {
      case RenderStage.INITIAL_STAGE:
        // The row header records column data of nulls and false, so its physical column has an
        // entry when later stages read it.
        context.getColumnData().setColumnData(context, null, null, null,
                                              false);
        break;

      case RenderStage.COLUMN_HEADER_STAGE:
        ColumnData columnData = context.getColumnData();
        if (!columnData.isColumnHeaderRow())
          break;

        om.startElement("th");
        renderStyleClassAttributes(context, new Object[] {
            getHeaderFormatClass(context, true),
            CellUtils.getHeaderBorderStyle(context, true, true) });
        CellUtils.renderSpan(context, true, columnData.getHeaderRowSpan());
        // The header cell above the row headers holds only a non-breaking space.
        om.writeText(NBSP_STRING);
        om.endElement("th");
        break;

      case RenderStage.DATA_STAGE:
        int row = rowData.getCurrentRow();
        // In explicit mode each row gets a new ID, stored in RowData for that row's data cells;
        // otherwise null is stored, replacing the previous row's ID.
        String id = context.isExplicitHeaderIDMode()
                      ? BaseLafUtils.generateUniqueID(context)
                      : null;
        rowData.setCurrentRowHeaderID(id);

        DataObjectList formats = rowData.getRowHeaderFormats();
        // No-wrap comes from the row's item of rowHeaderFormats; a missing list, or a row past its
        // end, passes null.
        boolean noWrap = ColumnData.isNoWrap(
          context,
          ((formats != null) && (row < formats.getLength()))
            ? formats.getItem(row)
            : null);

        String headerClass = getHeaderFormatClass(context, false);
        om.startElement("th");
        renderID(context, id, true);
        renderStyleClassAttributes(context, new Object[] {
            headerClass,
            CellUtils.getHeaderBorderStyle(context, false, false) });
        CellUtils.renderHeaderAttrs(context, context, stamp, null, noWrap,
                                    false);
        CellUtils.renderSpan(context, true, rowData.getCurrentRowSpan());

        DataObjectList headerData = BeanAdapterUtils.getAdapterList(
          context, node.getAttributeValue(context, ROW_HEADER_DATA_ATTR));
        DataObject oldData = null;
        // The row's header data is made current only when the rowHeaderData attribute is set; the
        // item itself is fetched through RowData.
        boolean setData = (headerData != null);
        if (setData)
          oldData = context.setCurrentDataObject(rowData.getRowHeaderData(row));
        BaseLafUtils.pushStyleAttrs(context, headerClass, null);
        // Popping the style and restoring the data object in finally keeps the context stack
        // balanced if the stamp throws.
        try
        {
          renderNamedChild(context, node, stamp, "rowHeaderStamp");
        }
        finally
        {
          BaseLafUtils.popStyleAttrs(context);
          if (setData)
            context.setCurrentDataObject(oldData);
        }
        om.endElement("th");
        break;

      case RenderStage.COLUMN_FOOTER_STAGE:
        om.startElement("th");
        renderStyleClassAttribute(context, "OraTableColumnFooter");
        om.endElement("th");
        break;

      default:
        break;
    }
  }

  /**
   * Renders a special column in a composite context nested in the table's,
   * where its nodes reach the children of the table.
   */
  private void _renderSpecialColumn(
    TableRenderingContext context,
    UINode                node,
    UINode                column
    ) throws IOException
  {
    // Rendering in a composite context lets the special column's own nodes reach the table's
    // children.
    UINodeRenderer.renderInCompositeContext(context, node, column);
  }

  /**
   * Returns a named child of the node, if it is rendered.
   */
  private static UINode _getRenderedNamedChild(
    RenderingContext context,
    UINode           node,
    String           childName)
  {
    UINode child = node.getNamedChild(context, childName);
    // Only an explicit FALSE hides the child; a missing rendered attribute counts as rendered.
    if ((child == null) ||
        Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
      return null;

    return child;
  }

  /**
   * Returns a navigation bar over the records of the table, or null if the
   * table has no blockSize or its rows all fit in the first block: the
   * table's value is the 1-based index of its first row, and its maxValue
   * the number of rows, or -1 if that is not known.  Its "goto" events have
   * the table as their source and go to the table's destination, by
   * default the page itself.
   */
  private static UINode _createNavigationBar(
    TableRenderingContext context,
    UINode                node)
  {
    // Without a positive blockSize the table is not paged, so there is no navigation bar.
    int blockSize = getIntAttributeValue(context, node, BLOCK_SIZE_ATTR, -1);
    if (blockSize <= 0)
      return null;

    int value = getIntAttributeValue(context, node, VALUE_ATTR, 1);
    int maxValue = getIntAttributeValue(context, node, MAX_VALUE_ATTR, -1);
    int rowCount = context.getRowData().getRowCount();

    // With the total unknown (maxValue < 0), a full block implies more rows may follow. Otherwise
    // more remain while the last shown row is below maxValue: value 11, 10 rows and maxValue 25
    // give 11 + 10 − 1 = 20 < 25, so there are more.
    boolean hasMore = (maxValue < 0)
                        ? (rowCount >= blockSize)
                        : (value + rowCount - 1 < maxValue);
    // The bar is left out only on the first block with nothing after it: for example value 1,
    // blockSize 10, 7 rows and maxValue −1 give 7 < 10.
    if ((value <= 1) && !hasMore)
      return null;

    BaseMutableUINode navigationBar =
      new BaseMutableUINode(MARLIN_NAMESPACE, "navigationBar");
    navigationBar.setAttributeValue(NAME_ATTR, context.getTableName());
    navigationBar.setAttributeValue(VALUE_ATTR, getInteger(value));
    navigationBar.setAttributeValue(BLOCK_SIZE_ATTR, getInteger(blockSize));
    // An unknown total is passed on as −1.
    navigationBar.setAttributeValue(MAX_VALUE_ATTR, getInteger(maxValue));
    String destination = context.getDestination();
    navigationBar.setAttributeValue(DESTINATION_ATTR,
                                    (destination == null) ? "" : destination);

    String formName = context.getSubmittedFormName();
    // When the table submits a form, the bar's events submit that form too, carrying the table's
    // unvalidated flag, instead of being plain links.
    if (formName != null)
    {
      navigationBar.setAttributeValue(FORM_NAME_ATTR, formName);
      navigationBar.setAttributeValue(FORM_SUBMITTED_ATTR, Boolean.TRUE);
      navigationBar.setAttributeValue(
        UNVALIDATED_ATTR, context.isUnvalidated() ? Boolean.TRUE
                                                  : Boolean.FALSE);
    }

    navigationBar.setAttributeValue(PARTIAL_TARGETS_ATTR,
                                    context.getPartialTargets());
    return navigationBar;
  }

  /**
   * Writes the link of the detail disclosure column: "show" or "hide" for
   * the current row, an event with the table as its source and the row as
   * its value.
   */
  private static void _renderDetailLink(RenderingContext context)
    throws IOException
  {
    TableRenderingContext tContext =
      TableRenderingContext.getTableRenderingContext(context);
    // The current row is the one _renderRows set, which is also the value the event sends.
    int row = tContext.getRowData().getCurrentRow();
    boolean disclosed = tContext.isDetailDisclosed(row);

    URLEncoder encoder = context.getURLEncoder();
    String destination = tContext.getDestination();
    // For row 3 of a disclosed row, the URL gets the pairs event=hide, source=the table name and
    // value=3, appended to the destination or to an empty string.
    String url = appendURLArguments(
      (destination == null) ? "" : destination,
      new String[] {
        encoder.encodeParameter("event"),
        disclosed ? "hide" : "show",
        encoder.encodeParameter("source"),
        EncoderUtils.encodeUIXQueryParameter(tContext.getTableName()),
        encoder.encodeParameter("value"),
        Integer.toString(row) });

    String text = getTranslatedString(context, disclosed
                                                 ? "HIDE_SHOW_DISCLOSED"
                                                 : "HIDE_SHOW_UNDISCLOSED");
    // Without a translation the English text is used.
    if (text == null)
      text = disclosed ? "Hide" : "Show";

    OutputMethod om = context.getOutputMethod();
    om.startElement("a");
    om.writeURIAttribute("href", encoder.encodeURL(url));
    om.writeText(text);
    om.endElement("a");
  }

  /**
   * The column formats of the table, one item for each logical column.
   */
  static final AttributeKey COLUMN_FORMATS_ATTR =
    AttributeKey.getAttributeKey("columnFormats");

  /**
   * The column header formats of the table, one item for each logical
   * column.
   */
  static final AttributeKey COLUMN_HEADER_FORMATS_ATTR =
    AttributeKey.getAttributeKey("columnHeaderFormats");

  // The summary of the table, for agents that do not show it
  private static final AttributeKey _SUMMARY_ATTR =
    AttributeKey.getAttributeKey("summary");

  // The column holding the selection of each row
  private static final UINode _SELECT_COLUMN = new SelectColumn();

  // The column holding the detail disclosure link of each row
  private static final UINode _DETAIL_COLUMN;

  /**
   * The detail column holds one anonymous node that writes the disclosure link for whatever row is
   * current; it keeps no state of its own, so the one static instance serves every table.
   */
  static
  {
    SpecialColumn detailColumn = new SpecialColumn("TABLE_DETAIL_COLUMN");
    detailColumn.addIndexedChild(
      new BaseUINode(MARLIN_NAMESPACE, "detailDisclosureLink")
      {
        @Override
        public void render(
          RenderingContext context,
          UINode           node
          ) throws IOException
        {
          _renderDetailLink(context);
        }
      });
    _DETAIL_COLUMN = detailColumn;
  }
}
