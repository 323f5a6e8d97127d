// Stand-in for the application-module data layer, not available from a registry:
// the session an application module runs in, with its environment.
package oracle.jbo;

import java.util.Hashtable;

/**
 * The session of a root application module.
 */
public interface Session
{
  /**
   * Returns the environment the session was created with; entries may be added to it.
   */
  public Hashtable getEnvironment();
}
