// Stand-in for the maker's shared utility library, not available from a registry:
// a HashMap cache whose reads take no lock.
package oracle.bali.share.collection;

import java.util.HashMap;
import java.util.Map;

/**
 * A HashMap for caches that are read far more often than written: writes are
 * synchronized, and reads take no lock, retrying under the lock when they find nothing.
 */
public class OptimisticHashMap extends HashMap
{
  /**
   * Creates an empty map.
   */
  public OptimisticHashMap()
  {
    super();
  }

  /**
   * Creates an empty map with the given initial capacity.
   */
  public OptimisticHashMap(int initialCapacity)
  {
    super(initialCapacity);
  }

  /**
   * Returns the value for the key, or null; a miss is checked again under the
   * lock, as a write racing with the read may have hidden the entry.
   */
  public Object get(Object key)
  {
    Object value = super.get(key);
    if (value != null)
      return value;

    synchronized (this)
    {
      return super.get(key);
    }
  }

  /**
   * Returns true if the key is in the map, checking a miss again under the lock.
   */
  public boolean containsKey(Object key)
  {
    if (super.containsKey(key))
      return true;

    synchronized (this)
    {
      return super.containsKey(key);
    }
  }

  /**
   * Stores the value for the key, under the lock.
   */
  public synchronized Object put(Object key, Object value)
  {
    return super.put(key, value);
  }

  /**
   * Stores all entries of the given map, under the lock.
   */
  public synchronized void putAll(Map map)
  {
    super.putAll(map);
  }

  /**
   * Removes the key, under the lock.
   */
  public synchronized Object remove(Object key)
  {
    return super.remove(key);
  }

  /**
   * Removes all entries, under the lock.
   */
  public synchronized void clear()
  {
    super.clear();
  }

  /**
   * Returns a copy of this map, taken under the lock.
   */
  public synchronized Object clone()
  {
    return super.clone();
  }
}
