// Stand-in for the maker's shared utility library, not available from a registry:
// the unchecked exception that carries a checked one through code that cannot throw it.
package oracle.bali.share.util;

/**
 * An unchecked exception wrapping a throwable that could not be handled where it arose.
 */
public class UnhandledException extends RuntimeException
  implements WrappingThrowable
{
  /**
   * Creates an exception wrapping the given throwable, taking its description as the message.
   */
  public UnhandledException(Throwable t)
  {
    super(t);
    _t = t;
  }

  /**
   * Creates an exception wrapping the given throwable, with the given message.
   */
  public UnhandledException(Throwable t, String message)
  {
    super(message, t);
    _t = t;
  }

  /**
   * Returns the wrapped throwable.
   */
  public Throwable getRootCause()
  {
    return _t;
  }

  private final Throwable _t;
}
