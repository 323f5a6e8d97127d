/*
 * Keeps attributes in two parallel arrays that grow by doubling, with keys in the order they were
 * first set and found by identity through a linear scan. Removal shifts later entries down to keep
 * that order, and the key enumeration works on a snapshot taken when it is created.
 */
package oracle.cabo.ui.collection;

import java.util.Enumeration;
import java.util.NoSuchElementException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;

/**
 * An AttributeMap that keeps its attributes in a small array, in the order
 * they were first set, and looks keys up by identity.
 */
public class FlaggedAttributeMap implements AttributeMap
{
  /**
   * Creates an empty map.
   */
  public FlaggedAttributeMap()
  {
    this(_DEFAULT_CAPACITY);
  }

  /**
   * Creates an empty map with room for the given number of attributes.
   */
  public FlaggedAttributeMap(int initialCapacity)
  {
    // A capacity below 1 is raised to 1 so that doubling in setAttribute always grows the arrays;
    // doubling a length of zero would leave it at zero.
    if (initialCapacity < 1)
      initialCapacity = 1;

    _keys = new AttributeKey[initialCapacity];
    _values = new Object[initialCapacity];
  }

  /**
   * Returns the value of the attribute; the context is not used.
   */
  public Object getAttribute(RenderingContext context, AttributeKey key)
  {
    int index = _indexOf(key);
    return (index >= 0) ? _values[index] : null;
  }

  /**
   * Sets the value of the attribute; a null value removes it.
   */
  public void setAttribute(AttributeKey key, Object value)
  {
    int index = _indexOf(key);
    // Null means removal; setting null for a key that is not present does nothing.
    if (value == null)
    {
      if (index >= 0)
        _remove(index);
      return;
    }

    if (index >= 0)
    {
      _values[index] = value;
      return;
    }

    int size = _size;
    // When the arrays are full, both double: with the default of 5, the sixth key grows them to 10
    // and the eleventh to 20.
    if (size == _keys.length)
    {
      AttributeKey[] keys = new AttributeKey[size * 2];
      Object[] values = new Object[size * 2];
      System.arraycopy(_keys, 0, keys, 0, size);
      System.arraycopy(_values, 0, values, 0, size);
      _keys = keys;
      _values = values;
    }

    // New keys are appended, which keeps first-set order; replacing a value in place leaves its
    // key where it was.
    _keys[size] = key;
    _values[size] = value;
    _size = size + 1;
  }

  /**
   * Returns the keys of the attributes, in the order they were first set.
   */
  public Enumeration attributeKeys(RenderingContext context)
  {
    // A snapshot, so setting attributes while enumerating is safe.
    final AttributeKey[] keys = new AttributeKey[_size];
    System.arraycopy(_keys, 0, keys, 0, _size);

    return new Enumeration()
    {
      public boolean hasMoreElements()
      {
        return (_next < keys.length);
      }

      public Object nextElement()
      {
        if (_next >= keys.length)
          throw new NoSuchElementException();
        return keys[_next++];
      }

      private int _next;
    };
  }

  /**
   * Keys are compared with ==, so two distinct AttributeKey objects are different attributes even
   * if they are equal; each lookup scans up to _size entries.
   */
  private int _indexOf(AttributeKey key)
  {
    AttributeKey[] keys = _keys;
    for (int i = 0; i < _size; i++)
    {
      if (keys[i] == key)
        return i;
    }

    return -1;
  }

  /**
   * Later entries shift down one slot to keep the order, and the vacated last slot is cleared so
   * the arrays no longer reference the removed key and value. Removing index 1 of 4 entries moves
   * 2 entries.
   */
  private void _remove(int index)
  {
    int moved = _size - index - 1;
    System.arraycopy(_keys, index + 1, _keys, index, moved);
    System.arraycopy(_values, index + 1, _values, index, moved);
    _size--;
    _keys[_size] = null;
    _values[_size] = null;
  }

  /**
   * Slot i of _keys pairs with slot i of _values, and only the first _size slots are in use.
   */
  private AttributeKey[] _keys;
  private Object[]       _values;
  private int            _size;

  private static final int _DEFAULT_CAPACITY = 5;
}
