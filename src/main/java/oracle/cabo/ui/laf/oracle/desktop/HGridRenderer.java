/*
 * Gives the HGrid base renderer this look and feel's cells: one tree-node cell created with the
 * renderer and returned on every call, and a new navigation cell on each request built from the
 * start and end flags, window end and left button count.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.desktop.table.TableCell;
import oracle.cabo.ui.laf.oracle.desktop.table.TreeNodeTableCell;

public class HGridRenderer extends
                           oracle.cabo.ui.laf.base.desktop.HGridRenderer
{
  private final TableCell _treeNodeTableCell = new TreeNodeTableCell();

  protected TableCell getTreeNodeTableCell()
  {
    return _treeNodeTableCell;
  }

  protected TableCell getNavCell(
      RenderingContext context, 
      boolean renderStart, 
      boolean renderEnd,
      String windowEnd,
  int leftButtons)
  {
    return new HGridNavCell(renderStart, renderEnd, windowEnd, leftButtons);
  }
}
