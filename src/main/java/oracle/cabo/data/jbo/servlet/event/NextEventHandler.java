/*
 * Advances the row set iterator that an enclosing find handler left in the context by one row, and
 * returns a null result. A rowSetIterator must be present in the context, because next() is called
 * on it with no null check.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.RowSetIterator;

public class NextEventHandler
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
    EventResult result = null;
    RowSetIterator iterator = (RowSetIterator)context.getProperty("http://xmlns.oracle.com/uix/bc4j",
                                                             "rowSetIterator");
    iterator.next();
    return result;
  }
}
