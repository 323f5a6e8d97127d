/*
 * Names the requested page by the JSP's full path within the web application, the servlet path
 * plus any path info, without the leading slash. Lacking a controller URL, page URLs start at the
 * context path, so the name leads back to that JSP: with context "/ctx", the request
 * "/orders/list.jsp" names "orders/list.jsp", whose URL is "/ctx/orders/list.jsp".
 */
package oracle.cabo.servlet.url;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;

/**
 * The PageEncoder and PageDecoder of a JSP page: the page a JSP request
 * asks for is named by the JSP's path within the web application, and a
 * page's URL is the controller's URL, "/" and the page's name (without a
 * controller, the path of the JSP of that name).
 */
public class JspPageEncoder extends DefaultPageEncoder
{
  /**
   * Creates the encoder of a JSP request.
   * @param controllerURL the URL of the controller pages are sent to, or
   *   null to send them to the JSPs themselves
   */
  public JspPageEncoder(BajaContext context, String controllerURL)
  {
    super(context, controllerURL);
  }

  String __getRequestedPageName(HttpServletRequest request)
  {
    String path = request.getServletPath();
    String pathInfo = request.getPathInfo();
    // Path info is appended only when present, so a plain JSP request uses the servlet path alone.
    if (pathInfo != null)
      path = (path == null) ? pathInfo : path + pathInfo;

    return __stripSlash(path);
  }

  String __getControllerURL(HttpServletRequest request)
  {
    String controllerURL = __getGivenControllerURL();
    return (controllerURL != null) ? controllerURL : request.getContextPath();
  }
}
