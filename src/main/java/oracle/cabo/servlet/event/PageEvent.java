package oracle.cabo.servlet.event;

import java.util.Enumeration;

/**
 * <code>oracle.cabo.servlet.event.PageEvent</code>
 * a user action on a web page.
 * The <code>PageEvent</code> replaces
 * the <code>HttpServletRequest</code> and provides
 * a limited view onto the request. The purpose is to
 * allow the backend flow management to be independent of
 * the servlet implementation.
 * This permits the client side to post events through other
 * mechanisms in time.
 * <p>
 * Restrict access to the event information.  Events live only
 * as long as the method returns.
 * @see PageEventException
 * @see PageEventImpl Implementation of the interface.
 */

public interface PageEvent
{
  /**
   * Return the name of the event.
   */
  public String   getName();

  /**
   * Return the named parameter.
   * @param name the name of the parameter to retrieve
   * @return the value of the parameter
   */
  public String   getParameter(String name);

  /**
   * Return all (multiple) values associated with the named parameter.
   * @param name the name of the parameter to retrieve
   * @return the values of the parameter.
   */
  public String[] getParameterValues(String name);

  /**
   * Enumerates parameter names. PageEventImpl leaves its event-name key out of this enumeration,
   * so that value is read through getName.
   */
  public Enumeration  getParameterNames();

  /**
   * Return the relative URL representing this page.
   * @return the query string for URLs construction.
   * The value does not include a leading ? or &
   * so this may be tested for a null return value.
   */
  public String       toQueryString();

}
