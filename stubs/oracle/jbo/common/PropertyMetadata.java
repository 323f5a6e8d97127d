// Stand-in for the application-module data layer, not available from a registry:
// the settings of the data layer, with their names and defaults.
package oracle.jbo.common;

/**
 * A setting of the data layer: its value is the one set through MOMProperties, else the system
 * property of its name, else its default.
 */
public final class PropertyMetadata
{
  /**
   * The directory for temporary files, "jbo.tmpdir"; no default.
   */
  public static final PropertyMetadata TEMPORARY_FILES_HOME =
    new PropertyMetadata("jbo.tmpdir", null);

  /**
   * The path that media are retrieved from, "ord.RetrievePath"; by default "ordmedia".
   */
  public static final PropertyMetadata ORD_RETRIEVE_PATH =
    new PropertyMetadata("ord.RetrievePath", "ordmedia");

  /**
   * Returns the current value of the setting, or null.
   */
  public String getProperty()
  {
    String value = MOMProperties.getProperty(_name);
    if (value == null)
      value = System.getProperty(_name);
    return (value != null) ? value : _default;
  }

  private PropertyMetadata(String name, String defaultValue)
  {
    _name = name;
    _default = defaultValue;
  }

  private final String _name;
  private final String _default;
}
