/*
 * Wraps another ErrorLog, or none, and records every call to log() before passing it on. It also
 * tracks the lowest level seen, so callers can ask afterwards whether an error occurred. Recording
 * ignores verbosity: entries are kept even at levels the wrapped log drops.
 */
package oracle.cabo.share.error;

import java.util.ArrayList;

/**
 * An ErrorLog that keeps every entry as a LogEntry and passes it on to
 * the log it wraps.
 */
public class RecordingErrorLog extends BaseErrorLog
{
  /**
   * Creates a recording log in front of the given log, which may be null.
   */
  public RecordingErrorLog(ErrorLog log)
  {
    _log = log;
  }

  /**
   * Returns the log that entries are passed on to.
   */
  public ErrorLog getErrorLog()
  {
    return _log;
  }

  /**
   * Returns the wrapped log's answer, or the BaseErrorLog one if there is
   * no wrapped log.
   */
  public boolean matchesVerbosity(int level)
  {
    if (_log != null)
      return _log.matchesVerbosity(level);

    return super.matchesVerbosity(level);
  }

  /**
   * Records the entry, then passes it on to the wrapped log.
   */
  public void log(String message, Throwable t, int level)
  {
    // The list and the lowest level change under one lock, so the synchronized getters always see
    // them agree. The wrapped log is called after the lock is released.
    synchronized (this)
    {
      _entries.add(new LogEntry(message, t, level));
      // After levels 2 and then 0, for example, this holds 0.
      if (level < _highestLevel)
        _highestLevel = level;
    }

    if (_log != null)
      _log.log(message, t, level);
  }

  /**
   * Returns the level of the most severe entry, that is the lowest level
   * recorded, or Integer.MAX_VALUE if nothing was recorded.
   */
  public synchronized int getHighestLevel()
  {
    return _highestLevel;
  }

  /**
   * Returns the recorded entries in the order they were logged.
   */
  public synchronized LogEntry[] getLogEntries()
  {
    // A new array is returned on each call, so callers cannot change the recorded list through it.
    LogEntry[] entries = new LogEntry[_entries.size()];
    _entries.toArray(entries);
    return entries;
  }

  private final ErrorLog  _log;
  private final ArrayList _entries = new ArrayList();
  private int             _highestLevel = Integer.MAX_VALUE;
}
