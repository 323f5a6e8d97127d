/*
 * Maps page names to servlet paths ending in an extension: a page URL adds the extension to the
 * encoded name, and the requested name is the servlet path without its leading slash and
 * extension. With no controller URL given, page paths start at the context path alone, because
 * with an extension mapping the servlet path is the page itself.
 */
package oracle.cabo.servlet.url;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;

/**
 * The PageEncoder and PageDecoder of a controller mapped to an extension,
 * such as "*.uix": the page "orders/list" has the URL
 * "/context/orders/list.uix".
 */
public class ExtensionPageEncoder extends DefaultPageEncoder
{
  /**
   * Creates the encoder of a request.
   * @param controllerURL the URL page paths start from; if null, the
   *   context path of the web application
   * @param extension the extension of page URLs, with its '.'
   */
  public ExtensionPageEncoder(
    BajaContext context,
    String      controllerURL,
    String      extension)
  {
    super(context, controllerURL);
    _extension = extension;
  }

  String __getPageURL(HttpServletRequest request, String encodedName)
  {
    return __getControllerURL(request) + "/" + encodedName + _extension;
  }

  String __getRequestedPageName(HttpServletRequest request)
  {
    // During an include, the servlet path is still the including page's
    Object included = request.getAttribute(_INCLUDE_SERVLET_PATH);
    String name = __stripSlash((included != null) ? included.toString()
                                                  : request.getServletPath());
    // A path that lacks the extension keeps its whole text as the name.
    if (name.endsWith(_extension))
      name = name.substring(0, name.length() - _extension.length());

    return name;
  }

  String __getControllerURL(HttpServletRequest request)
  {
    String controllerURL = __getGivenControllerURL();
    return (controllerURL != null) ? controllerURL : request.getContextPath();
  }

  private final String _extension;

  private static final String _INCLUDE_SERVLET_PATH =
    "javax.servlet.include.servlet_path";
}
