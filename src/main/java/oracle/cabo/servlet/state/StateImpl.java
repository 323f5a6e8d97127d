package oracle.cabo.servlet.state;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * A abstract base class for State implementations. Does most of
 * the work.
 * <p>
 */
public abstract class StateImpl implements MutableState {
  
  /**
   * Marks the state as expired. Remove all its values.
   */
  public synchronized void expire() {
    _expired = true;
    // Dropping the table makes getValue and keys return null, as for a state that never held data.
    _values = null;
  }
  
  /** Returns true if this state is expired
   */
  public synchronized boolean isExpired() { return _expired;}
  
  /**
   * Returns an the identifier for this state.
   */
  public abstract String getID();
  
  public abstract StateManager getManager();
    
  /**
   * Returns a value stored in this State.
   * This value might not be valid, if getManager().isExpired().
   * @param key identifies the value to fetch.
   */
  public synchronized Object getValue(Object key) {
    Dictionary d = _values;

    if (d == null) {
      return null;
    }

    return d.get(key);
  }

  /**
   * Sets a value stored in this State.
   */
  public synchronized void putValue(Object key, Object value) {
    Dictionary d = _values;

    // Removing from an empty state does not allocate a table.
    if (d == null) {
      if (value == null) {
        return;
      }

      d = new Hashtable(17);
      _values = d;
    }

    // A null value removes the key, because Hashtable rejects null values. A null key throws.
    if (value == null) {
      d.remove(key);
    } else {
      d.put(key, value);
    }
  }

  /**
   * @see {@link State#keys}
   */
  public Enumeration keys() {
    Dictionary d = _values;

    // Returns null when nothing was ever stored or after expire, so callers must check.
    if (d == null) {
      return null;
    }

    return d.keys();
  }

  /**
   * Return a human-readable String for this State.
   */
  public String toString() {
    StringBuffer buff = new StringBuffer();
    buff.append("StateImpl[id=");
    // getID can have side effects in subclasses. For QueueState it registers the state and may
    // evict another.
    buff.append(getID());
    
    Dictionary d = _values;

    if (d != null) {
      for (Enumeration e = d.keys(); e.hasMoreElements(); ) {
        Object key = e.nextElement();
        buff.append(",");
        buff.append(key.toString());
        buff.append("=");
        
        Object value = d.get(key);
        buff.append((value == null) ? "null" : value.toString());
      }
    }

    buff.append("]");
    return new String(buff);
  }

  /* -----------------------------------------------------------------------
   * -- Members
   * ----------------------------------------------------------------------- */

  private Dictionary _values;
  private boolean    _expired;
}
