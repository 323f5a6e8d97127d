// Stand-in for the maker's shared utility library, not available from a registry:
// an Enumeration over the elements of an array.
package oracle.bali.share.collection;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An Enumeration over the elements of an array, in order.
 */
public class ArrayEnumeration implements Enumeration
{
  /**
   * Creates an enumeration over the given array; a null array enumerates nothing.
   */
  public ArrayEnumeration(Object[] array)
  {
    _array = array;
    _length = (array == null) ? 0 : array.length;
  }

  /**
   * Returns true if elements remain.
   */
  public boolean hasMoreElements()
  {
    return (_index < _length);
  }

  /**
   * Returns the next element.
   */
  public Object nextElement()
  {
    if (_index >= _length)
      throw new NoSuchElementException();

    return _array[_index++];
  }

  private final Object[] _array;
  private final int      _length;
  private int            _index;
}
