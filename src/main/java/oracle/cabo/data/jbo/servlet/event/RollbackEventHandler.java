/*
 * Rolls back the transaction held in the context and returns a null result.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.Transaction;

public class RollbackEventHandler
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
    // A transaction must be present in the context, because rollback() is called on it directly.
    Transaction txn = (Transaction)context.getProperty("http://xmlns.oracle.com/uix/bc4j", "transaction");
    txn.rollback();
    return null;
  }
}
