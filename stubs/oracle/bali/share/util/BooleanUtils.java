// Stand-in for the maker's shared utility library, not available from a registry:
// helpers for boxing booleans without allocating.
package oracle.bali.share.util;

/**
 * Helpers for Boolean objects.
 */
public final class BooleanUtils
{
  /**
   * Returns the shared Boolean object for the given value.
   */
  public static Boolean getBoolean(boolean value)
  {
    return value ? Boolean.TRUE : Boolean.FALSE;
  }

  private BooleanUtils()
  {
  }
}
