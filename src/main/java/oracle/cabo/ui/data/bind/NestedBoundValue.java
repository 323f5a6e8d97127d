package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.bean.BeanAdapterUtils;

/**
 * This BoundValue allows you to go down the current DataObject tree
 * by one level for each binding.  If you pass in a BoundValue for 
 * the key, it will be evaluated and this will be the value retrieved
 * from the current DataObject.  The value of this BoundValue then becomes
 * the next level's DataObject.
 *
 * For example:
 * If you bind a value of a DataObject to a BoundValue:
 * <Input ... bindings="value=@value1@" />
 * <value1 bind="@value2@">
 *   <value2 bind="@name@"/>
 * </value1>
 * then value1 would be a DataObject from a call to the top-level DataObject
 * @value1, and value2 would be a DataObject from a call to the DataObject
 * returned from @value1 as the key @value2.  Finally, @name would be
 * the value returned from the call to the DataObject returned from @value2
 * as the key @name.
 *
 * Note that the NestedBoundValue for @value2 must be a child of the
 * NestedBoundValue for @value1 in order to get the behavior  described above.
 */
public class NestedBoundValue implements BoundValue
{
  public NestedBoundValue(Object key)
  {
    this(key, null);
  }

  public NestedBoundValue(
    Object   key,
    BoundValue currentDataObject
    )
  {
    _boundDataObject   = currentDataObject;
    _key               = key;
    // A BoundValue key is evaluated on every call. Any other key is used as a literal.
    _boundKey          = (key instanceof BoundValue)?(BoundValue)key:null;
  }


  /**
   * Returns the value selected by the key from the DataObject, or the
   * DataObject itself if there is no key.
   */
  public Object getValue(
      RenderingContext context
      )
  {
    // The value stays null when there is no DataObject, when the key resolves to null, or after a
    // handled exception.
    Object value = null;
    try
    {
      DataObject dataObject = _getDataObject(context);
      if (dataObject != null)
      {
        // With no key, this level returns the DataObject itself, so a child NestedBoundValue can
        // use it as its parent.
        if (_key == null)
        {
          value = dataObject;
        }
        else
        {
          Object key = _getKey(context);
    
          if (key != null)
          {
            value = dataObject.selectValue(context, key);
          }
        }
      }
    }
    catch (RuntimeException re)
    {
      // Runtime failures during lookup are passed to DataBoundValue.handleException. If that
      // returns, the result is null.
      DataBoundValue.handleException(context, re);
    }


    return value;
  }

  /** 
   * @return  If _boundKey is non-null, return _boundKey.getValue(context),
   *          otherwise return _key.
   */
  private Object _getKey(
      RenderingContext context
      )
  {
    return (_boundKey == null)?_key:_boundKey.getValue(context);
  }
  
  /** 
   * @return  If _boundDataObject is null, return 
   *          context.getCurrentDataObject(), otherwise return the
   *          DataObject created from _boundDataObject.getValue(context)
   */
  private DataObject _getDataObject(
      RenderingContext  context
      )
  {
    if (_boundDataObject == null)
    {
      // Without a parent binding, a null context gives a null DataObject rather than an exception.
      return (context == null)?null:context.getCurrentDataObject();
    }
    else
    {
      // The parent's value is passed through BeanAdapterUtils.getAdapter to obtain the DataObject
      // for this level.
      return BeanAdapterUtils.getAdapter(
        context, 
        _boundDataObject.getValue(context));
    }
  }

  private final Object _key;
  private final BoundValue _boundKey;
  private final BoundValue _boundDataObject;
}
