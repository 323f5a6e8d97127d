/*
 * Negates a bound value: anything other than Boolean.TRUE, null included, gives Boolean.TRUE.
 */
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A BoundValue that gives Boolean.FALSE when the wrapped value is
 * Boolean.TRUE, and Boolean.TRUE otherwise.
 */
public class NotBoundValue implements BoundValue
{
  /**
   * Creates a NotBoundValue over the value.
   */
  public NotBoundValue(BoundValue value)
  {
    if (value == null)
      throw new IllegalArgumentException();

    _value = value;
  }

  /**
   * Returns the negation of the wrapped value.
   */
  public Object getValue(RenderingContext context)
  {
    return Boolean.TRUE.equals(_value.getValue(context))
             ? Boolean.FALSE : Boolean.TRUE;
  }

  private final BoundValue _value;
}
