package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue implementation that always returns a given value.
 */
public class FixedBoundValue implements BoundValue
{
  /**
   * Creates a new FixedBoundValue with the supplied value. This
   * value will be always be returned by the getValue method.
   * @param value - the value this binding will return on
   * every evaluation
   */
  public FixedBoundValue(Object value)
  {
    _value = value;
  }

  public Object getValue(RenderingContext env)
  {
    return _value;
  }

  private Object _value;
  
  /**
   * There is no setter, so these shared instances always return the same value and can be reused
   * in place of new ones.
   */
  public static final FixedBoundValue FALSE_VALUE = new FixedBoundValue(Boolean.FALSE);
  public static final FixedBoundValue TRUE_VALUE = new FixedBoundValue(Boolean.TRUE);
  public static final FixedBoundValue NULL_VALUE = new FixedBoundValue(null);
}
