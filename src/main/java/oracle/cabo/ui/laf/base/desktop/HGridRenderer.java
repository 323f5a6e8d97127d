/*
 * Renders an hGrid as a single HTML table. The HGridRenderingContext from
 * createTableRenderingContext supplies the focus root, the data proxy, the tree-column header
 * stamp and the block sizes. renderContent writes the header row and then recurses depth-first
 * from the focus root through _renderNode. That recursion sets the current data object, the depth
 * and a running row index in the context before the tree cell and column cells read them, and
 * restores them afterwards. A node with more children than its block size gets a NavCell row whose
 * links ask the proxy for the previous and next event destinations. After the table is closed, the
 * proxy's doPostRender runs.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.tree.HGridDataProxy;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.desktop.table.HGridRenderingContext;
import oracle.cabo.ui.laf.base.desktop.table.TableCell;
import oracle.cabo.ui.laf.base.desktop.table.TreeNodeTableCell;
import oracle.cabo.ui.laf.base.xhtml.TableRenderer;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * Renders an hGrid, a table whose rows are the nodes of a tree: from the
 * focus root of its treeData, each node in a row whose first cell, the
 * tree column, shows the node indented by its depth (see
 * getTreeNodeTableCell()), followed by a cell of each column, and below an
 * expanded node the rows of its children; when a node has more children
 * than its child block size, the rows of the first block are followed by
 * a navigation row (see getNavCell()).
 */
public class HGridRenderer extends TableRenderer
{
  /**
   * Returns an HGridRenderingContext.
   */
  @Override
  protected TableRenderingContext createTableRenderingContext(
    RenderingContext context,
    UINode           node)
  {
    // The rendering context holds the hGrid state that the tree cell and NavCell later look up
    // through HGridRenderingContext.get().
    return new HGridRenderingContext(context, node);
  }

  /**
   * Returns the cell of the tree column.
   */
  protected TableCell getTreeNodeTableCell()
  {
    // One shared stateless cell; everything it shows comes from the context at render time.
    return _TREE_NODE_TABLE_CELL;
  }

  /**
   * Returns the cell of a navigation row among the children of the current
   * data object, which links to the previous and the next block of
   * children.
   * @param renderStart true if there are children before the block shown
   * @param renderEnd true if there are children after the block shown
   * @param windowEnd the number of children shown up to the end of the
   *   block, as text
   * @param leftButtons the depth of the children, which the cell is
   *   indented by
   */
  protected TableCell getNavCell(
    RenderingContext context,
    boolean          renderStart,
    boolean          renderEnd,
    String           windowEnd,
    int              leftButtons)
  {
    // A new NavCell is created for each navigation row because it holds that row's flags and
    // indent.
    return new NavCell(renderStart, renderEnd, windowEnd, leftButtons);
  }

  /**
   * Writes the table of the hGrid.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Without an hGrid context nothing at all is written, not even an empty table.
    HGridRenderingContext hContext = HGridRenderingContext.get(context);
    if (hContext == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("table");
    renderStyleClassAttribute(context, _TABLE_STYLE_CLASS);
    renderAttribute(context, "summary", node.getAttributeValue(context,
                                                               _SUMMARY_ATTR));
    // The width comes from the hGrid context rather than from a node attribute.
    renderAttribute(context, "width", hContext.getTableWidth());
    out.writeAttribute("cellspacing", "0");
    out.writeAttribute("cellpadding", "1");

    // The header row is written whether or not there is a root.
    _renderHeaderRow(hContext, node);

    DataObject root = hContext.getFocusRoot();
    // With no focus root, a single row shows the alternate text, or a non-breaking space if none
    // is set.
    if (root == null)
    {
      out.startElement("tr");
      out.startElement("td");
      // The span is the column count plus one for the tree column; with 3 columns it is 4.
      out.writeAttribute("colspan",
                         getInteger(node.getIndexedChildCount(context) + 1));
      Object text = node.getAttributeValue(context, ALTERNATE_TEXT_ATTR);
      out.writeText((text == null) ? NBSP_STRING : text);
      out.endElement("td");
      out.endElement("tr");
    }
    else
    {
      // The one-element array is a counter shared by the whole recursion, so every row gets a
      // distinct index in the order rows are written.
      _renderNode(hContext, node, root, 0, new int[1]);
    }

    out.endElement("table");
    // Runs only after the whole table has been written, including when there is no root.
    hContext.getProxy().doPostRender(context, node);
  }

  // The header row: the header of the tree column and of each column
  private void _renderHeaderRow(
    HGridRenderingContext context,
    UINode                node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("tr");
    // The tree column's header comes from the context's stamp; a null stamp gives a header holding
    // only a non-breaking space.
    _renderHeaderCell(context, context.getTreeNodeHeaderStamp());
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
      _renderHeaderCell(context, node.getIndexedChild(context, i));
    out.endElement("tr");
  }

  // A header cell holding the columnHeader child of the column, if any
  private void _renderHeaderCell(
    HGridRenderingContext context,
    UINode                column
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("th");
    renderStyleClassAttribute(context, _HEADER_STYLE_CLASS);
    UINode header = (column == null)
      ? null : column.getNamedChild(context, _COLUMN_HEADER_CHILD);
    if (header == null)
      out.writeText(NBSP_STRING);
    else
      renderNamedChild(context, column, header, _COLUMN_HEADER_CHILD);
    out.endElement("th");
  }

  // The row of the node, then those of its children if it is not collapsed;
  // index holds the index of the next node in the order the rows are
  // rendered
  private void _renderNode(
    HGridRenderingContext context,
    UINode                node,
    DataObject            data,
    int                   depth,
    int[]                 index
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // The current data object and depth are replaced here and restored in the finally block, so a
    // parent's state is intact after its children return.
    DataObject oldData = context.setCurrentDataObject(data);
    int oldDepth = context.getDepth();
    context.setDepth(depth);
    // Indices are given in pre-order: with a root that has children A (which has child A1) and B,
    // the indices are root 0, A 1, A1 2, B 3.
    int nodeIndex = index[0]++;
    try
    {
      // TreeNodeTableCell reads this index to identify the node whose expand state it draws.
      setRenderingProperty(context, TreeNodeTableCell.NODE_INDEX_PROPERTY,
                           getInteger(nodeIndex));
      out.startElement("tr");
      getTreeNodeTableCell().render(context);
      int count = node.getIndexedChildCount(context);
      for (int i = 0; i < count; i++)
      {
        UINode column = node.getIndexedChild(context, i);
        // A null column produces no cell, unlike the header row, which still writes one for it.
        if (column == null)
          continue;

        out.startElement("td");
        renderStyleClassAttribute(context, _CELL_STYLE_CLASS);
        // A column element supplies its own children as the cell content; any other kind of child
        // is rendered as the cell content itself.
        if (isEqualMarlinName(column, _COLUMN))
          renderIndexedChildren(context, column);
        else
          renderIndexedChild(context, node, i);
        out.endElement("td");
      }
      out.endElement("tr");

      HGridDataProxy proxy = context.getProxy();
      // The proxy is asked with the same index the row used, so the tree cell and this check agree
      // about the node. A collapsed node stops here, and the finally block still runs.
      if (_COLLAPSED.equals(proxy.getExpandable(context, data, nodeIndex)))
        return;

      DataObjectList children = proxy.getChildren(context, data);
      int length = (children == null) ? 0 : children.getLength();
      int blockSize = context.getChildBlockSize(data,
                                                context.getChildViewSize());
      // A block size of 0 or less shows every child. Otherwise, with 25 children and a block size
      // of 10, 10 rows are shown and a navigation row follows.
      int shown = (blockSize > 0) ? Math.min(length, blockSize) : length;
      for (int i = 0; i < shown; i++)
        _renderNode(context, node, children.getItem(i), depth + 1, index);

      if (shown < length)
      {
        // The parent's data object and depth are set again for the navigation cell, which reads
        // the current data object to ask for event destinations.
        context.setCurrentDataObject(data);
        context.setDepth(depth);
        out.startElement("tr");
        // Only the first block is ever rendered here, so there is never a previous link; the
        // "more" link's title is the count shown, e.g. "10".
        getNavCell(context, false, true, Integer.toString(shown), depth + 1)
          .render(context);
        out.endElement("tr");
      }
    }
    finally
    {
      // Clearing the index keeps it from reaching cells rendered after the hGrid.
      setRenderingProperty(context, TreeNodeTableCell.NODE_INDEX_PROPERTY, null);
      context.setDepth(oldDepth);
      context.setCurrentDataObject(oldData);
    }
  }

  /**
   * The cell of a navigation row: indented, then links to the previous and
   * the next block of the children of the current data object, to the
   * destinations of the events "previous" and "next" of the hGrid's proxy.
   */
  private static final class NavCell extends HtmlLafRenderer implements TableCell
  {
    public NavCell(
      boolean renderStart,
      boolean renderEnd,
      String  windowEnd,
      int     leftButtons)
    {
      _renderStart = renderStart;
      _renderEnd = renderEnd;
      _windowEnd = windowEnd;
      _leftButtons = leftButtons;
    }

    public boolean isRendered(TableRenderingContext context)
    {
      // A navigation row with neither link is not rendered.
      return _renderStart || _renderEnd;
    }

    public void render(TableRenderingContext context) throws IOException
    {
      HGridRenderingContext hContext = HGridRenderingContext.get(context);
      OutputMethod out = context.getOutputMethod();
      out.startElement("td");
      // Spans the tree column and every column, like the empty-table row.
      out.writeAttribute("colspan",
                         getInteger(context.getTable().getIndexedChildCount(
                                      context) + 1));
      // Indents by 16 for each level, so children at depth 2 get 32.
      renderSpacer(context, _leftButtons * _INDENT, 1);
      if (_renderStart)
        _renderLink(context, hContext, _PREVIOUS_EVENT, _PREVIOUS_KEY);
      if (_renderEnd)
        _renderLink(context, hContext, _NEXT_EVENT, _NEXT_KEY);
      out.endElement("td");
    }

    private void _renderLink(
      TableRenderingContext context,
      HGridRenderingContext hContext,
      String                event,
      String                textKey
      ) throws IOException
    {
      // leftButtons is the children's depth, so leftButtons - 1 is the depth of the parent node
      // whose blocks are being paged.
      String destination = (hContext == null)
        ? null
        : hContext.getProxy().getEventDestination(
            context, event, context.getCurrentDataObject(), _leftButtons - 1);
      OutputMethod out = context.getOutputMethod();
      out.startElement("a");
      renderEncodedURIAttribute(context, "href", destination);
      // The title shows how many children are shown up to the end of the block.
      renderAttribute(context, "title", _windowEnd);
      Object text = getTranslatedString(context, textKey);
      // Falls back to the event name when the text key has no translation.
      out.writeText((text == null) ? event : text);
      out.endElement("a");
      // A space after every link keeps the previous and next links apart.
      out.writeText(" ");
    }

    private final boolean _renderStart;
    private final boolean _renderEnd;
    private final String  _windowEnd;
    private final int     _leftButtons;
  }

  private static final TableCell _TREE_NODE_TABLE_CELL = new TreeNodeTableCell();

  private static final AttributeKey _SUMMARY_ATTR =
    AttributeKey.getAttributeKey("summary");

  /**
   * Width of one level of indent in a navigation row.
   */
  private static final int _INDENT = 16;
  private static final String _COLUMN = "column";
  private static final String _COLUMN_HEADER_CHILD = "columnHeader";
  private static final String _COLLAPSED = "collapsed";
  private static final String _TABLE_STYLE_CLASS = "OraTable";
  private static final String _HEADER_STYLE_CLASS = "OraTableColumnHeader";
  private static final String _CELL_STYLE_CLASS = "OraTableCellText";
  private static final String _PREVIOUS_EVENT = "previous";
  private static final String _NEXT_EVENT = "next";
  private static final String _PREVIOUS_KEY = "NAVBAR_PREVIOUS_ROWS_TEXT";
  private static final String _NEXT_KEY = "NAVBAR_MORE_ROWS_TEXT";
}
