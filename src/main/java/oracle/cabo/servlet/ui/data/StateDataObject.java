/*
 * Reads and writes the values of one State as a DataObject: reads go to State.getValue, and writes
 * succeed only when the State is also a MutableState, otherwise failing with the state's ID in the
 * message.
 */
package oracle.cabo.servlet.ui.data;

import oracle.cabo.servlet.state.MutableState;
import oracle.cabo.servlet.state.State;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableDataObject;

/**
 * A DataObject over the values of a page's State.
 */
public class StateDataObject implements MutableDataObject
{
  /**
   * Creates a DataObject over the values of the state.
   */
  public StateDataObject(State state)
  {
    if (state == null)
      throw new NullPointerException();

    _state = state;
  }

  /**
   * Returns the value of the state under the key, or null.
   */
  public Object selectValue(RenderingContext context, Object key)
  {
    // A null key returns null without consulting the state.
    if (key == null)
      return null;

    return _state.getValue(key);
  }

  /**
   * Stores a value in the state under the key.
   * @throws IllegalStateException if the state is not a MutableState
   */
  public void updateValue(RenderingContext context, Object key, Object value)
  {
    // Checked on each write rather than at construction, so a read-only State can still be wrapped
    // for reading.
    if (!(_state instanceof MutableState))
      throw new IllegalStateException("The state " + _state.getID() +
                                      " cannot be changed");

    ((MutableState)_state).putValue(key, value);
  }

  private final State _state;
}
