/*
 * Removes the row that an enclosing handler left in the context under row, and returns a null
 * result.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.Row;

public class RemoveRowEventHandler
  extends BaseEventHandler
  implements JboServletConstants
{
  // ---------------------------------------------------------------------
  // ---    METHODS FROM BaseEventHandler  ------------------------------
  // ---------------------------------------------------------------------
   
  protected EventResult
    handleEventImpl(
      BajaContext context,
      Page page,
      PageEvent event
      ) throws Throwable
  {
    Row row = (Row)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "row");
    // A missing row is skipped without error, so the event is a no-op when no row was found.
    if (row != null)
    {
      row.remove();
    }
    return null;
  }
}
