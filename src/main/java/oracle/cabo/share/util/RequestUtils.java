/*
 * Sends request attribute access through the JSP page context when one is given, and directly
 * through the request otherwise. On both paths a null value becomes a removal.
 */
package oracle.cabo.share.util;

import javax.servlet.ServletRequest;
import javax.servlet.jsp.PageContext;

/**
 * Static helpers for the attributes of a servlet request.
 */
public final class RequestUtils
{
  /**
   * Returns a request attribute.  Inside a JSP page the attribute is read
   * through the page context's request scope, so that it is the one the
   * page's own tags see; otherwise from the request.
   * @param request the request
   * @param pageContext the JSP page context, or null outside a JSP page
   * @param key the name of the attribute
   */
  public static Object getAttribute(ServletRequest request,
                                    PageContext    pageContext,
                                    String         key)
  {
    // With a page context, the request argument is never used, so it may be null there.
    if (pageContext != null)
      return pageContext.getAttribute(key, PageContext.REQUEST_SCOPE);

    // Without a page context the request is dereferenced, so it must not be null.
    return request.getAttribute(key);
  }

  /**
   * Sets a request attribute, through the page context's request scope
   * inside a JSP page; a null value removes it.
   * @param request the request
   * @param pageContext the JSP page context, or null outside a JSP page
   * @param key the name of the attribute
   * @param value the value
   */
  public static void setAttribute(ServletRequest request,
                                  PageContext    pageContext,
                                  String         key,
                                  Object         value)
  {
    if (pageContext != null)
    {
      // Null becomes a removal on both paths, so afterwards the attribute reads as absent instead
      // of holding null.
      if (value == null)
        pageContext.removeAttribute(key, PageContext.REQUEST_SCOPE);
      else
        pageContext.setAttribute(key, value, PageContext.REQUEST_SCOPE);
    }
    else
    {
      if (value == null)
        request.removeAttribute(key);
      else
        request.setAttribute(key, value);
    }
  }

  private RequestUtils()
  {
  }
}
