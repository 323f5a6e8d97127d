package oracle.cabo.data.jbo.util;

import oracle.jbo.Key;

/**
 * Static utility methods for working with Keys.
 */
public class KeyUtils
{
  public static String toStringFormat(Key key)
  {
    // A null key gives null instead of throwing.
    return (key != null) ? key.toStringFormat(true) : null;
  }

  private KeyUtils()
  {
  }
}
