package oracle.cabo.servlet.event;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * <code>oracle.cabo.servlet.event.PageFlowEngine</code>
 * handle posting of a new PageEvent.
 * <p>
 */

public interface PageFlowEngine
{

  /**
   * Receives the owning servlet and its ServletConfig, so an engine can read servlet
   * configuration. destroy is its counterpart.
   */
  public void init(Servlet servlet, ServletConfig config);

  public void destroy();

  /**
   * Handle an event.
   * @param context the servlet context 
   * @param page the current page.
   * @param event the current user action.
   * @param handler the event handler to be executed.
   * @return the page returned by the event handlers.  
   * @exception PageEventException
   */
  public Page handleRequest(BajaContext context,
                            Page        page,
                            PageEvent   event,
                            EventHandler handler)
    throws PageEventException;
}
