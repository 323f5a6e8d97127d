// Stand-in for the maker's shared utility library, not available from a registry:
// a small map kept in an array, and static helpers over key/value arrays.
package oracle.bali.share.collection;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * A Dictionary, also usable as a Map, that keeps its entries in insertion order
 * in one array; fast for the few entries it is meant for. Keys must not be null,
 * and storing a null value removes the key.
 * <p>
 * The static methods work on bare arrays of alternating keys and values
 * (key0, value0, key1, value1, ...), exactly as long as their entries need.
 */
public class ArrayMap extends Dictionary implements Map, Cloneable
{
  /**
   * Creates an empty map.
   */
  public ArrayMap()
  {
    this(_DEFAULT_CAPACITY);
  }

  /**
   * Creates an empty map with room for the given number of entries.
   */
  public ArrayMap(int initialCapacity)
  {
    if (initialCapacity < 0)
      throw new IllegalArgumentException();

    _array = new Object[initialCapacity * 2];
  }

  /**
   * Creates a map holding the entries of the given dictionary.
   */
  public ArrayMap(Dictionary dictionary)
  {
    this(dictionary.size());
    addAll(dictionary);
  }

  /**
   * Returns the array with the key set to the value: the same array with the
   * value replaced if an equal key is there, otherwise a new array with the
   * pair added at the end. A null array counts as empty.
   */
  public static Object[] put(Object[] array, Object key, Object value)
  {
    if (array == null)
      return new Object[]{key, value};

    int index = _indexOfEqual(array, key);
    if (index >= 0)
    {
      array[index + 1] = value;
      return array;
    }

    int length = array.length;
    Object[] newArray = new Object[length + 2];
    System.arraycopy(array, 0, newArray, 0, length);
    newArray[length] = key;
    newArray[length + 1] = value;
    return newArray;
  }

  /**
   * Returns the value of the key in the array, compared by equality, or null.
   */
  public static Object get(Object[] array, Object key)
  {
    return getByEquality(array, key);
  }

  /**
   * Returns the value of the key in the array, compared with equals(), or null;
   * a null array holds nothing.
   */
  public static Object getByEquality(Object[] array, Object key)
  {
    if (array == null)
      return null;

    int index = _indexOfEqual(array, key);
    return (index >= 0) ? array[index + 1] : null;
  }

  /**
   * Returns the value of the very same key object in the array, or null;
   * a null array holds nothing.
   */
  public static Object getByIdentity(Object[] array, Object key)
  {
    if (array == null)
      return null;

    int length = array.length;
    for (int i = 0; i < length; i += 2)
    {
      if (array[i] == key)
        return array[i + 1];
    }

    return null;
  }

  /**
   * Returns an enumeration of the keys in the array, in order.
   */
  public static Enumeration getKeys(Object[] array)
  {
    return new PairEnumeration(array, 0);
  }

  /**
   * Returns an enumeration of the values in the array, in order.
   */
  public static Enumeration getValues(Object[] array)
  {
    return new PairEnumeration(array, 1);
  }

  /**
   * Returns the array without the key (compared by equality) and its value:
   * a new, shorter array, or the same array if the key is not there.
   */
  public static Object[] remove(Object[] array, Object key)
  {
    if (array == null)
      return null;

    int index = _indexOfEqual(array, key);
    if (index < 0)
      return array;

    Object[] newArray = new Object[array.length - 2];
    System.arraycopy(array, 0, newArray, 0, index);
    System.arraycopy(array, index + 2, newArray, index,
                     array.length - index - 2);
    return newArray;
  }

  /**
   * Returns the number of entries.
   */
  public int size()
  {
    return _size;
  }

  /**
   * Returns true if there are no entries.
   */
  public boolean isEmpty()
  {
    return (_size == 0);
  }

  /**
   * Returns the value of the key, or null if it is not there.
   */
  public Object get(Object key)
  {
    int index = _indexOf(key);
    return (index >= 0) ? _array[index + 1] : null;
  }

  /**
   * Sets the value of the key, returning its previous value; a null value
   * removes the key.
   */
  public Object put(Object key, Object value)
  {
    if (key == null)
      throw new NullPointerException();

    if (value == null)
      return remove(key);

    int index = _indexOf(key);
    if (index >= 0)
    {
      Object oldValue = _array[index + 1];
      _array[index + 1] = value;
      return oldValue;
    }

    int end = _size * 2;
    if (end == _array.length)
    {
      Object[] newArray = new Object[Math.max(_DEFAULT_CAPACITY * 2, end * 2)];
      System.arraycopy(_array, 0, newArray, 0, end);
      _array = newArray;
    }

    _array[end] = key;
    _array[end + 1] = value;
    _size++;
    return null;
  }

  /**
   * Removes the key, returning its value, or null if it was not there.
   */
  public Object remove(Object key)
  {
    int index = _indexOf(key);
    if (index < 0)
      return null;

    Object oldValue = _array[index + 1];
    int end = _size * 2;
    System.arraycopy(_array, index + 2, _array, index, end - index - 2);
    _array[end - 2] = null;
    _array[end - 1] = null;
    _size--;
    return oldValue;
  }

  /**
   * Removes all entries.
   */
  public void clear()
  {
    int end = _size * 2;
    for (int i = 0; i < end; i++)
      _array[i] = null;

    _size = 0;
  }

  /**
   * Returns an enumeration of the keys, in insertion order, as they are now.
   */
  public Enumeration keys()
  {
    return new PairEnumeration(_copyEntries(), 0);
  }

  /**
   * Returns an enumeration of the values, in insertion order, as they are now.
   */
  public Enumeration elements()
  {
    return new PairEnumeration(_copyEntries(), 1);
  }

  /**
   * Returns true if the key is in the map.
   */
  public boolean containsKey(Object key)
  {
    return (_indexOf(key) >= 0);
  }

  /**
   * Returns true if some key has a value equal to the given one.
   */
  public boolean containsValue(Object value)
  {
    int end = _size * 2;
    for (int i = 1; i < end; i += 2)
    {
      if (_array[i].equals(value))
        return true;
    }

    return false;
  }

  /**
   * Copies all entries of the given dictionary into this map.
   */
  public void addAll(Dictionary dictionary)
  {
    Enumeration keys = dictionary.keys();
    while (keys.hasMoreElements())
    {
      Object key = keys.nextElement();
      put(key, dictionary.get(key));
    }
  }

  /**
   * Copies all entries of the given map into this map.
   */
  public void putAll(Map map)
  {
    Iterator entries = map.entrySet().iterator();
    while (entries.hasNext())
    {
      Map.Entry entry = (Map.Entry)entries.next();
      put(entry.getKey(), entry.getValue());
    }
  }

  /**
   * Returns a set view of the entries, backed by this map.
   */
  public Set entrySet()
  {
    return new EntrySet();
  }

  /**
   * Returns a set view of the keys, backed by this map.
   */
  public Set keySet()
  {
    return new MapView().keySet();
  }

  /**
   * Returns a collection view of the values, backed by this map.
   */
  public Collection values()
  {
    return new MapView().values();
  }

  /**
   * Returns a copy of this map holding the same keys and values.
   */
  public Object clone()
  {
    try
    {
      ArrayMap copy = (ArrayMap)super.clone();
      copy._array = (Object[])_array.clone();
      return copy;
    }
    catch (CloneNotSupportedException cnse)
    {
      throw new InternalError();
    }
  }

  /**
   * Returns true if the other object is a Map with the same entries, in any order.
   */
  public boolean equals(Object other)
  {
    if (other == this)
      return true;

    if (!(other instanceof Map))
      return false;

    Map otherMap = (Map)other;
    if (otherMap.size() != _size)
      return false;

    int end = _size * 2;
    for (int i = 0; i < end; i += 2)
    {
      if (!_array[i + 1].equals(otherMap.get(_array[i])))
        return false;
    }

    return true;
  }

  /**
   * Returns the sum of the entries' hash codes, as for any Map.
   */
  public int hashCode()
  {
    int hashCode = 0;
    int end = _size * 2;
    for (int i = 0; i < end; i += 2)
      hashCode += _array[i].hashCode() ^ _array[i + 1].hashCode();

    return hashCode;
  }

  private int _indexOf(Object key)
  {
    if (key == null)
      return -1;

    int end = _size * 2;
    for (int i = 0; i < end; i += 2)
    {
      Object k = _array[i];
      if ((k == key) || key.equals(k))
        return i;
    }

    return -1;
  }

  private static int _indexOfEqual(Object[] array, Object key)
  {
    int length = array.length;
    for (int i = 0; i < length; i += 2)
    {
      Object k = array[i];
      if ((k == key) || ((key != null) && key.equals(k)))
        return i;
    }

    return -1;
  }

  private Object[] _copyEntries()
  {
    Object[] copy = new Object[_size * 2];
    System.arraycopy(_array, 0, copy, 0, copy.length);
    return copy;
  }

  /**
   * Enumerates every second element of an array of alternating keys and values.
   */
  private static final class PairEnumeration implements Enumeration
  {
    public PairEnumeration(Object[] array, int start)
    {
      _array = array;
      _index = start;
    }

    public boolean hasMoreElements()
    {
      return ((_array != null) && (_index < _array.length));
    }

    public Object nextElement()
    {
      if (!hasMoreElements())
        throw new NoSuchElementException();

      Object element = _array[_index];
      _index += 2;
      return element;
    }

    private final Object[] _array;
    private int            _index;
  }

  /**
   * The entries of the enclosing map as a Set.
   */
  private final class EntrySet extends AbstractSet
  {
    public int size()
    {
      return _size;
    }

    public Iterator iterator()
    {
      return new EntryIterator();
    }
  }

  /**
   * Iterates over the entries of the enclosing map; remove() is supported.
   */
  private final class EntryIterator implements Iterator
  {
    public boolean hasNext()
    {
      return (_next < _size);
    }

    public Object next()
    {
      if (_next >= _size)
        throw new NoSuchElementException();

      int index = _next * 2;
      _last = _next;
      _next++;
      return new Entry(_array[index], _array[index + 1]);
    }

    public void remove()
    {
      if (_last < 0)
        throw new IllegalStateException();

      if (_last >= _size)
        throw new ConcurrentModificationException();

      ArrayMap.this.remove(_array[_last * 2]);
      _next = _last;
      _last = -1;
    }

    private int _next;
    private int _last = -1;
  }

  /**
   * An entry whose setValue() writes through to the enclosing map.
   */
  private final class Entry extends AbstractMap.SimpleEntry
  {
    public Entry(Object key, Object value)
    {
      super(key, value);
    }

    public Object setValue(Object value)
    {
      ArrayMap.this.put(getKey(), value);
      return super.setValue(value);
    }
  }

  /**
   * Builds the key and value views over the enclosing map's entry set.
   */
  private final class MapView extends AbstractMap
  {
    public Set entrySet()
    {
      return ArrayMap.this.entrySet();
    }
  }

  private static final int _DEFAULT_CAPACITY = 4;

  private Object[] _array;
  private int      _size;
}
