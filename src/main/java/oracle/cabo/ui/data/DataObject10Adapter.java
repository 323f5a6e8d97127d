/*
 * Adapts a br10 DataObject to the DataObject interface and ignores the rendering context.
 */
package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * Makes a br10 DataObject act like a DC DataObject
 */
public class DataObject10Adapter implements DataObject
{
  public static DataObject adapt(oracle.cabo.share.data.DataObject old)
  {
    // Null input gives null rather than a wrapper, so a held object is never null.
    if (old == null)
      return null;
    return new DataObject10Adapter(old);
  }
  
  protected DataObject10Adapter(oracle.cabo.share.data.DataObject old)
  {
    _oldDO = old;
  }

  /**
   * Implementation of DataObject.selectValue().
   */
  public Object selectValue(RenderingContext arc, Object reference)
  {
    Object val = _oldDO.selectValue(reference);
    // A null value falls back to the children lookup for the same reference.
    if (val == null)
    {
      val = _oldDO.selectChildren(reference);
    }

    return val;
  }
    
  private oracle.cabo.share.data.DataObject _oldDO;
}
