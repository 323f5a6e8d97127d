/*
 * Places the shared servlet DataObject over session attributes in the controller's package, adding
 * only the constructor that passes the request along.
 */
package oracle.cabo.servlet.ui.data;

import javax.servlet.http.HttpServletRequest;

/**
 * The controller's DataObject over the attributes of the session of a
 * request; reading never creates a session, writing does.
 */
public class HttpSessionDataObject
  extends oracle.cabo.ui.data.servlet.HttpSessionDataObject
{
  /**
   * Creates a DataObject over the session of the request.
   */
  public HttpSessionDataObject(HttpServletRequest request)
  {
    super(request);
  }
}
