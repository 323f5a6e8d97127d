/*
 * Creates the row-layout node with the local name "rowLayout"; TableLayoutBean holds these nodes
 * as its rows.
 */
package oracle.cabo.ui.beans.layout;

import oracle.cabo.ui.beans.MarlinBean;

/**
 * Bean that lays out its indexed children side by side in one row, each in
 * a cell of its own unless it is a cell format.
 */
public class RowLayoutBean extends MarlinBean
{
  /**
   * Creates a row layout bean.
   */
  public RowLayoutBean()
  {
    super("rowLayout");
  }
}
