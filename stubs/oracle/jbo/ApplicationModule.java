// Stand-in for the application-module data layer, not available from a registry:
// a module of view objects and nested modules sharing one transaction.
package oracle.jbo;

/**
 * An application module: holds view objects and nested modules that share one transaction.
 */
public interface ApplicationModule extends ComponentObject
{
  /**
   * Returns the nested module of the given instance name, or null if there is none.
   */
  public ApplicationModule findApplicationModule(String name);

  /**
   * Creates a nested module of the given instance name from the named definition.
   */
  public ApplicationModule createApplicationModule(String name, String defFullName);

  /**
   * Returns the view object of the given instance name, or null if there is none.
   */
  public ViewObject findViewObject(String name);

  /**
   * Creates a view object of the given instance name from the named view definition.
   */
  public ViewObject createViewObject(String name, String defFullName);

  /**
   * Returns the transaction that this module and its nested modules share.
   */
  public Transaction getTransaction();

  /**
   * Returns the session the module runs in.
   */
  public Session getSession();
}
