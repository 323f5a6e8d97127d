package oracle.cabo.servlet.event;

import java.util.EventListener;

/**
 * Servlet listener that will be notified of various aspects of the servlet request
 * processing cycle, specifically around the event and render phases of the lifecycle.
 * Implementations of this class cannot throw exceptions.
 */
public interface UIXRequestListener extends EventListener
{
  /**
   * Method called when event is starting to be handled
   * @@param e describing the page and context for this event
   */
  public void eventStarted(UIXRequestEvent e);
  
  /**
   * Method called when event is finished being handled
   * @@param e describing the page and context for this event
   */
  public void eventEnded(UIXRequestEvent e);
  
  /**
   * Method called when render is starting
   * @@param e describing the page and context for this render call
   */
  public void renderStarted(UIXRequestEvent e);
  
  /**
   * Method called when render is finished
   * @@param e describing the page and context for this render call
   */
  public void renderEnded(UIXRequestEvent e);
}
