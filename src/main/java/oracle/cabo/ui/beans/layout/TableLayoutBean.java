/*
 * Collects rows as indexed children and stores the table's width as a string and its cell spacing,
 * cell padding and border width as boxed Integers. The int getters default to -1, so an unset
 * value can be told apart from an explicit 0. The static pairs read and write the same attributes
 * on any MutableUINode, using the lookup form that takes null as its first argument.
 */
package oracle.cabo.ui.beans.layout;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean that lays out its indexed children as the rows of a table; each row
 * is a row layout.
 */
public class TableLayoutBean extends MarlinBean
{
  /**
   * Creates a table layout bean.
   */
  public TableLayoutBean()
  {
    super("tableLayout");
  }

  /**
   * Adds a row after the last one.
   */
  public final void addRowLayout(
    RowLayoutBean row)
  {
    // Rows are appended in the order of the calls; the RowLayoutBean parameter type keeps other
    // nodes off this path, though addIndexedChild itself accepts any node.
    addIndexedChild(row);
  }

  /**
   * Returns the width of the table, in pixels or as a percentage.
   */
  public final String getWidth()
  {
    // Width is kept as text, so "300" and "100%" both pass through unchanged, and no check is made
    // that it is a number.
    return resolveString(getAttributeValue(WIDTH_ATTR));
  }

  /**
   * Sets the width of the table, in pixels or as a percentage.
   */
  public final void setWidth(
    String width)
  {
    setAttributeValue(WIDTH_ATTR, width);
  }

  /**
   * Returns the space between the cells in pixels, -1 if not set.
   */
  public final int getCellSpacing()
  {
    // With no value set this gives -1 rather than 0, so a spacing of 0 written by
    // setCellSpacing(0) stays distinct from unset.
    return resolveInteger(getAttributeValue(CELL_SPACING_ATTR), -1);
  }

  /**
   * Sets the space between the cells in pixels.
   */
  public final void setCellSpacing(
    int cellSpacing)
  {
    // A caller may store -1 explicitly, and it then reads back just like an unset value.
    setAttributeValue(CELL_SPACING_ATTR, IntegerUtils.getInteger(cellSpacing));
  }

  /**
   * Returns the space between a cell's border and its content in pixels, -1
   * if not set.
   */
  public final int getCellPadding()
  {
    return resolveInteger(getAttributeValue(CELL_PADDING_ATTR), -1);
  }

  /**
   * Sets the space between a cell's border and its content in pixels.
   */
  public final void setCellPadding(
    int cellPadding)
  {
    setAttributeValue(CELL_PADDING_ATTR, IntegerUtils.getInteger(cellPadding));
  }

  /**
   * Returns the width of the table border in pixels, -1 if not set.
   */
  public final int getBorderWidth()
  {
    // This has the same -1 default as the cell settings; stored text such as "2px" does not parse
    // and also gives -1.
    return resolveInteger(getAttributeValue(BORDER_WIDTH_ATTR), -1);
  }

  /**
   * Sets the width of the table border in pixels.
   */
  public final void setBorderWidth(
    int borderWidth)
  {
    setAttributeValue(BORDER_WIDTH_ATTR, IntegerUtils.getInteger(borderWidth));
  }

  /**
   * Returns the table width of any node.
   */
  public static String getWidth(
    MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, WIDTH_ATTR));
  }

  /**
   * Sets the table width of any node.
   */
  public static void setWidth(
    MutableUINode node,
    String        width)
  {
    node.setAttributeValue(WIDTH_ATTR, width);
  }

  /**
   * Returns the cell spacing of any node, -1 if not set.
   */
  public static int getCellSpacing(
    MutableUINode node)
  {
    // Uses the same -1 default as the instance getter, so both paths agree on what unset means.
    return resolveInteger(node.getAttributeValue(null, CELL_SPACING_ATTR), -1);
  }

  /**
   * Sets the cell spacing of any node.
   */
  public static void setCellSpacing(
    MutableUINode node,
    int           cellSpacing)
  {
    node.setAttributeValue(CELL_SPACING_ATTR,
                           IntegerUtils.getInteger(cellSpacing));
  }

  /**
   * Returns the cell padding of any node, -1 if not set.
   */
  public static int getCellPadding(
    MutableUINode node)
  {
    return resolveInteger(node.getAttributeValue(null, CELL_PADDING_ATTR), -1);
  }

  /**
   * Sets the cell padding of any node.
   */
  public static void setCellPadding(
    MutableUINode node,
    int           cellPadding)
  {
    node.setAttributeValue(CELL_PADDING_ATTR,
                           IntegerUtils.getInteger(cellPadding));
  }

  /**
   * Returns the border width of any node, -1 if not set.
   */
  public static int getBorderWidth(
    MutableUINode node)
  {
    return resolveInteger(node.getAttributeValue(null, BORDER_WIDTH_ATTR), -1);
  }

  /**
   * Sets the border width of any node.
   */
  public static void setBorderWidth(
    MutableUINode node,
    int           borderWidth)
  {
    node.setAttributeValue(BORDER_WIDTH_ATTR,
                           IntegerUtils.getInteger(borderWidth));
  }
}
