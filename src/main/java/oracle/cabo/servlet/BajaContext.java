package oracle.cabo.servlet;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.servlet.url.PageDecoder;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;

/**
 * The context of one request to the controller: the servlet request and
 * response, the encoders of pages into URLs, the state of the session,
 * properties of the request and the services of the page broker.
 * @see BaseBajaContext
 */
public interface BajaContext
{
  /**
   * Returns the servlet request.
   */
  public HttpServletRequest getServletRequest();

  /**
   * Returns the servlet response.
   */
  public HttpServletResponse getServletResponse();

  /**
   * Returns the locale context of the request.
   */
  public LocaleContext getLocaleContext();

  /**
   * Returns the ErrorLog of the request.
   */
  public ErrorLog getErrorLog();

  /**
   * Returns the agent that made the request.
   */
  public Agent getAgent();

  /**
   * Returns the encoder that turns pages into URLs.
   */
  public PageEncoder getPageEncoder();

  /**
   * Returns the decoder that finds the requested page and event in the request.
   */
  public PageDecoder getPageDecoder();

  /**
   * Returns the StateManager of the session, creating it (and the session)
   * if create is true; otherwise null if there is none.
   */
  public StateManager getStateManager(boolean create);

  /**
   * Returns a property of the request stored under a namespace and key, or null.
   */
  public Object getProperty(String namespace, Object key);

  /**
   * Stores a property of the request under a namespace and key.
   */
  public void setProperty(String namespace, Object key, Object value);

  /**
   * Returns a service of the given type, or null if there is none.
   * @param serviceClass the type of the service
   * @param qualifier chooses among services of the type, or null
   */
  public Object getService(Class serviceClass, Object qualifier);

  /**
   * Releases what the request bound to this context; called once the request ends.
   */
  public void dispose();
}
