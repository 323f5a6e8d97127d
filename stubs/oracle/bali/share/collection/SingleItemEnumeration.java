// Stand-in for the maker's shared utility library, not available from a registry:
// an Enumeration of exactly one item.
package oracle.bali.share.collection;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/**
 * An Enumeration that returns one item.
 */
public class SingleItemEnumeration implements Enumeration
{
  /**
   * Creates an enumeration of the given item.
   */
  public SingleItemEnumeration(Object item)
  {
    _item = item;
  }

  /**
   * Returns true until the item has been returned.
   */
  public boolean hasMoreElements()
  {
    return !_done;
  }

  /**
   * Returns the item the first time it is called.
   */
  public Object nextElement()
  {
    if (_done)
      throw new NoSuchElementException();

    _done = true;
    return _item;
  }

  private final Object _item;
  private boolean      _done;
}
