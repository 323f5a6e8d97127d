/*
 * Forwards every Dictionary operation to the dictionary given at construction, so subclasses can
 * override single methods such as get while the rest behave as the wrapped dictionary does.
 */
package oracle.cabo.image.cache;

import java.util.Dictionary;
import java.util.Enumeration;

/**
 * A Dictionary implementation that Wraps some other dictionary.
 */
class WrappingDictionary extends Dictionary
{
  public WrappingDictionary(Dictionary wrappedDictionary)
  {
    _wrappedDictionary = wrappedDictionary;
  }

  public int size()
  {
    return _wrappedDictionary.size();
  }

  public boolean isEmpty()
  {
    return _wrappedDictionary.isEmpty();
  }

  public Enumeration keys()
  {
    return _wrappedDictionary.keys();
  }

  public Enumeration elements()
  {
    return _wrappedDictionary.elements();
  }

  public Object get(Object key)
  {
    return _wrappedDictionary.get(key);
  }

  public Object put(Object key, Object element)
  {
    // Writes go through to the wrapped dictionary, so changes show up in the caller's original.
    return _wrappedDictionary.put(key, element);
  }

  public Object remove(Object key)
  {
    return _wrappedDictionary.remove(key);
  }

  /**
   * Gives subclasses the wrapped dictionary itself.
   */
  protected Dictionary getWrappedDictionary()
  {
    return _wrappedDictionary;
  }

  private Dictionary _wrappedDictionary;
}
