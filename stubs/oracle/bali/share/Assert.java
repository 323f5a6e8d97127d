// Stand-in for the maker's shared utility library, not available from a registry:
// run-time assertions that are always checked.
package oracle.bali.share;

/**
 * Assertions that throw an AssertionError when their condition is false.
 */
public final class Assert
{
  /**
   * Throws an AssertionError if the condition is false.
   */
  public static void assertion(boolean condition)
  {
    if (!condition)
      throw new AssertionError("Assertion failed");
  }

  /**
   * Throws an AssertionError carrying the given message if the condition is false.
   */
  public static void assertion(boolean condition, String message)
  {
    if (!condition)
      throw new AssertionError(message);
  }

  private Assert()
  {
  }
}
