// Stand-in for the application-module data layer, not available from a registry:
// a named component of an application module.
package oracle.jbo;

/**
 * A component of an application module: a nested module or a view object.
 */
public interface ComponentObject
{
  /**
   * Returns the full name of the definition the component was made from.
   */
  public String getDefFullName();

  /**
   * Returns the instance name qualified by the names of the modules that hold it.
   */
  public String getFullName();
}
