package oracle.cabo.servlet.state;

import java.io.Serializable;
import java.util.Enumeration;

/**
 * A persistence mechanism, accessed by a key-value mechanism,
 * identified by a key of this instance.
 *
 * @see StateManager
 */
public interface State extends Serializable {
  /**
   * Marks the instance as expired.
   * New calls to getState on the manager
   * with the ID of this state will return null.
   */
  public void expire();
  
  /**
   * Returns true if this {@link State} is expired.
   */
  public boolean isExpired();
  
  /**
   * Returns the identifier for this state.
   */
  public String getID();

  /**
   * Returns the manager that manages this state.
   */
  public StateManager getManager();
  
  /**
   * Returns a value stored in this State.
   * @param key identifies the value to fetch.
   */
  public Object getValue(Object key);

  /**
   * Returns an Enumeration of keys that are valid
   * for getValue on this State. If this State has 
   * no data -- if no "putValue" methods have been
   * called on any instance of this key, then "keys"
   * may return null.
   */
  public Enumeration keys();
}
