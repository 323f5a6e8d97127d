/*
 * Forwards the current request through a RequestDispatcher, first turning a path that carries the
 * context path into the application-relative path the dispatcher takes.
 */
package oracle.cabo.servlet.util;

import java.io.IOException;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;

/**
 * Forwards requests of the controller to other resources of the web application.
 */
public final class ForwardUtils
{
  /**
   * Forwards the request to a URL of the web application, given either
   * within the application ("/dialog.jsp") or as a path that starts with
   * the application's context path; the forward answers the request.
   * @throws IOException if nothing in the application serves the URL
   */
  public static void forward(BajaContext context, String url)
    throws IOException, ServletException
  {
    HttpServletRequest request = context.getServletRequest();
    String path = url;

    // Strip the context path, which RequestDispatchers do not take
    String contextPath = request.getContextPath();
    // Only the context path followed by '/' is stripped: with "/app", "/app/dialog.jsp" becomes
    // "/dialog.jsp", but "/apps/x.jsp" is left alone; the root application's empty context path
    // needs no stripping.
    if ((contextPath != null) && (contextPath.length() > 0) &&
        path.startsWith(contextPath + "/"))
      path = path.substring(contextPath.length());

    // A path without a leading '/', such as a relative path or a URL with a scheme, gets no
    // dispatcher and ends in the IOException below.
    RequestDispatcher dispatcher =
      path.startsWith("/") ? request.getRequestDispatcher(path) : null;
    if (dispatcher == null)
      throw new IOException("Cannot forward to " + url);

    // The forwarded resource writes the response, so the caller must not write to it afterwards.
    dispatcher.forward(request, context.getServletResponse());
  }

  private ForwardUtils()
  {
  }
}
