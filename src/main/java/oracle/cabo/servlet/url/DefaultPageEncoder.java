/*
 * Maps page names to the extra path after the controller's servlet mapping: a page URL is the
 * controller URL plus "/" and the encoded name, and the request's path info without its leading
 * slash names the requested page. With no controller URL given, context path and servlet path are
 * joined, so "/ctx" and "/ctrl" give "/ctx/ctrl/orders/list" for the page "orders/list".
 */
package oracle.cabo.servlet.url;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;

/**
 * The PageEncoder and PageDecoder of a controller mapped to a path: a
 * page's URL is the controller's URL, "/" and the page's name, and the
 * extra path of a request names the page it asks for.
 */
public class DefaultPageEncoder extends BasePageEncoder
{
  /**
   * Creates the encoder of a request.
   * @param controllerURL the URL of the controller; if null, that of the
   *   servlet serving the request
   */
  public DefaultPageEncoder(BajaContext context, String controllerURL)
  {
    super(context);
    _controllerURL = controllerURL;
  }

  String __getPageURL(HttpServletRequest request, String encodedName)
  {
    return __getControllerURL(request) + "/" + encodedName;
  }

  String __getRequestedPageName(HttpServletRequest request)
  {
    // No path info, as in a request to the controller's own URL, gives the empty name "".
    return __stripSlash(request.getPathInfo());
  }

  /**
   * Returns the URL page names are appended to.
   */
  String __getControllerURL(HttpServletRequest request)
  {
    if (_controllerURL != null)
      return _controllerURL;

    // Subclasses that override this reach the given URL through __getGivenControllerURL, since the
    // field is private.
    return request.getContextPath() + request.getServletPath();
  }

  /**
   * Returns the controller URL given to the constructor, or null.
   */
  final String __getGivenControllerURL()
  {
    return _controllerURL;
  }

  // Returns a path without its leading '/'; "" for null
  static String __stripSlash(String path)
  {
    if (path == null)
      return "";

    return path.startsWith("/") ? path.substring(1) : path;
  }

  private final String _controllerURL;
}
