package oracle.cabo.ui.data;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;

/**
 * A Dictionary-based implementation of KeyedDataObject.
 */
public class DictionaryData implements KeyedDataObject, MutableDataObject
{
  /**
   * Creates an empty DictionaryData.
   */
  public DictionaryData()
  {
    // A Hashtable rejects null keys and values, so put() with either throws NullPointerException.
    _table = new Hashtable(7);
  }

  /**
   * Creates a DictionaryData with a provided dictionary.
   */
  public DictionaryData(Dictionary dict)
  {
    // The dictionary is used directly, so the caller's later changes are visible here and puts
    // write through to it.
    _table = dict;
  }

  /**
   * Creates a DictionaryData with one value.
   */
  public DictionaryData(Object key, Object value)
  {
    this();
    put(key, value);
  }


  /** Puts a value in the table. */
  public void put(Object key, Object value)
  {
    _table.put(key, value);
  }                               

  /** Implementation of DataObject.selectValue(). */
  public Object selectValue(RenderingContext arc, Object reference)
  {
    // A null reference answers null before reaching the dictionary, where a Hashtable would throw.
    if (reference == null)
      return null;
    return _table.get(reference);
  }

  /**
   * Implmentation of MutableDataObject.updateValue()
   */
  public void updateValue(RenderingContext arc, Object reference, Object value)
  {
    // Updates go through put(), so a subclass overriding put() sees them too.
    put(reference,value);
  }

  /**
   * Return a list of all the known keys.
   */
  public Enumeration keys(RenderingContext arc)
  {
    return _table.keys();
  }

  private Dictionary _table;
}
