package oracle.cabo.servlet.event;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * EventHandler implementation that performs
 * Chain of Responsibility pattern
 * processing on the EventHandler objects in a list. The handler
 * objects are notified in the order in which they were specified.
 *
 * <p>The chain stops as soon as a handler returns an EventResult
 * with a non-null result.
 *
 **/
public final class CompoundEventHandler implements EventHandler
{
  /**
   * Creates an empty chain. Use the {@link #setHandlers}
   * method to initialize the list of event handlers that
   * are managed.
   **/
  public CompoundEventHandler()
  {
  }

  /**
   * Sets the EventHandler list.
   **/
  public void setHandlers(EventHandler[] handlers)
  {
    // The array is stored as given, so later changes to it change the chain.
    _handlers = handlers;
  }

  /**
   * EventHandler implementation.
   * This implementation is built from the handlers provided
   * through the setHandlers method.
   **/
  public EventResult handleEvent(
    BajaContext context,
    Page   page,
    PageEvent   pageEvent) throws Throwable
  {
    // A null array means no handlers, and the result is null.
    EventHandler[] handlers = _handlers;
    int count;
    if (handlers != null)
      count = handlers.length;
    else
      count = 0;

    EventResult eventResult = null;
    EventHandler handler;
    for (int i=0; i<count; i++)
    {
      handler = handlers[i];
      if (handler != null)
      {
        eventResult = handler.handleEvent(context, page, pageEvent);
      }
      
      // A result whose getResult() is null does not stop the chain. The next handler's return
      // overwrites it, so the value returned is the last one seen.
      if ((eventResult != null) && (eventResult.getResult() != null))
      {
        // If an EventResult was created - return it.
        // Otherwise proceed to the next link in the chain.
        break;
      }
    }

    return eventResult;
  }

  private EventHandler[] _handlers;
}
