/*
 * Renders a table column group within the table's staged rendering, tracking its position through
 * the table's shared ColumnData. In the column-header stage, on a row where ColumnData says a
 * header belongs, it writes one th spanning all its columns and moves the physical column index
 * past them. In every other stage or row it renders its children one depth deeper, setting each
 * child's starting physical column in turn so that nested columns get consecutive indices.
 * getColumnCount supplies the span by counting columns recursively through nested groups.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.table.CellUtils;
import oracle.cabo.ui.laf.base.xhtml.table.ColumnData;
import oracle.cabo.ui.laf.base.xhtml.table.RenderStage;

/**
 * Renderer for a group of columns of a table.  Its header, its
 * "columnHeader" child, spans the columns in it, whose headers follow in the
 * next row of column headers; in each row the cells of its columns follow
 * one another as those of the table's own columns do.  Outside a table it
 * renders its indexed children.
 */
public class ColumnGroupRenderer extends ColumnRenderer
{
  /**
   * Returns the number of columns of cells that the indexed children of a
   * table or column group make: each rendered child counts one, a column
   * group the columns in it.
   */
  public static int getColumnCount(
    RenderingContext context,
    UINode           node)
  {
    int columns = 0;
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      // Missing children, and those explicitly not rendered, add no columns; a null rendered
      // attribute counts as rendered.
      if ((child == null) ||
          Boolean.FALSE.equals(child.getAttributeValue(context, RENDERED_ATTR)))
        continue;

      // A nested group adds its own column count, so a group of two columns plus one plain column
      // counts 3.
      if (structureSatisfiesRole(context, child,
                                 XhtmlLafConstants.TABLE_COLUMN_GROUP_ROLE))
        columns += getColumnCount(context, child);
      else
        columns++;
    }

    return columns;
  }

  /**
   * Returns the role of a group of table columns.
   */
  @Override
  public NodeRole getNodeRole(
    RenderingContext context,
    UINode           node)
  {
    return XhtmlLafConstants.TABLE_COLUMN_GROUP_ROLE;
  }

  /**
   * Writes the group's header in the header row of its depth, and in the
   * other stages and header rows what its columns write.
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
    // Outside a table, ColumnRenderer.render renders the indexed children, provided the node is
    // rendered.
    if (tContext == null)
    {
      super.render(context, node);
      return;
    }

    ColumnData columnData = tContext.getColumnData();
    if ((tContext.getRenderStage().getStage() ==
         RenderStage.COLUMN_HEADER_STAGE) &&
        columnData.isColumnHeaderRow())
    {
      int count = getColumnCount(context, node);
      // A group with no rendered columns writes no header cell.
      if (count > 0)
        _renderGroupHeader(context, tContext, node, count);

      // The group's columns have no headers in this row
      columnData.setColumnIndex(columnData.getPhysicalColumnIndex() + count - 1,
                                columnData.getLogicalColumnIndex());
    }
    else
    {
      _renderColumns(context, columnData, node);
    }
  }

  /**
   * Renders the columns of the group, one level deeper, each the current
   * column in turn; the last of them stays the current column.
   */
  private void _renderColumns(
    RenderingContext context,
    ColumnData       columnData,
    UINode           node
    ) throws IOException
  {
    // The depth is raised for the children and restored in finally, so an exception cannot leave
    // later columns one level too deep.
    int depth = columnData.getColumnDepth();
    int physicalColumn = columnData.getPhysicalColumnIndex();
    columnData.setColumnDepth(depth + 1);
    try
    {
      int count = node.getIndexedChildCount(context);
      for (int i = 0; i < count; i++)
      {
        UINode child = node.getIndexedChild(context, i);
        if ((child == null) || !isRendered(context, child))
          continue;

        // Each child starts at the column after the one the previous child ended on, with logical
        // index -1, which ColumnRenderer treats as no header stamp and no per-column format
        // entries.
        columnData.setColumnIndex(physicalColumn, -1);
        renderIndexedChild(context, node, i);
        // The index is read back after rendering because a child that is itself a group may
        // advance it by several columns.
        physicalColumn = columnData.getPhysicalColumnIndex() + 1;
      }
    }
    finally
    {
      columnData.setColumnDepth(depth);
    }

    // physicalColumn is one past the last column rendered, so subtracting one leaves that last
    // column current; with no rendered children it moves back to one before the start.
    columnData.setColumnIndex(physicalColumn - 1, -1);
  }

  /**
   * Writes the header of the group, spanning its columns.
   */
  private void _renderGroupHeader(
    RenderingContext      context,
    TableRenderingContext tContext,
    UINode                node,
    int                   count
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();
    om.startElement("th");
    renderStyleClassAttributes(context, new Object[] {
        _HEADER_STYLE_CLASS,
        CellUtils.getHeaderBorderStyle(tContext, true, false) });
    // scope is written only when headers are not linked through explicit IDs.
    if (!tContext.isExplicitHeaderIDMode())
      om.writeAttribute("scope", "colgroup");
    CellUtils.renderSpan(context, false, count);

    // The header's content is rendered with the header style class pushed, and the class is popped
    // before the cell ends.
    BaseLafUtils.pushStyleAttrs(context, _HEADER_STYLE_CLASS, null);
    renderNamedChild(context, node, "columnHeader");
    BaseLafUtils.popStyleAttrs(context);

    om.endElement("th");
  }

  private static final String _HEADER_STYLE_CLASS = "OraTableColumnHeader";
}
