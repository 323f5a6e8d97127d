package oracle.cabo.ui.collection;

import java.util.Enumeration;

import oracle.cabo.ui.RenderingContext;

/**
 * A map whose values may depend on the RenderingContext they are read
 * with; nodes use it to hold their named children.
 */
public interface ContextMap
{
  /**
   * Returns the value for the key, or null if there is none.
   */
  public Object get(RenderingContext context, Object key);

  /**
   * Sets the value for the key; a null value removes the key.
   */
  public void set(Object key, Object value);

  /**
   * Returns the keys of the map.
   */
  public Enumeration keys(RenderingContext context);
}
