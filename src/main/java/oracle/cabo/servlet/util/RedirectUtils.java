/*
 * Wraps a target URL, or none, in a private Page subclass that event handlers return. When the
 * page broker renders a page it calls renderRedirect, which recognizes that subclass by type and
 * then either sends a redirect or sends nothing. For any other page renderRedirect returns false
 * and leaves rendering to the caller.
 */
package oracle.cabo.servlet.util;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;

/**
 * Makes the pages that event handlers return when the response is not a
 * rendered page: a redirect of the browser to a URL, or a response that the
 * handler has already completed itself.  The page broker recognizes these
 * pages when it renders them.
 */
public final class RedirectUtils
{
  /**
   * Returns a page whose rendering redirects the browser to the URL of the
   * given page, so that the browser then requests that page itself.
   */
  public static Page getRedirectPage(BajaContext context, Page page)
  {
    // The URL carries the page's properties and state in its query, so the redirected request
    // decodes the same page.
    return getRedirectPage(context.getPageEncoder().encodePageURL(page));
  }

  /**
   * Returns a page whose rendering redirects the browser to a URL.
   */
  public static Page getRedirectPage(String url)
  {
    if (url == null)
      throw new NullPointerException();

    return new RedirectPage(url);
  }

  /**
   * Returns a page whose rendering writes nothing, for handlers that have
   * already completed the response (for instance by forwarding it).
   */
  public static Page getResponseCompletePage()
  {
    // The null URL is what marks the response-complete page.
    return new RedirectPage(null);
  }

  /**
   * Completes the response for a page made by this class and returns true:
   * a redirect page sends the redirect, the response-complete page sends
   * nothing.  Returns false, doing nothing, for any other page.
   */
  public static boolean renderRedirect(BajaContext context, Page page)
    throws IOException
  {
    // Recognized by class rather than by name, so a request that names the page "redirectURL" is
    // never treated as a redirect.
    if (!(page instanceof RedirectPage))
      return false;

    String url = ((RedirectPage)page).getURL();
    if (url != null)
    {
      HttpServletResponse response = context.getServletResponse();
      // encodeRedirectURL adds the session ID where the container rewrites URLs before the
      // redirect is sent.
      response.sendRedirect(response.encodeRedirectURL(url));
    }

    return true;
  }

  private RedirectUtils()
  {
  }

  // A page that only this class makes, so that no request can name one
  private static final class RedirectPage extends Page
  {
    public RedirectPage(String url)
    {
      super(_REDIRECT_PAGE_NAME);
      _url = url;
      // The URL is also kept as a property, so it travels with the page's properties.
      if (url != null)
        setProperty(_URL_PROPERTY, url);
    }

    public String getURL()
    {
      return _url;
    }

    private final String _url;
  }

  // The page flow lets this page through without a login
  private static final String _REDIRECT_PAGE_NAME = "redirectURL";
  private static final String _URL_PROPERTY = "url";
}
