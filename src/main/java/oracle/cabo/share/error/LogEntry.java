/*
 * Holds one logged message, exception and level as a value that never changes. RecordingErrorLog
 * creates one for each call to log() and hands them out through getLogEntries().
 */
package oracle.cabo.share.error;

/**
 * One entry of a RecordingErrorLog: a message, an exception and a level.
 */
public class LogEntry
{
  /**
   * Creates an entry; the message and the exception may be null.
   */
  public LogEntry(String message, Throwable t, int level)
  {
    _message = message;
    _throwable = t;
    // The level is stored as given, with no range check, so negative or large values are kept.
    _level = level;
  }

  /**
   * Returns the message, or null if only an exception was logged.
   */
  public String getMessage()
  {
    return _message;
  }

  /**
   * Returns the exception, or null if only a message was logged.
   */
  public Throwable getThrowable()
  {
    return _throwable;
  }

  /**
   * Returns the level; lower levels are more severe.
   */
  public int getLevel()
  {
    return _level;
  }

  private final String    _message;
  private final Throwable _throwable;
  private final int       _level;
}
