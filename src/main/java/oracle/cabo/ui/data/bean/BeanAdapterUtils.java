/*
 * Wraps arbitrary Java objects as DataObjects so that bindings can read and write them. _adapt
 * chooses the wrapper from the object's type. MapAdapter and BeanAdapter read and write through
 * the wrapped object, while ListAdapter holds an array of items and adapts each one only when
 * getItem asks for it. BeanAdapter looks up properties in a per-class cache of
 * PropertyDescriptors, which _getProperties fills on first use. It calls accessors through
 * _invoke, which turns reflection failures into unchecked UnhandledExceptions.
 */
package oracle.cabo.ui.data.bean;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.share.expl.Coercions;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DataSet;
import oracle.cabo.ui.data.KeyedDataObject;
import oracle.cabo.ui.data.MutableDataObject;

/**
 * Adapts Java objects to DataObjects: a Map gives its entries, a List, a
 * Collection or an array its items, and any other object its bean
 * properties; a DataObject is its own adapter.
 */
public class BeanAdapterUtils
{
  /**
   * Returns the DataObject of the object, or null for null.
   */
  public static DataObject getAdapter(Object instance)
    throws InstantiationException, IllegalAccessException
  {
    return _adapt(instance);
  }

  /**
   * Returns the DataObject of the object, or null for null.
   */
  public static DataObject getAdapter(
    RenderingContext context,
    Object           instance)
  {
    return _adapt(instance);
  }

  /**
   * Returns the object as a DataObjectList: a DataObjectList itself, or the
   * items of a List, a Collection or an array; null for null and for any
   * other object.
   */
  public static DataObjectList getAdapterList(
    RenderingContext context,
    Object           instance)
  {
    if (instance instanceof DataObjectList)
      return (DataObjectList)instance;

    if ((instance instanceof Collection) ||
        ((instance != null) && instance.getClass().isArray()))
      return (DataObjectList)_adapt(instance);

    return null;
  }

  private static DataObject _adapt(Object instance)
  {
    // The order of the tests decides the wrapper. An object that is already a DataObject is
    // returned as is, even if it is also a Map or a List. Only objects that match none of the
    // tests become beans.
    if ((instance == null) || (instance instanceof DataObject))
      return (DataObject)instance;
    if (instance instanceof Map)
      return new MapAdapter((Map)instance);
    if (instance instanceof List)
      return new ListAdapter(((List)instance).toArray());
    if (instance instanceof Collection)
      return new ListAdapter(((Collection)instance).toArray());
    // Arrays are read through java.lang.reflect.Array so that primitive arrays work. For example,
    // an int[] {1, 2} becomes the items Integer 1 and Integer 2, copied into a new array, so later
    // changes to the original array are not seen.
    if (instance.getClass().isArray())
    {
      Object[] items = new Object[Array.getLength(instance)];
      for (int i = 0; i < items.length; i++)
        items[i] = Array.get(instance, i);
      return new ListAdapter(items);
    }

    return new BeanAdapter(instance);
  }

  // Returns the properties of a class by name, cached
  private static Hashtable _getProperties(Class type)
  {
    Hashtable properties = (Hashtable)_sProperties.get(type);
    if (properties == null)
    {
      properties = new Hashtable();
      try
      {
        // Stopping the introspection at Object leaves out the class property that getClass() would
        // otherwise add.
        PropertyDescriptor[] descriptors =
          Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors();
        for (int i = 0; i < descriptors.length; i++)
          properties.put(descriptors[i].getName(), descriptors[i]);
      }
      catch (IntrospectionException e)
      {
        throw new UnhandledException(e);
      }

      // The map is cached per class, so later adapters of the same class skip introspection.
      _sProperties.put(type, properties);
    }

    return properties;
  }

  private static Object _invoke(Method method, Object instance, Object arg)
  {
    try
    {
      // A public accessor declared in a non-public class cannot be invoked reflectively without
      // setAccessible, so it is made accessible first.
      if (!Modifier.isPublic(method.getDeclaringClass().getModifiers()))
        method.setAccessible(true);

      // _NO_ARG marks a call with no arguments, so that a null value passed to a setter is still
      // passed as one argument.
      return method.invoke(instance,
                           (arg == _NO_ARG) ? new Object[0]
                                            : new Object[] { arg });
    }
    catch (InvocationTargetException e)
    {
      // The exception thrown by the accessor itself is unwrapped and rethrown inside an
      // UnhandledException.
      throw new UnhandledException(e.getTargetException());
    }
    catch (IllegalAccessException e)
    {
      throw new UnhandledException(e);
    }
  }

  private BeanAdapterUtils()
  {
  }

  /**
   * The entries of a Map.
   */
  private static final class MapAdapter
    implements MutableDataObject, KeyedDataObject
  {
    MapAdapter(Map map)
    {
      _map = map;
    }

    public Object selectValue(RenderingContext context, Object key)
    {
      return _map.get(key);
    }

    public void updateValue(RenderingContext context, Object key, Object value)
    {
      _map.put(key, value);
    }

    public Enumeration keys(RenderingContext context)
    {
      return Collections.enumeration(_map.keySet());
    }

    private final Map _map;
  }

  /**
   * The items of a list or array; selecting a number gives an item.
   */
  private static final class ListAdapter implements DataSet
  {
    ListAdapter(Object[] items)
    {
      _items = items;
    }

    public Object selectValue(RenderingContext context, Object key)
    {
      // Only Number keys select items, and intValue truncates, so 1.7 selects item 1. A String key
      // such as "1", or an index outside 0 to length - 1, gives null.
      if (!(key instanceof Number))
        return null;

      int index = ((Number)key).intValue();
      return ((index < 0) || (index >= _items.length)) ? null : _items[index];
    }

    public int getLength()
    {
      return _items.length;
    }

    public DataObject getItem(int index)
    {
      // Items are adapted on each call, not stored. An index out of range throws
      // ArrayIndexOutOfBoundsException.
      return _adapt(_items[index]);
    }

    private final Object[] _items;
  }

  /**
   * The bean properties of an object; an unknown property gives null.
   */
  private static final class BeanAdapter
    implements MutableDataObject, KeyedDataObject
  {
    BeanAdapter(Object bean)
    {
      _bean = bean;
    }

    public Object selectValue(RenderingContext context, Object key)
    {
      PropertyDescriptor property = _getProperty(key);
      if ((property == null) || (property.getReadMethod() == null))
        return null;

      return _invoke(property.getReadMethod(), _bean, _NO_ARG);
    }

    public void updateValue(RenderingContext context, Object key, Object value)
    {
      PropertyDescriptor property = _getProperty(key);
      if ((property == null) || (property.getWriteMethod() == null))
      {
        throw new IllegalArgumentException("No writable property \"" + key +
                                           "\" on " + _bean.getClass());
      }

      // The value is first coerced to the property's type, so a String can set an int property
      // whenever Coercions can convert it.
      _invoke(property.getWriteMethod(), _bean,
              Coercions.coerce(value, property.getPropertyType()));
    }

    public Enumeration keys(RenderingContext context)
    {
      return _getProperties(_bean.getClass()).keys();
    }

    private PropertyDescriptor _getProperty(Object key)
    {
      // Any key becomes a property name through toString; a null key has no property.
      return (key == null)
               ? null
               : (PropertyDescriptor)
                   _getProperties(_bean.getClass()).get(key.toString());
    }

    private final Object _bean;
  }

  private static final Hashtable _sProperties = new Hashtable();
  private static final Object    _NO_ARG = new Object();
}
