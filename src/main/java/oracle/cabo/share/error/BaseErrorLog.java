/*
 * Filters entries by a fixed verbosity of 2 and formats each kept entry through __getText(), which
 * subclasses in this package reuse. log() is the only method that writes, and logError() and
 * logMessage() both route through it at level 0, so overriding log() redirects all output.
 */
package oracle.cabo.share.error;

import java.io.PrintStream;

/**
 * An ErrorLog that writes each entry up to level 2 (information) to the
 * standard error stream; subclasses write elsewhere by overriding log().
 */
public class BaseErrorLog implements ErrorLog
{
  /**
   * Creates a log that writes to the standard error stream.
   */
  public BaseErrorLog()
  {
  }

  /**
   * Returns true for levels 0 to 2; detail for debugging, at level 3 and
   * above, is dropped.
   */
  public boolean matchesVerbosity(int level)
  {
    return level <= _VERBOSITY;
  }

  /**
   * Writes the level, the message and the exception's stack trace, unless
   * the level is above the verbosity.
   */
  public void log(String message, Throwable t, int level)
  {
    // Nothing is formatted for dropped levels, and because matchesVerbosity is overridable, a
    // subclass can change the cut-off.
    if (!matchesVerbosity(level))
      return;

    PrintStream out = System.err;
    // Locking the stream keeps the line and its stack trace from interleaving with other output
    // written under the same lock.
    synchronized (out)
    {
      out.println(__getText(message, t, level));
      if (t != null)
        t.printStackTrace(out);
    }
  }

  /**
   * Logs an exception at level 0.
   */
  public void logError(Throwable t)
  {
    log(null, t, 0);
  }

  /**
   * Logs a message at level 0.
   */
  public void logMessage(String message)
  {
    log(message, null, 0);
  }

  /**
   * Returns the line written for an entry, e.g. "UIX Warning: no form" for
   * level 1; without a message, the exception's own text is used.
   */
  static String __getText(String message, Throwable t, int level)
  {
    String name;
    // Negative levels count as errors and anything above 2 as detail, so every int maps to a name;
    // e.g. level 5 gives "Detail".
    if (level <= 0)
      name = "Error";
    else if (level == 1)
      name = "Warning";
    else if (level == 2)
      name = "Info";
    else
      name = "Detail";

    if (message == null)
      message = (t == null) ? "" : t.toString();

    return "UIX " + name + ": " + message;
  }

  private static final int _VERBOSITY = 2;
}
