/*
 * Sets the tree cell spacer to the hide/show icon width, parsed from a string into an int.
 */
package oracle.cabo.ui.laf.oracle.desktop.table;

import oracle.cabo.ui.laf.oracle.desktop.HideShowUtils;

public class TreeNodeTableCell extends oracle.cabo.ui.laf.base.desktop.table.TreeNodeTableCell
{

  protected int getSpacerWidth()
  { 
    return Integer.parseInt(HideShowUtils.getIconWidth());
  }
  
}
