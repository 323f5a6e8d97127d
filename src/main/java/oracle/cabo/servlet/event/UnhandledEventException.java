package oracle.cabo.servlet.event;

import oracle.cabo.servlet.Page;

/**
 * Thrown when no EventHandler is registered for an event.
 */
public class UnhandledEventException extends PageEventException
{
  public UnhandledEventException(Page page, PageEvent event)
  {
    // Carries no message, only the page and the event.
    super(null, page, event);
  }
}
