package oracle.cabo.ui.data.bind;

import oracle.cabo.share.expl.Coercions;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue that converts the wrapped value to a Boolean type.
 */
public class ToBooleanBoundValue implements BoundValue
{
  /**
   * Creates the ToBooleanBoundValue that wraps the passed in BoundValue.
   */
  public ToBooleanBoundValue(
      BoundValue value
      )
  {
    if (value == null)
      throw new IllegalArgumentException();

    _wrapped = value;
  }

  /**
   * Returns the wrapped value converted to a Boolean.
   */
  public Object getValue(
      RenderingContext context
      )
  {
    Object value = _wrapped.getValue(context);

    // Null handling and all conversion rules belong to Coercions.toBoolean. No exception is caught
    // here.
    return Coercions.toBoolean(value);
  }

  private BoundValue _wrapped;
}
