// Stand-in for the application-module data layer, not available from a registry:
// the unit of work of an application module.
package oracle.jbo;

/**
 * The transaction of a root application module and of the modules nested in it.
 */
public interface Transaction
{
  /**
   * Validates the changed rows and makes all changes since the last commit permanent.
   */
  public void commit();

  /**
   * Discards all changes since the last commit, restoring the rows as they were then.
   */
  public void rollback();
}
