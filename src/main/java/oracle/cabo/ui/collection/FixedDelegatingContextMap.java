/*
 * Layers a writable ContextMap over a read-only one. A value in the first map hides the same key
 * in the second, and writes go only to the first, which is created as a DictionaryContextMap on
 * the first write if none was given.
 */
package oracle.cabo.ui.collection;

import java.util.Enumeration;

import oracle.bali.share.collection.CompoundEnumeration;
import oracle.cabo.ui.RenderingContext;

/**
 * A ContextMap over two fixed maps: reads look in the first map and then in
 * the second, and writes go to the first.
 */
public class FixedDelegatingContextMap implements ContextMap
{
  /**
   * Creates a map over the two maps; either may be null, and the first is
   * created on the first write if it is.
   * @param first the map that is read first and written to
   * @param second the map that is read when the first has no value
   */
  public FixedDelegatingContextMap(ContextMap first, ContextMap second)
  {
    _first = first;
    _second = second;
  }

  /**
   * Returns the value from the first map, or if it has none, from the second.
   */
  public Object get(RenderingContext context, Object key)
  {
    if (_first != null)
    {
      Object value = _first.get(context, key);
      // A null value counts as absent, so a key that the first map lacks falls through to the
      // second map.
      if (value != null)
        return value;
    }

    return (_second != null) ? _second.get(context, key) : null;
  }

  /**
   * Sets the value in the first map; the second map is never changed.
   */
  public void set(Object key, Object value)
  {
    // The first map is created lazily, so maps that are only read allocate nothing. Setting null
    // only removes the key from the first map, so the second map's value shows through again.
    if (_first == null)
      _first = new DictionaryContextMap();

    _first.set(key, value);
  }

  /**
   * Returns the keys of the first map followed by those of the second.
   */
  public Enumeration keys(RenderingContext context)
  {
    // The two enumerations are joined, so a key held by both maps appears twice in the result.
    return CompoundEnumeration.createEnumeration(
      (_first != null) ? _first.keys(context) : null,
      (_second != null) ? _second.keys(context) : null);
  }

  private ContextMap _first;
  private final ContextMap _second;
}
