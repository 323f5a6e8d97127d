package oracle.cabo.ui.data;

import java.util.Enumeration;

import oracle.bali.share.collection.SingleItemEnumeration;
import oracle.cabo.ui.RenderingContext;

/** 
 * A DataSet built out of an array of DataObjects.
 */
public class ArrayDataSet implements DataSet
{
  /**
   * Creates an ArrayDataSet out of an array of DataObjects.
   */
  public ArrayDataSet(DataObject[] data)
  {
    if (data == null)
      throw new IllegalArgumentException();

    // The array is kept by reference, not copied, so later changes by the caller show through
    // getLength() and getItem().
    _data = data;
  }

  /**
   * Creates an ArrayDataSet out of an array of values more or less
   * equivalant to how we handle result-sets and/or parameters.
   */
  public ArrayDataSet(Object[] data, Object key)
  {
    if ((data == null) || (key == null))
      throw new IllegalArgumentException();
    _data = new DataObject[data.length];
    // Each value becomes a one-key row, so selecting key on item i returns data[i]; null elements
    // are allowed and select as null.
    for(int i = 0; i < data.length; i++)
      _data[i] = new SingleData(key, data[i]);
  }
   
  public int getLength()
  {
    return _data.length;
  }
   
  public DataObject getItem(int index)
  {
    return _data[index];
  }

  /** 
   * A DataSet doesn't do very much about selectValue.
   */
  public Object selectValue(RenderingContext arc, Object key)
  {
    // The set as a whole answers no keys; values are reached through getItem().
    return null;
  }
  
  private static class SingleData implements KeyedDataObject
  {
    public SingleData(Object key, Object value)
    {
      _key = key;
      _value = value;
    }
    
    public Object selectValue(RenderingContext arc, Object object)
    {
      // The key is never null here because the constructor rejects a null key; any other reference
      // yields null.
      if (_key.equals(object))
        return _value;

      return null;
    }

    public Enumeration keys(RenderingContext arc)
    {
      return new SingleItemEnumeration(_key);
    }
    
    private Object _key;
    private Object _value;
  }


  private DataObject[] _data;
}
