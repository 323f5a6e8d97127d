package oracle.cabo.servlet;

import java.io.IOException;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventException;

/**
 * Handles controlled-nagivation pages, following a state machine design.
 * This includes both Servlet request/response handling and the mechanics
 * of state. The "next page" should be returned to the caller, and the
 * state updated.
 *
 * Note that a PageBroker instance is shared across multiple
 * threads.
 */
public interface PageBroker
{
  /**
   * Called at the beginning of a request.
   */
  public void requestStarted(BajaContext context)
    throws ServletException;

  /**
   * Handles a request for the specified page.
   * <p>Implementers of this interface must be thread-safe.</p>
   *
   * @param pageToLoad the page that was requested
   * @return the next Page -- null means to render an
   *         empty page
   */
  public Page handleRequest(
    BajaContext context,
    Page        pageToLoad,
    PageEvent   eventToExecute)
    throws PageEventException;

  /**
   * Provides the PageBroker with the opportunity to decode
   * a multipart request. If this method returns null,
   * the regular PageEvent decoder is used.
   */
  public PageEvent decodeMultipartRequest(
    BajaContext context,
    Page        requestedPage)
    throws IOException,
           ServletException;

  /**
   * Renders the specified page.
   */
  public void renderPage(
    BajaContext context,
    Page        pageToRender)
    throws IOException,
           ServletException;

  /**
   * Called if an IOException is thrown from decodeMultipartRequest(),
   * or if handling the request fails before a page could be rendered.
   */
  public void renderError(
    BajaContext context,
    Throwable   throwable)
    throws IOException,
           ServletException;

  /**
   * Called at the end of a request.
   */
  public void requestEnded(BajaContext context)
    throws ServletException;

  /**
   * Returns the service objects for the request.
    * @param serviceClass the Class of the service required.
   */
  public Object getService(
    BajaContext context,
    Class          serviceClass,
    Object         userObject);

  /**
   * Initializes the PageBroker.
    * @param servlet the servlet that created the PageBroker instance.
   */
  public void init(Servlet servlet,
                       ServletConfig config)
           throws ServletException;

  /**
   * Called when the PageBroker should destroy itself.
   */
  public void destroy();
}
