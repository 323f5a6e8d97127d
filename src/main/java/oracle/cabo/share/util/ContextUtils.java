/*
 * Wraps writes to servlet context attributes so that storing null removes the attribute.
 */
package oracle.cabo.share.util;

import javax.servlet.ServletContext;

/**
 * Static helpers for the servlet context.
 */
public final class ContextUtils
{
  /**
   * Stores an attribute on the servlet context; a null value removes it.
   * @throws UnsupportedOperationException if the container does not let
   *   the application set context attributes
   */
  public static void setAttribute(ServletContext context,
                                  String         name,
                                  Object         value)
  {
    // Null never reaches setAttribute, so a later getAttribute sees the name as absent.
    if (value == null)
      context.removeAttribute(name);
    else
      context.setAttribute(name, value);
  }

  private ContextUtils()
  {
  }
}
