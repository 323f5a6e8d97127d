package oracle.cabo.share.error;

/**
 * A log of messages and exceptions at levels of severity, where a lower
 * level is more severe: 0 is an error, 1 a warning, 2 information and 3
 * detail for debugging.
 */
public interface ErrorLog
{
  /**
   * Returns true if entries at the given level are written, so that callers
   * can skip building messages that would be dropped.
   */
  public boolean matchesVerbosity(int level);

  /**
   * Logs a message and an exception, either of which may be null, at the given level.
   */
  public void log(String message, Throwable t, int level);

  /**
   * Logs an exception as an error.
   */
  public void logError(Throwable t);

  /**
   * Logs a message as an error.
   */
  public void logMessage(String message);
}
