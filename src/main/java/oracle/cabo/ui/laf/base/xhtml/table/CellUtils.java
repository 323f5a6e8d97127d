/*
 * Writes the span and header attributes of table cells and works out which grid lines each cell
 * carries, reading the current row and the physical column from the table context. Header and data
 * cells share the same private checks. A line before a column needs a column after the first, a
 * grid the table format does not hide, and a column not marked as hiding it. A line above needs
 * the grid shown and a row after the first. The four edge flags then become the class name, or
 * null when none is set.
 */
package oracle.cabo.ui.laf.base.xhtml.table;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.TableRenderingContext;

/**
 * Utilities for the cells of a table: their spans, header attributes and
 * border style classes.  A border style class is "OraTableBorder" followed
 * by four digits for the top, right, bottom and left edges, 1 for an edge
 * with a grid line.
 */
public class CellUtils
{
  /**
   * Protected, so that only subclasses carrying the same helpers exist.
   */
  protected CellUtils()
  {
  }

  /**
   * Writes a "rowspan" or "colspan" attribute if the span covers more than
   * one cell.
   * @param isRowSpan true for a row span, false for a column span
   */
  public static void renderSpan(
    RenderingContext context,
    boolean          isRowSpan,
    int              span
    ) throws IOException
  {
    // Spans of 1, 0 or less write nothing, so only real spans add an attribute.
    if (span > 1)
      context.getOutputMethod().writeAttribute(isRowSpan ? "rowspan" : "colspan",
                                               IntegerUtils.getInteger(span));
  }

  /**
   * Writes the attributes of a header cell: its scope (unless the table
   * gives its headers explicit IDs), width, nowrap and the abbreviation of
   * the header.
   * @param context the context the header renders in
   * @param tContext the context of the table
   * @param header the node rendered in the cell, or null
   * @param width the width of the cell, or null
   */
  public static void renderHeaderAttrs(
    RenderingContext      context,
    TableRenderingContext tContext,
    UINode                header,
    Object                width,
    boolean               noWrap,
    boolean               isColumnHeader
    ) throws IOException
  {
    OutputMethod om = context.getOutputMethod();

    if (!tContext.isExplicitHeaderIDMode())
      om.writeAttribute("scope", isColumnHeader ? "col" : "row");

    if (width != null)
      om.writeAttribute("width", width);

    if (noWrap)
      om.writeAttribute("nowrap", Boolean.TRUE);

    if (header != null)
    {
      Object abbreviation =
        header.getAttributeValue(context, UIConstants.ABBREVIATION_ATTR);
      if (abbreviation != null)
        om.writeAttribute("abbr", abbreviation);
    }
  }

  /**
   * Returns the border style class of a header cell, or null if it has no
   * grid line.  Column headers get a line below, and one before them unless
   * they are the first cell or the grid is hidden there; row headers get a
   * line after them, and one above unless they are in the first row.
   * @param isSpecialHeader true for a header that stands apart from the
   *   grid, which gets no line before it
   */
  public static String getHeaderBorderStyle(
    TableRenderingContext tContext,
    boolean               isColumnHeader,
    boolean               isSpecialHeader)
  {
    ColumnData columnData = tContext.getColumnData();
    int column = columnData.getPhysicalColumnIndex();

    if (isColumnHeader)
    {
      // A column header always gets the bottom edge, so it never returns null; the first column
      // gives OraTableBorder0010, and a later column with the grid shown gives OraTableBorder0011.
      boolean left = !isSpecialHeader && _hasLeadingLine(tContext, column);
      return _getBorderStyle(false, false, true, left);
    }
    else
    {
      // A row header always gets the right edge and never a left one, and its top ignores the
      // column; row 0 gives OraTableBorder0100, and a later row with the grid shown gives
      // OraTableBorder1100.
      boolean top = !isSpecialHeader && _isGridDisplayed(tContext) &&
                    (tContext.getRowData().getCurrentRow() > 0);
      return _getBorderStyle(top, true, false, false);
    }
  }

  /**
   * Returns the border style class of the current data cell, or null if it
   * has no grid line: a line above it unless it is in the first row, and one
   * before it unless it is the first cell or the grid is hidden there.
   */
  public static String getDataBorderStyle(TableRenderingContext tContext)
  {
    int column = tContext.getColumnData().getPhysicalColumnIndex();
    // A data cell sets only top and left; a cell in row 0 and column 0, or any cell when the
    // format hides the grid, gets null, while row 2, column 3 with the grid shown gives
    // OraTableBorder1001.
    boolean top = _isGridDisplayed(tContext) &&
                  (tContext.getRowData().getCurrentRow() > 0);
    boolean left = _hasLeadingLine(tContext, column);
    return _getBorderStyle(top, false, false, left);
  }

  /**
   * Returns true if a grid line comes before the physical column.
   */
  private static boolean _hasLeadingLine(
    TableRenderingContext tContext,
    int                   column)
  {
    // The column test comes first, so the first column never reads the table format or the
    // column's hidden flag.
    return (column > 0) &&
           _isGridDisplayed(tContext) &&
           !tContext.getColumnData().isGridHidden(column);
  }

  /**
   * Returns false if the table format hides the grid.
   */
  private static boolean _isGridDisplayed(TableRenderingContext tContext)
  {
    DataObject tableFormat = tContext.getTableFormat();
    if (tableFormat == null)
      return true;

    // Both Boolean FALSE and the string "false" hide the grid; null or any other value, including
    // "FALSE", leaves it shown, because equals is case-sensitive.
    Object displayGrid = tableFormat.selectValue(tContext, "displayGrid");
    return !(Boolean.FALSE.equals(displayGrid) || "false".equals(displayGrid));
  }

  private static String _getBorderStyle(
    boolean top,
    boolean right,
    boolean bottom,
    boolean left)
  {
    // With no edge set, null is returned, so callers write no class at all rather than
    // OraTableBorder0000.
    if (!(top || right || bottom || left))
      return null;

    StringBuffer buffer = new StringBuffer(_BORDER_STYLE_PREFIX.length() + 4);
    buffer.append(_BORDER_STYLE_PREFIX);
    // The digits follow the parameter order: top, right, bottom, left.
    buffer.append(top ? '1' : '0');
    buffer.append(right ? '1' : '0');
    buffer.append(bottom ? '1' : '0');
    buffer.append(left ? '1' : '0');
    return buffer.toString();
  }

  private static final String _BORDER_STYLE_PREFIX = "OraTableBorder";
}
