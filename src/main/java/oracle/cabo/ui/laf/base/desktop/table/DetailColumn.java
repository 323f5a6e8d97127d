/*
 * A special table column registered as "TABLE_DETAIL_COLUMN" that takes the given details node as
 * an indexed child and asks for no-wrap cells.
 */
package oracle.cabo.ui.laf.base.desktop.table;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.xhtml.table.SpecialColumn;

public final class DetailColumn extends SpecialColumn
{
  public DetailColumn(UINode details)
  {
    super("TABLE_DETAIL_COLUMN");
    addIndexedChild(details);
  }

  @Override
  protected Object getCellNoWrapFormat(RenderingContext context)
  {
    // Detail cells always request no-wrap, whatever the context.
    return Boolean.TRUE;
  }
}
