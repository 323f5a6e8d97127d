// Stand-in for the maker's shared utility library, not available from a registry:
// the interface of throwables that wrap another throwable.
package oracle.bali.share.util;

/**
 * A throwable that wraps another throwable, its root cause.
 */
public interface WrappingThrowable
{
  /**
   * Returns the wrapped throwable, or null if there is none.
   */
  public Throwable getRootCause();
}
