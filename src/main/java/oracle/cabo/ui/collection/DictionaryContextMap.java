/*
 * Stores values in a java.util.Dictionary and never looks at the RenderingContext, so every
 * context sees the same values. Setting a null value removes the key, because a Dictionary does
 * not accept null values.
 */
package oracle.cabo.ui.collection;

import java.util.Dictionary;
import java.util.Enumeration;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.RenderingContext;

/**
 * A ContextMap kept in a Dictionary; the values do not depend on the
 * RenderingContext.
 */
public class DictionaryContextMap implements ContextMap
{
  /**
   * Creates a map kept in a new, small ArrayMap.
   */
  public DictionaryContextMap()
  {
    // With no Dictionary given, an empty ArrayMap holds the values, and keys returns that map's
    // key enumeration.
    this(new ArrayMap());
  }

  /**
   * Creates a map kept in the given Dictionary.
   * @param dictionary the non-null Dictionary holding the values
   */
  public DictionaryContextMap(Dictionary dictionary)
  {
    // Rejecting null here lets every later method use the Dictionary without a null check.
    if (dictionary == null)
      throw new NullPointerException();

    _dictionary = dictionary;
  }

  /**
   * Returns the value for the key; the context is not used.
   */
  public Object get(RenderingContext context, Object key)
  {
    return _dictionary.get(key);
  }

  /**
   * Sets the value for the key; a null value removes the key.
   */
  public void set(Object key, Object value)
  {
    // Null is turned into a removal because Dictionary.put throws on a null value; removing a key
    // that is not present changes nothing.
    if (value == null)
      _dictionary.remove(key);
    else
      _dictionary.put(key, value);
  }

  /**
   * Returns the keys of the Dictionary; the context is not used.
   */
  public Enumeration keys(RenderingContext context)
  {
    return _dictionary.keys();
  }

  private final Dictionary _dictionary;
}
