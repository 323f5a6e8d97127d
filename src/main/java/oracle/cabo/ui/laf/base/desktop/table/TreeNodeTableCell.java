package oracle.cabo.ui.laf.base.desktop.table;

/**
 * x
 */
public class TreeNodeTableCell extends BaseTableCell
{
}
