/*
 * Re-runs the query of the row set in the bc4j "rowSet" context property and makes the first row
 * of the range current; with no row set it does nothing, and it always returns null.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;

/**
 * Event handler that handles executing the query for a row-set.
 */
public class ExecuteQueryEventHandler extends BaseEventHandler
  implements JboServletConstants
{
  public ExecuteQueryEventHandler()
  {
  }
  
  protected EventResult handleEventImpl(BajaContext ctx, Page page,
                                        PageEvent event)
    throws Throwable
  {
    RowSet  rowSet = (RowSet) ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", "rowSet");
    
    if (rowSet != null)
    {
      rowSet.executeQuery();
    
      // Set to first row.
      RowIterator rowIter = rowSet;
      // Index 0 selects the first row of the freshly fetched range.
      rowIter.setCurrentRowAtRangeIndex(0);
    }
    
    return null;
  }

}
