package oracle.cabo.servlet.state;

/**
 * A persistence mechanism, accessed by a key-value mechanism.
 * MutableState represents a single "row" in a potential
 * table of State instances.   In this sense, a State instance
 * is the primary-key of this table.
 *
 * A MutableState instance exposes a mechanism for adding to this row.
 *
 */
public interface MutableState extends State {
  
  /**
   * Add this value.
   * @param key - a key, presumably a String.
   * @param value - a data value
   */
  public void putValue(Object key, Object value);
}
