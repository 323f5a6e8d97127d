/*
 * Exposes a request's attributes as a DataObject by passing the request straight to the shared UI
 * implementation, adding no behaviour of its own.
 */
package oracle.cabo.servlet.ui.data;

import javax.servlet.http.HttpServletRequest;

/**
 * The controller's DataObject over the attributes of a request.
 */
public class ServletRequestDataObject
  extends oracle.cabo.ui.data.servlet.ServletRequestDataObject
{
  /**
   * Creates a DataObject over the attributes of the request.
   */
  public ServletRequestDataObject(HttpServletRequest request)
  {
    super(request);
  }
}
