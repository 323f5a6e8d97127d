package oracle.cabo.servlet.state;

import java.io.Serializable;
import java.util.Enumeration;

import javax.servlet.http.HttpSession;
import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;

/**
 * A collection of utility methods for the State interfaces.
 *
 * @see StateManager
 */
public class StateUtils {
  /**
   * Creates a clone of the the {@link State} passed in. The clone
   * is managed by the manager parameter, and is a new state,
   * different from old, but having all the same data once returned
   */
  public static MutableState cloneState(StateManager manager,
                                        State old) {
    // The clone comes from the given manager, which need not be old's manager. It gets its own new
    // ID when one is first requested.
    MutableState newState = manager.getNewState();
    // keys returns null when old holds no data, and then nothing is copied.
    for (Enumeration e = old.keys(); e != null && e.hasMoreElements(); ) {
      Object key   = e.nextElement();
      Object value = old.getValue(key);
      // Null values are skipped; putValue would only treat them as removals.
      if (value != null) {
        newState.putValue(key, value);
      }
    }
    
    return newState;
  }

  /**
   * @return the {@link StateManager} for the current session
   *
   * A "session" grounded helper method. Finds the active
   * {@link StateManager} named bajaStateManager in the HttpSession
   * session and returns it. This method is a convenience method for 
   * <code>getStateManager(session, "bajaStateManager")</code>.
   */
  public static StateManager getStateManager(HttpSession session) {
    // This is the same key that the two-argument setStateManager uses.
    return getStateManager(session, "bajaStateManager");
  }

  /**
   * @return the active state manager for the current context.
   *
   * Returns the active state manager for the current session, according
   * to the following rules:
   * <ol>
   * <li>Look for a StateManager named key and if found use it.</li>
   * <li>If no such StateManager exists, or it is expired, return null.</li>
   * </ol>
   * 
   * See Also:
   * <ul>
   * <li>{@link #setStateManager(HttpSession, StateManager, String)}.</li>
   * </ul>
   */
  public static StateManager getStateManager(HttpSession session, String key) {
    StateManager manager = null;
    // The attribute must be a Store as written by setStateManager. Anything else under key throws
    // ClassCastException.
    Store store = (Store)session.getValue(key);
    if (store != null) {
      manager = store.getManager ();
      // An expired manager is reported as null, the same as a missing attribute.
      if (manager != null && manager.isExpired()) {
        manager = null;
      }
    }

    return manager;
  }

  /**
   * Registers a StateManager as a session attribute of the current
   * HttpSession under the key named bajaStateManager. This method is a convenience method for
   * <CODE>setStateManager(session, manager, "bajaStateManager")</CODE>.
   *
   * See Also:
   * <ul>
   * <li>{@link #setStateManager(HttpSession, StateManager, String)}</li>
   * </ul>
   */
  public static void setStateManager(HttpSession session, StateManager manager) {
    setStateManager(session, manager, "bajaStateManager");
  }

  /**
   * Registers a {@link StateManager} as a session attribute of the
   * current {@link HttpSession} under the given key. If a StateManager
   * is already registered under this key, it is replaced by the
   * StateManager passed into this method.
   *
   * See Also:
   * <ul>
   * <li>{@link #getStateManager} for more information about key.</li>
   * </ul>
   */
  public static void setStateManager(HttpSession session, StateManager manager, String key) {
    // Wrapping in Store ties the manager's lifetime to the attribute. Replacing or removing it, or
    // ending the session, calls valueUnbound on the old Store and expires its manager. Registering
    // a manager already stored under key therefore expires that manager.
    session.putValue(key, new Store(manager));
  }

  /**
   * Session attribute that expires the wrapped StateManager
   * when it is unbound from the session.
   */
  private static class Store implements HttpSessionBindingListener,
                                        Serializable {
    public Store(StateManager manager) {
      _manager = manager;
    }

    /**
     * Returns the {@link StateManager} stored in this object.
     **/
    public StateManager getManager() {
      return _manager;
    }

    /**
     * Notifies this attribute object that it has been bound in a {@link
     * javax.servlet.http.HttpSession}.
     **/
    public void valueBound(HttpSessionBindingEvent event) {
      // Do nothing
    }

    /**
     * Notifies this attribute object that it has been unbound from a {@link
     * javax.servlet.http.HttpSession}.
     **/
    public void valueUnbound(HttpSessionBindingEvent event) {
      // Expiring on unbind also expires every state the manager still holds, as
      // QueueStateManager.expire shows.
      _manager.expire();
    }

    /**
     * The wrapped {@link StateManager}.
     */
    private final StateManager _manager;
  }

  /** don't allow creation */
  private StateUtils() {
  }

  private static final String _SESSION_KEY = "bajaStateManager";
}
