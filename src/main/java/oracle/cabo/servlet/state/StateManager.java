package oracle.cabo.servlet.state;

import java.io.Serializable;

/**
 * Manages the creation and destruction of {@link State} objects.
 *
 * @see State
 */
public interface StateManager extends Serializable {

  /**
   * After this, StateUtils.getStateManager treats the manager as absent.
   */
  public void expire();
  
  /**
   * Returns a previously registered State, or null if none are found.
   * @param stateID previously returned by State.getID()
   * @return a previously registered State, or null.
   * @see State#getID
   */
  public State getState(String stateID);
  
  /**
   * Returns a new unique State, suitable for state to be placed into
   * a transaction.
   */
  public MutableState getNewState();

  /**
   * @return true if this manager is expired
   */
  public boolean isExpired();
}
