/*
 * Interns attribute names into AttributeKey objects held in one static table, so two keys can be
 * compared with ==. A key is made the first time its name is asked for, and no code here ever
 * removes one.
 */
package oracle.cabo.ui;

import java.util.Hashtable;

/**
 * Key of a node attribute; keys are shared by name, so one name always gives the same key object.
 */
public final class AttributeKey
{
  /**
   * Returns the key for the attribute name, creating it the first time the name is asked for.
   */
  public static AttributeKey getAttributeKey(String name)
  {
    if (name == null)
      throw new NullPointerException("Null attribute name");

    // The lookup and the insert share one lock, so two threads asking for the same new name get
    // the same key.
    synchronized (_sKeys)
    {
      AttributeKey key = (AttributeKey)_sKeys.get(name);
      if (key == null)
      {
        key = new AttributeKey(name);
        _sKeys.put(name, key);
      }

      return key;
    }
  }

  /**
   * Returns the name of the attribute.
   */
  public String getAttributeName()
  {
    return _name;
  }

  /**
   * Returns the name of the attribute.
   */
  @Override
  public String toString()
  {
    return _name;
  }

  private AttributeKey(String name)
  {
    _name = name;
  }

  private final String _name;

  private static final Hashtable _sKeys = new Hashtable(503);
}
