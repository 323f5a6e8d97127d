/*
 * Exposes the servlet context's attributes as a DataObject by passing the context straight to the
 * shared UI implementation, adding no behaviour of its own.
 */
package oracle.cabo.servlet.ui.data;

import javax.servlet.ServletContext;

/**
 * The controller's DataObject over the attributes of the web application.
 */
public class ServletContextDataObject
  extends oracle.cabo.ui.data.servlet.ServletContextDataObject
{
  /**
   * Creates a DataObject over the attributes of the servlet context.
   */
  public ServletContextDataObject(ServletContext context)
  {
    super(context);
  }
}
