// Stand-in for the application-module data layer, not available from a registry:
// the hold a session cookie gives on a root application module.
package oracle.jbo.common.ampool;

import oracle.jbo.ApplicationModule;

/**
 * Checks a root application module out for a request and releases it again.
 */
public interface ApplicationModuleRef
{
  /**
   * Returns the module, creating it on first use; with acquireLock, waits until no other
   * request holds it and holds it until released.
   */
  public ApplicationModule useApplicationModule(boolean acquireLock);

  /**
   * As useApplicationModule(boolean), waiting at most timeout milliseconds for the lock.
   */
  public ApplicationModule useApplicationModule(boolean acquireLock, long timeout);

  /**
   * Releases the module and its lock; unless manageState is set, a checked in module loses its
   * uncommitted changes and the next use gets a fresh one.
   */
  public void releaseApplicationModule(boolean checkin, boolean manageState);
}
