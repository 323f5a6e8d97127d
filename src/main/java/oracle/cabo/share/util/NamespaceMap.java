/*
 * Keeps one HashMap per namespace in a flat array of namespace and map pairs, which _getMap
 * searches linearly. A namespace's map is created on its first write and kept afterwards, even
 * when emptied; only clear() drops them all. Each new namespace replaces the array with one two
 * slots longer, so enumerations and __getNamespaces results taken earlier keep the old array.
 */
package oracle.cabo.share.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A map whose keys are taken within namespaces: the same key may hold a
 * different value in each namespace.  A null namespace is a namespace of
 * its own.
 */
public class NamespaceMap implements Cloneable
{
  /**
   * Creates an empty map.
   */
  public NamespaceMap()
  {
    this(_DEFAULT_CAPACITY);
  }

  /**
   * Creates an empty map, each of whose namespaces starts with room for the
   * given number of keys.
   */
  public NamespaceMap(int capacity)
  {
    // Used as the initial capacity of each namespace's HashMap, not of the namespace array.
    _capacity = capacity;
  }

  /**
   * Returns the value of a key in a namespace, or null.
   */
  public Object get(String namespace, Object key)
  {
    HashMap map = _getMap(namespace, false);
    // Reads never create a namespace, so looking up an unknown one leaves the map unchanged.
    return (map == null) ? null : map.get(key);
  }

  /**
   * Sets the value of a key in a namespace.
   */
  public void put(String namespace, Object key, Object value)
  {
    __put(namespace, key, value);
  }

  /**
   * Removes a key from a namespace and returns its value, or null.
   */
  public Object remove(String namespace, Object key)
  {
    HashMap map = _getMap(namespace, false);
    return (map == null) ? null : map.remove(key);
  }

  /**
   * Returns the values of all the namespaces, or null if the map has never
   * held a value.
   */
  public Enumeration getValueEnumeration()
  {
    // This is also null after clear(), which drops the array; namespaces that exist but are empty
    // still give an enumeration, just one with no elements.
    if (_namespaces == null)
      return null;

    return new ValueEnum(_namespaces);
  }

  /**
   * Returns the values of one namespace, or null if the namespace has never
   * held a value.
   */
  public Enumeration getValueEnumeration(String namespace)
  {
    HashMap map = _getMap(namespace, false);
    if (map == null)
      return null;

    // A namespace emptied by remove or clear(namespace) keeps its map, so this returns an empty
    // enumeration rather than null.
    return Collections.enumeration(map.values());
  }

  /**
   * Removes every value of every namespace.
   */
  public void clear()
  {
    _namespaces = null;
  }

  /**
   * Removes every value of one namespace.
   */
  public void clear(String namespace)
  {
    HashMap map = _getMap(namespace, false);
    if (map != null)
      map.clear();
  }

  /**
   * Returns a copy of this map, whose namespaces hold the same values but
   * can be changed apart from this one's.
   */
  public Object clone()
  {
    NamespaceMap cloned;
    try
    {
      cloned = (NamespaceMap) super.clone();
    }
    catch (CloneNotSupportedException cnse)
    {
      // Cannot happen: this class is Cloneable
      throw new IllegalStateException(cnse.toString());
    }

    if (_namespaces != null)
    {
      Object[] namespaces = _namespaces.clone();
      // Maps sit at the odd indices. The namespace strings at the even ones are shared, and so are
      // the keys and values in each copied HashMap, since HashMap.clone is shallow.
      for (int i = 1; i < namespaces.length; i += 2)
      {
        if (namespaces[i] != null)
          namespaces[i] = ((HashMap) namespaces[i]).clone();
      }

      cloned._namespaces = namespaces;
    }

    return cloned;
  }

  /**
   * Sets the value of a key in a namespace and returns the value it held,
   * or null.
   */
  Object __put(String namespace, Object key, Object value)
  {
    return _getMap(namespace, true).put(key, value);
  }

  /**
   * Returns the namespaces as pairs: each namespace at an even index is
   * followed by the HashMap of its keys; null if there are none.
   */
  Object[] __getNamespaces()
  {
    return _namespaces;
  }

  // Returns the HashMap of a namespace, creating it if asked to
  private HashMap _getMap(String namespace, boolean create)
  {
    Object[] namespaces = _namespaces;
    int count = (namespaces == null) ? 0 : namespaces.length;

    // Steps by two over the namespace slots; a null namespace matches only a null entry, because
    // equals cannot be called on null.
    for (int i = 0; i < count; i += 2)
    {
      Object current = namespaces[i];
      if ((namespace == null) ? (current == null) : namespace.equals(current))
        return (HashMap) namespaces[i + 1];
    }

    if (!create)
      return null;

    HashMap map = new HashMap(_capacity);
    // Grows by exactly one pair each time, so adding n namespaces copies the array n times; the
    // new pair always goes at the end.
    Object[] grown = new Object[count + 2];
    if (count > 0)
      System.arraycopy(namespaces, 0, grown, 0, count);

    grown[count] = namespace;
    grown[count + 1] = map;
    _namespaces = grown;

    return map;
  }

  /**
   * Enumerates the values of all the HashMaps of a namespace array.
   */
  private static final class ValueEnum implements Enumeration
  {
    public ValueEnum(Object[] namespaces)
    {
      _namespaces = namespaces;
      // Starts at -1 so the first step of 2 lands on index 1, the first map.
      _index = -1;
    }

    public boolean hasMoreElements()
    {
      // Moves on to the next odd index past maps with no values until one has a value or the array
      // runs out.
      while ((_values == null) || !_values.hasNext())
      {
        _index += 2;
        if (_index >= _namespaces.length)
          return false;

        HashMap map = (HashMap) _namespaces[_index];
        _values = (map == null) ? null : map.values().iterator();
      }

      return true;
    }

    public Object nextElement()
    {
      // Calls hasMoreElements itself, so a caller that skips it still moves past empty maps.
      if (!hasMoreElements())
        throw new NoSuchElementException();

      return _values.next();
    }

    private final Object[] _namespaces;
    private int            _index;
    private Iterator       _values;
  }

  private static final int _DEFAULT_CAPACITY = 11;

  private final int _capacity;

  // Pairs of a namespace and the HashMap of its keys
  private Object[]  _namespaces;
}
