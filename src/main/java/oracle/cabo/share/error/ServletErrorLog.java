/*
 * Sends entries through ServletContext.log(), reusing BaseErrorLog's verbosity filter and line
 * format. createErrorLog() picks this class or a plain BaseErrorLog, depending on whether a
 * context exists.
 */
package oracle.cabo.share.error;

import javax.servlet.ServletContext;

/**
 * An ErrorLog that writes to the log of a ServletContext.
 */
public class ServletErrorLog extends BaseErrorLog
{
  /**
   * Returns a log writing to the given context's log, or to the standard
   * error stream if the context is null.
   */
  public static ErrorLog createErrorLog(ServletContext context)
  {
    if (context == null)
      return new BaseErrorLog();

    return new ServletErrorLog(context);
  }

  /**
   * The constructor is private, so instances come only from createErrorLog(), which never passes a
   * null context here.
   */
  private ServletErrorLog(ServletContext context)
  {
    _context = context;
  }

  /**
   * Writes the entry, with the exception if there is one, to the servlet
   * context's log, unless the level is above the verbosity.
   */
  public void log(String message, Throwable t, int level)
  {
    if (!matchesVerbosity(level))
      return;

    String text = __getText(message, t, level);
    if (t == null)
      _context.log(text);
    else
      _context.log(text, t);
  }

  private final ServletContext _context;
}
