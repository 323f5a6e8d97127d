/*
 * Creates the table-column node with the local name "column", with no accessors of its own.
 */
package oracle.cabo.ui.beans.table;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean for a column of a table; its indexed children stamp the cells and its
 * named child "columnHeader" the header.
 */
public class ColumnBean extends MarlinBean
{
  /**
   * Creates a column bean.
   */
  public ColumnBean()
  {
    super("column");
  }
}
