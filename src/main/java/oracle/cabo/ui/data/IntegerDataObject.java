package oracle.cabo.ui.data;

import oracle.cabo.ui.RenderingContext;

/**
 * DataObject for an integer.
 */
public class IntegerDataObject implements DataObject
{
  public IntegerDataObject(int value)
  {
    _integer = value;
  }


  /**
   * Every reference, null included, answers the same number, and a new Integer is created on each
   * call.
   */
  public Object selectValue(RenderingContext arc, Object reference)
  {
    // Does *NOT* cache values
    return new Integer(_integer);
  }

  private int _integer;
}
