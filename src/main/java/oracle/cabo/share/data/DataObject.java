package oracle.cabo.share.data;

/**
 * An object from which values and sets of child objects are looked up by key.
 */
public interface DataObject
{
  /**
   * Returns the value stored under the key, or null if there is none.
   */
  public Object selectValue(Object key);

  /**
   * Returns the set of child objects stored under the key, or null if there is none.
   */
  public DataSet selectChildren(Object key);
}
