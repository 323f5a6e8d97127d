package oracle.cabo.share.util;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;

/**
 * A Map that provides the same functionality as a NamesapaceMap but calls the bindValue()/unbindValue()
 * methods of {@link oracle.cabo.share.util.Bindable Bindable} objects.
 */
public class BindableNamespaceMap
  extends NamespaceMap
{
  public BindableNamespaceMap()
  {
  }

  public BindableNamespaceMap(int capacity)
  {
    super(capacity);
  }

  /**
   * Calls unbindValue() on all objects of this map that implement the {@link oracle.cabo.share.util.Bindable Bindable}
   * interface and removes them from the map.  (Calling this method centralizes on one location responsibility of cleaning up
   * objects in a session.)
   */
  public void unbindAll()
  {
    // The array holds namespace/map pairs, so only the odd slots, which hold the HashMaps, are
    // visited.
    Object[] namespaces = __getNamespaces();

    if (namespaces == null)
      return;

    int count = namespaces.length;

    for (int i = 1 ; i < count ; i += 2)
    {
      HashMap bindable = (HashMap)namespaces[i];
      if (bindable != null)
      {
        Iterator it = bindable.values().iterator();
        while (it.hasNext())
        {
          Object obj = it.next();
          if (obj instanceof Bindable)
          {
            ((Bindable)obj).unbindValue();
            // Only Bindable entries are removed; other values stay in the map.
            it.remove();
          }
        }
      }
    }
  }


  /**
   * If the object being retrieved from this map is an instance of {@link oracle.cabo.share.util.Bindable Bindable},
   * this method returns the object corresponding to {@link oracle.cabo.share.util.Bindable#getValue() Bindable.getValue()}.
   *
   * @see oracle.cabo.share.util.NamespaceMap#get
   */
  public Object get(String namespace, Object key)
  {
    // The raw entry may be a Bindable wrapper; getRawValue exposes it unwrapped.
    Object obj = getRawValue(namespace, key);

    if (obj != null && obj instanceof Bindable)
    {
      obj = ((Bindable)obj).getValue();
    }

    return obj;
  }

  /**
   * Same as {@link oracle.cabo.share.util.NamespaceMap#put(String, Object, Object) NamespaceMap.put())},
   * but also calls {@link oracle.cabo.share.util.Bindable#bindValue() bindValue} on the object if the
   * object implements {@link oracle.cabo.share.util.Bindable Bindable}.
   */
  public void put(String namespace, Object key, Object value)
  {
    Object oldValue = __put(namespace, key, value);
    // Putting back the same instance triggers neither unbind nor bind. For a different value, the
    // old value is unbound before the new one is bound.
    if (oldValue != value)
    {
      if (oldValue instanceof Bindable)
      {
        ((Bindable)oldValue).unbindValue();
      }
      if (value instanceof Bindable)
      {
        ((Bindable)value).bindValue();
      }
    }
  }

  public Object remove(String namespace, Object key)
  {
    // The Bindable is unbound before its value is returned. So the caller receives the wrapped
    // object, not the Bindable.
    Object value = super.remove(namespace, key);
    if (value instanceof Bindable)
    {
      Bindable bindable = (Bindable)value;
      bindable.unbindValue();
      value = bindable.getValue();
    }
    return value;
  }

  /**
   * Returns all values in this Map.  If a value is a Bindable, the actual object returned by
   * {@link oracle.cabo.share.util.Bindable#getValue() Bindable.getValue()} will be returned for the
   * value.  <b>WARNING</b>: neither {@link oracle.cabo.share.util.Bindable#bindValue() bindValue} nor
   * {@link oracle.cabo.share.util.Bindable#unbindValue() unbindValue} will be called.
   */
  public Enumeration getValueEnumeration()
  {
    // A null enumeration from the superclass yields an empty enumeration rather than failing.
    return new UnbindEnum(super.getValueEnumeration());
  }

  /**
   * Returns all values in this Map's namespace.  If a value is a Bindable, the actual object returned by
   * {@link oracle.cabo.share.util.Bindable#getValue() Bindable.getValue()} will be returned for the
   * value.  <b>WARNING</b>: neither {@link oracle.cabo.share.util.Bindable#bindValue() bindValue} nor
   * {@link oracle.cabo.share.util.Bindable#unbindValue() unbindValue} will be called.
   *
   * @see oracle.cabo.share.util.Bindable#bindValue()
   * @see oracle.cabo.share.util.Bindable#unbindValue()
   */
  public Enumeration getValueEnumeration(String namespace)
  {
    return new UnbindEnum(super.getValueEnumeration(namespace));
  }

  /**
   * Clear method that first calls {@link #unbindAll()} on self.
   */
  public void clear()
  {
    // Bindables must be unbound while they are still reachable. That is why unbindAll runs before
    // the entries are dropped.
    unbindAll();
    super.clear();
  }

  /**
   * Clear method that first calls {@link oracle.cabo.share.util.Bindable#unbindValue() unbindValue()}
   * on objects implementing {@link oracle.cabo.share.util.Bindable Bindable} for the given namespace.
   */
  public void clear(String namespace)
  {
    // The raw enumeration is used here so the Bindable instances themselves are unbound, not their
    // values.
    Enumeration values = super.getValueEnumeration(namespace);
    if (values != null)
    {
      while (values.hasMoreElements())
      {
        Object obj = values.nextElement();
        if (obj instanceof Bindable)
        {
          ((Bindable)obj).unbindValue();
        }
      }
    }
    super.clear(namespace);
  }

  public Object clone()
  {
    BindableNamespaceMap cloned = (BindableNamespaceMap)super.clone();

    Object[] namespaces = cloned.__getNamespaces();

    if (namespaces == null)
      return cloned;

    // One scratch map is reused across namespaces and emptied before each namespace is processed.
    HashMap temp = null;
    int count = namespaces.length;

    for (int i = 1 ; i < count ; i += 2)
    {
      HashMap map = (HashMap)namespaces[i];
      if (map != null)
      {
        // Replacements are collected in temp rather than written while iterating, so keySet
        // iteration is not disturbed.
        Iterator entrySet = map.keySet().iterator();

        if (temp != null)
        {
          temp.clear();
        }

        while (entrySet.hasNext())
        {
          Object key = entrySet.next();
          Object obj = map.get(key);
          if (obj instanceof Bindable)
          {
            if (temp == null)
            {
              temp = new HashMap();
            }
            obj = ((Bindable)obj).getValue();
            // If getValue returns the Bindable itself, it is wrapped in DontBind. The copy then
            // holds a Bindable whose bind and unbind do nothing.
            if (obj == map.get(key))
            {
              obj = new DontBind(obj);
            }
            temp.put(key, obj);
          }
        }

        // Replace the Bindables in the copy with their values.
        if (temp != null && !temp.isEmpty())
        {
          // Writing straight to the HashMap skips bindValue for the replaced entries.
          map.putAll(temp);
        }
      }
    }
    return cloned;
  }

  public Object getRawValue(String namespace, Object key)
  {
    return super.get(namespace, key);
  }

  /**
   * Holds a value behind a Bindable whose bind and unbind callbacks are no-ops.
   */
  private static class DontBind implements Bindable
  {
    public DontBind(Object obj)
    {
      _obj = obj;
    }

    public Object getValue()
    {
      return _obj;
    }

    public void bindValue()
    {
    }

    public void unbindValue()
    {
    }

    private final Object _obj;
  }

  /**
   * This class implements an Enumeration of unbound Bindables (i.e., the object returned
   * by getValue() is returned in the Enumeration instead of the Bindable being enumerated over).
   */
  private static class UnbindEnum implements Enumeration
  {
    public UnbindEnum(Enumeration enumeration)
    {
      _enum = enumeration;
    }

    public boolean hasMoreElements()
    {
      // A null enumeration is treated as empty.
      if (_enum == null)
        return false;
      return _enum.hasMoreElements();
    }

    public Object nextElement()
    {
      Object obj = _enum.nextElement();
      if (obj instanceof Bindable)
      {
        obj = ((Bindable)obj).getValue();
      }
      return obj;
    }

    private Enumeration _enum;
  }
}
