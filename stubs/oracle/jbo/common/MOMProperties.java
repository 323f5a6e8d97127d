// Stand-in for the application-module data layer, not available from a registry:
// the properties the data layer's settings are set to at run time.
package oracle.jbo.common;

import java.util.Hashtable;

/**
 * Properties set at run time, which take precedence over system properties and defaults.
 */
public final class MOMProperties
{
  /**
   * Sets a property; a null value removes it.
   */
  public static void setProperty(String name, String value)
  {
    if (value == null)
      _PROPERTIES.remove(name);
    else
      _PROPERTIES.put(name, value);
  }

  /**
   * Returns the value set for a property, or null.
   */
  static String getProperty(String name)
  {
    return (String)_PROPERTIES.get(name);
  }

  private MOMProperties()
  {
  }

  private static final Hashtable _PROPERTIES = new Hashtable();
}
