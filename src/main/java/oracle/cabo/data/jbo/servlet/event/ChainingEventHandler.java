package oracle.cabo.data.jbo.servlet.event;

import oracle.cabo.data.jbo.servlet.JboServletConstants;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

/**
 * ChainingEventHandler extends the {@link BaseEventHandler} to
 * provide support for delegating event handling to a one or more
 * EventHandler instances.
 * Handling is only delegated to nested EventHandlers if the event has
 * not already been consumed. This prevents
 * the same event from being handled by more than handler.
 */
public class ChainingEventHandler
  extends    BaseEventHandler
  implements JboServletConstants
{
  public ChainingEventHandler()
  {
  }
  
  public EventHandler[] getHandlers()
  {
    // Hands out a copy so callers cannot change the array in use; setHandlers stores the given
    // array itself.
    return (_handlers != null) ? _handlers.clone() : null;
  }
  
  public void setHandlers(EventHandler[] handlers)
  {
    _handlers = handlers;
  }
  
  protected EventResult handleEventImpl(
    BajaContext ctx,
    Page        page,
    PageEvent   event
    ) throws Throwable
  {
    EventHandler[] handlers = getHandlers();

    EventResult     ret   = null;

    // A null handler array runs nothing and yields a null result.
    int nLength = (handlers != null) ? handlers.length : 0;
      
    // iterate over all the event handlers
    for (int nIndex = 0; (nIndex < nLength) && !isConsumed(ctx, event); nIndex++)
    {
      // Null entries are skipped; the loop stops at the first non-null result or once any handler
      // consumes the event.
      EventHandler handler = handlers[nIndex];
        
      if (handler != null)
        ret = handlers[nIndex].handleEvent(ctx, page, event);
      
      if (ret != null)
        break;
    }
      
    return ret;
  }

  private EventHandler[] _handlers;

}
