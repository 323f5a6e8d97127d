/*
 * Sends a 404 through the context's response with the request URI as the message.
 */
package oracle.cabo.servlet.util;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import oracle.cabo.servlet.BajaContext;

/**
 * Helpers for HTTP responses of the controller.
 */
public final class BajaHttpUtils
{
  /**
   * Answers the request with a "404 Not Found" error, unless the
   * response has already been committed.
   */
  public static void sendNotFoundError(BajaContext context)
    throws IOException
  {
    HttpServletResponse response = context.getServletResponse();
    // Once the response is committed, sendError would throw IllegalStateException, so the call is
    // skipped and the response left as it is.
    if (!response.isCommitted())
      response.sendError(HttpServletResponse.SC_NOT_FOUND,
                         context.getServletRequest().getRequestURI());
  }

  private BajaHttpUtils()
  {
  }
}
