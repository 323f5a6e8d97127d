/*
 * Commits the transaction held in the bc4j "transaction" context property, but only when no
 * validation errors were recorded; otherwise it consumes the event. It always returns null,
 * leaving any result to the root handler.
 */
package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.jbo.Transaction;

/**
 * Event handler that handles committing the current transaction.
 */
public class CommitEventHandler extends BaseEventHandler
  implements JboServletConstants
{
  public CommitEventHandler()
  {
  }
  
  protected EventResult handleEventImpl(BajaContext ctx, Page page,
                                        PageEvent event)
    throws Throwable
  {
    Transaction txn = (Transaction) 
                        ctx.getProperty("http://xmlns.oracle.com/uix/bc4j", "transaction");

    // Errors recorded by processValidationError block the commit, and consuming stops a chaining
    // parent from running later handlers.
    if (hasValidationErrors(ctx))
    {
      consume(ctx, event); // don't let anybody else deal with this event
    }
    else
    {
      txn.commit();
    }

    return null;
  }
}
