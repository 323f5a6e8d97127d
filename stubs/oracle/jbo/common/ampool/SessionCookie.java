// Stand-in for the application-module data layer, not available from a registry:
// the cookie that ties a client to its root application module.
package oracle.jbo.common.ampool;

import javax.servlet.http.HttpServletResponse;

/**
 * Ties a client to its root application module.
 */
public interface SessionCookie
{
  /**
   * Writes the cookie to the response.
   */
  public void writeValue(HttpServletResponse response);
}
