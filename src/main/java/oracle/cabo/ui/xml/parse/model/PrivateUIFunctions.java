package oracle.cabo.ui.xml.parse.model;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;
import oracle.cabo.ui.expl.UIImplicitObject;

/**
  A collection of functions that should not be exposed outside of the library.
 */
public final class PrivateUIFunctions
{
  /**
    Encodes a client parameter with the form encoder of the current
    RenderingContext.
    @param uix the UIX implicit object.
    @param key the key to encode.
    @param param the parameter.
    @param value the value to add.
    @return the encoded result.
   */
  static public Object encodeClientParameter(
    UIImplicitObject uix,
    String           key,
    String           param,
    Object           value)
  {
    // uix must have a current rendering context; its form encoder does the encoding.
    return uix.getRenderingContext().getFormEncoder().encodeClientParameter(
      key, param, value);
  }

  // ==== Debug logic ===

  /**
    Debug an output value.  Should never be exposed.
    @param v any object.
    @return the object.
   */
  static public Object print(Object v)
  {
    Class c = null;
    String str = "";
    if (v != null) {
      c = v.getClass();
    }

    try {
      // A failing toString is printed and swallowed, so print always returns v unchanged.
      str = (v == null) ? null : v.toString();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    System.out.println("instance:" + str +
                       "\n class:" + c);
    return v;
  }

  /**
   * Each get looks up the DataObject for that key in the dataNS namespace and adapts it. Keys must
   * be Strings or the cast fails.
   */
  static public Map getData(final UIImplicitObject uix, final String dataNS)
  {
    final RenderingContext ctx = uix.getRenderingContext();

    // ctx.getDataObject only provides data-access, so the map offers
    // lookups by key only and an empty entry set.
    return new AbstractMap()
    {
      @Override
      public Set entrySet()
      {
        return Collections.EMPTY_SET;
      }

      public Object get(Object key)
      {
        DataObject data = ctx.getDataObject(dataNS, (String)key);
        return uix.adapt(data);
      }
    };
  }

  /**
   * null stays null and Dates pass through. oracle.jbo.domain.Date is matched by class name and
   * unwrapped by reflection, so that class is needed only at run time. Anything else becomes its
   * string form.
   */
  static public Object toDate(final Object date)
    throws NoSuchMethodException, IllegalAccessException,
           InvocationTargetException
  {
    if (date == null)
      return null;
    
    if (date instanceof Date)
      return date;
    
    final Class c = date.getClass();
    if (c.getName().equals("oracle.jbo.domain.Date"))
    {
      final Method m = c.getMethod("getValue", null);
      return m.invoke(date, null);
    }
    else
      return date.toString();
  }
  
  static public DataObject adaptToTree(
    final List rangeSet,
    final String nodesKey,
    final String textKey,
    final String rootText
  ) throws IllegalAccessException, InstantiationException
  {
    // With no rows there is no tree at all, not even a lone root.
    if ((rangeSet == null) || (rangeSet.size() <= 0))
      return null;
    
    // The root's text is wrapped as {inputValue: rootText} so it reads like a row attribute. Its
    // children are the range set.
    final Map value = new HashMap(1);
    value.put("inputValue", rootText);
    final Map rootNode = new HashMap(2);
    rootNode.put(textKey, value);
    rootNode.put(nodesKey,rangeSet);
    final DataObject dob = BeanAdapterUtils.getAdapter(rootNode);
    return new TreeAdapter(dob, nodesKey);
  }

  static private final class TreeAdapter implements DataObject
  {
    public TreeAdapter(final DataObject data, final String nodesKey)
    {
      _data = data;
      _nodesKey = nodesKey;
    }

    public Object selectValue(
      final oracle.cabo.ui.RenderingContext ctx,
      final Object key)
    {
      if ("nodes".equals(key))
      {
        return _getKids(ctx);
      }
      else if ("expandable".equals(key))
      {
        // Asking for expandable adapts the children. A node without children gets 'no'; any other
        // node starts 'collapsed'.
        return (_getKids(ctx).getLength() == 0) ? "no" : "collapsed";
      }
      else
        return _data.selectValue(ctx, key);
    }

    private DataObjectList _getKids(final RenderingContext ctx)
    {
      // Children are adapted once per node and cached, so later changes to the underlying value
      // are not seen.
      if (_kids == null)
      {
        final Object kidsValue = _data.selectValue(ctx, _nodesKey);
        // To promote these to be adapters, and to wrap them in TreeAdapters
        _kids = _adapt(ctx,kidsValue);
      }
      return _kids;
    }
    
    // Returns an empty list if there are no kids
    private DataObjectList _adapt(
      final RenderingContext ctx, final Object v)
    {
      if (v == null)
        return _NO_KIDS;
        
      final DataObjectList kids = BeanAdapterUtils.getAdapterList(ctx, v);
      final int length = kids.getLength();
      final ListDataObjectList wrapper = new ListDataObjectList(length);
      for (int i = 0; i < length; i++)
      {
        // Each child is wrapped again so deeper levels also answer nodes and expandable.
        final DataObject item = BeanAdapterUtils.getAdapter(ctx, kids.getItem(i));
        wrapper.addItem(new TreeAdapter(item, _nodesKey));
      }
      return wrapper;
    }

    private DataObjectList _kids = null;
    private final DataObject _data;
    private final String _nodesKey;
    private static final DataObjectList _NO_KIDS = new ListDataObjectList(1);
  }
}
