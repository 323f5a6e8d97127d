// Stand-in for the maker's shared utility library, not available from a registry:
// helpers for boxing and printing integers, sharing the objects for small values.
package oracle.bali.share.util;

/**
 * Helpers for Integer objects and their decimal strings.
 */
public final class IntegerUtils
{
  /**
   * Returns an Integer for the given value, shared for small values.
   */
  public static Integer getInteger(int value)
  {
    return Integer.valueOf(value);
  }

  /**
   * Returns the decimal string of the given value, shared for small values.
   */
  public static String getString(int value)
  {
    if ((value >= 0) && (value < _CACHE_SIZE))
      return _STRINGS[value];

    return Integer.toString(value);
  }

  /**
   * Returns the decimal string of the given long value.
   */
  public static String getString(long value)
  {
    if ((value >= 0) && (value < _CACHE_SIZE))
      return _STRINGS[(int)value];

    return Long.toString(value);
  }

  private IntegerUtils()
  {
  }

  private static final int _CACHE_SIZE = 256;

  private static final String[] _STRINGS = new String[_CACHE_SIZE];

  static
  {
    for (int i = 0; i < _CACHE_SIZE; i++)
      _STRINGS[i] = Integer.toString(i);
  }
}
