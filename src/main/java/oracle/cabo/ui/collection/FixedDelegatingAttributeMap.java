/*
 * Layers a writable AttributeMap over a read-only one. A value in the first map hides the same key
 * in the second, and writes never touch the second map. Either map may be absent, and the first is
 * created only when the first write arrives.
 */
package oracle.cabo.ui.collection;

import java.util.Enumeration;

import oracle.bali.share.collection.CompoundEnumeration;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;

/**
 * An AttributeMap over two fixed maps: reads look in the first map and then
 * in the second, and writes go to the first.
 */
public class FixedDelegatingAttributeMap implements AttributeMap
{
  /**
   * Creates a map over the two maps; either may be null, and the first is
   * created on the first write if it is.
   * @param first the map that is read first and written to
   * @param second the map that is read when the first has no value
   */
  public FixedDelegatingAttributeMap(AttributeMap first, AttributeMap second)
  {
    _first = first;
    _second = second;
  }

  /**
   * Returns the value from the first map, or if it has none, from the second.
   */
  public Object getAttribute(RenderingContext context, AttributeKey key)
  {
    if (_first != null)
    {
      Object value = _first.getAttribute(context, key);
      // A null value counts as absent, so a key that the first map lacks falls through to the
      // second.
      if (value != null)
        return value;
    }

    return (_second != null) ? _second.getAttribute(context, key) : null;
  }

  /**
   * Sets the value in the first map; the second map is never changed.
   */
  public void setAttribute(AttributeKey key, Object value)
  {
    // The first map is created lazily, so a map that is only read never allocates one. Setting
    // null only removes the key from the first map, so the second map's value for that key becomes
    // visible again.
    if (_first == null)
      _first = new FlaggedAttributeMap();

    _first.setAttribute(key, value);
  }

  /**
   * Returns the keys of the first map followed by those of the second.
   */
  public Enumeration attributeKeys(RenderingContext context)
  {
    // The two enumerations are joined, so a key held by both maps is listed twice; a missing map
    // contributes a null enumeration.
    return CompoundEnumeration.createEnumeration(
      (_first != null) ? _first.attributeKeys(context) : null,
      (_second != null) ? _second.attributeKeys(context) : null);
  }

  private AttributeMap _first;
  private final AttributeMap _second;
}
