/*
 * Resolves the single variable uix to a lazily created UIImplicitObject and holds the mutable
 * rendering context that evaluators set before evaluating and restore afterwards. adapt wraps
 * DataObjects, DataObjectLists and objects that are both in Map or List views. Each view keeps the
 * resolver, so its lookups read whatever context is current when they run and adapt nested values
 * the same way.
 */
package oracle.cabo.ui.expl;

import java.util.AbstractList;
import java.util.AbstractMap;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import oracle.cabo.share.expl.ExplException;
import oracle.cabo.share.expl.VariableResolver;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.KeyedDataObject;

/**
 * Resolves the variables of expressions evaluated while rendering: the
 * implicit object <code>uix</code>. The expression being evaluated sets the
 * rendering context it is evaluated in.
 */
public class UIVariableResolver implements VariableResolver
{
  /**
   * Creates a resolver.
   */
  public UIVariableResolver()
  {
  }

  /**
   * Returns the implicit object for <code>uix</code>, otherwise null.
   */
  public Object resolveVariable(String name) throws ExplException
  {
    if ("uix".equals(name))
    {
      // The object is created on the first request and reused afterwards; subclasses change its
      // type through createUIImplicitObject.
      if (_uix == null)
        _uix = createUIImplicitObject();

      return _uix;
    }

    return null;
  }

  /**
   * Returns the context that expressions are evaluated in, or null.
   */
  public RenderingContext getRenderingContext()
  {
    return _context;
  }

  /**
   * Sets the context that expressions are evaluated in and returns the
   * previous one.
   */
  public RenderingContext setRenderingContext(RenderingContext context)
  {
    // Callers keep the returned context and pass it back when they finish, which restores nested
    // evaluations in order.
    RenderingContext old = _context;
    _context = context;
    return old;
  }

  /**
   * Returns a DataObject as a Map, a DataObjectList as a List, and a DataSet
   * as a Map whose numeric keys give its items; the adapters also are
   * DataObjects and DataObjectLists, and their values are adapted in turn.
   * Other values are returned as they are.
   */
  public Object adapt(Object value)
  {
    // The combined test must come first, or an object that is both would match the DataObject test
    // and lose its items. A DataSet becomes a DataSetMap, where get(0) returns item 0 and
    // get("name") selects a key.
    if ((value instanceof DataObject) && (value instanceof DataObjectList))
      return new DataSetMap(this, (DataObject)value);
    if (value instanceof DataObject)
      return new DataObjectMap(this, (DataObject)value);
    if (value instanceof DataObjectList)
      return new DataObjectListList(this, (DataObjectList)value);

    return value;
  }

  /**
   * Creates the implicit object for <code>uix</code>.
   */
  protected UIImplicitObject createUIImplicitObject()
  {
    return new UIImplicitObject(this);
  }

  /**
   * A DataObject seen as a Map.
   */
  private static class DataObjectMap extends AbstractMap
    implements DataObject
  {
    DataObjectMap(UIVariableResolver resolver, DataObject data)
    {
      _resolver = resolver;
      _data     = data;
    }

    public Object get(Object key)
    {
      // The context is read on each call rather than at creation, so an adapter held in an
      // expression result uses whichever context is set when it is read.
      RenderingContext context = _resolver.getRenderingContext();
      return (key == null) ? null
                           : _resolver.adapt(_data.selectValue(context, key));
    }

    public Set entrySet()
    {
      Map entries = new HashMap();
      // Only a KeyedDataObject can list its keys; for any other DataObject the entry set is empty,
      // although get still finds values. Values go through get, so they are adapted too.
      if (_data instanceof KeyedDataObject)
      {
        RenderingContext context = _resolver.getRenderingContext();
        Enumeration keys = ((KeyedDataObject)_data).keys(context);
        while ((keys != null) && keys.hasMoreElements())
        {
          Object key = keys.nextElement();
          entries.put(key, get(key));
        }
      }

      return entries.entrySet();
    }

    /**
     * selectValue returns raw, unadapted values, so code that treats the adapter as a DataObject
     * sees exactly what the wrapped object gives.
     */
    public Object selectValue(RenderingContext context, Object key)
    {
      return _data.selectValue(context, key);
    }

    final UIVariableResolver _resolver;
    final DataObject         _data;
  }

  /**
   * A DataSet seen as a Map, whose numeric keys give its items.
   */
  private static final class DataSetMap extends DataObjectMap
    implements DataObjectList
  {
    DataSetMap(UIVariableResolver resolver, DataObject data)
    {
      super(resolver, data);
    }

    public Object get(Object key)
    {
      // Non-numeric keys go to the DataObject. intValue truncates a Long or Double index, and an
      // index out of range gives null instead of an exception. With a length of 3, get(2) adapts
      // item 2 and get(3) is null.
      if (!(key instanceof Number))
        return super.get(key);

      int index = ((Number)key).intValue();
      return ((index < 0) || (index >= getLength()))
               ? null : _resolver.adapt(getItem(index));
    }

    public int getLength()
    {
      return ((DataObjectList)_data).getLength();
    }

    public DataObject getItem(int index)
    {
      return ((DataObjectList)_data).getItem(index);
    }
  }

  /**
   * A DataObjectList seen as a List.
   */
  private static final class DataObjectListList extends AbstractList
    implements DataObjectList
  {
    DataObjectListList(UIVariableResolver resolver, DataObjectList list)
    {
      _resolver = resolver;
      _list     = list;
    }

    public Object get(int index)
    {
      // Items are adapted on the way out, while getItem below returns them unadapted for
      // DataObjectList callers.
      return _resolver.adapt(_list.getItem(index));
    }

    public int size()
    {
      return _list.getLength();
    }

    public int getLength()
    {
      return _list.getLength();
    }

    public DataObject getItem(int index)
    {
      return _list.getItem(index);
    }

    private final UIVariableResolver _resolver;
    private final DataObjectList     _list;
  }

  /**
   * _context stays null until an evaluator sets it; _uix stays null until uix is first resolved.
   */
  private RenderingContext _context;
  private UIImplicitObject _uix;
}
