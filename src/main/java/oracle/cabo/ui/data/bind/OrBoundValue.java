/*
 * Combines BoundValues by logical OR, yielding Boolean.TRUE once any of them evaluates to
 * Boolean.TRUE and Boolean.FALSE otherwise.
 */
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Returns true if at least one of the wrapped values is a Boolean.TRUE.
 */
public class OrBoundValue implements BoundValue
{
  public OrBoundValue(
      BoundValue value1,
      BoundValue value2
      )
  {
    this(new BoundValue[] {value1, value2});
  }

  public OrBoundValue(
      BoundValue[] values
      )
  {
    _values = values;
  }

  public Object getValue(
      RenderingContext context
      )
  {
    // A null or empty array yields FALSE without consulting the context.
    if ((_values == null) || (_values.length == 0))
      return Boolean.FALSE;

    // Evaluation stops at the first TRUE, so later values are not evaluated; null entries and
    // non-Boolean results count as false.
    for (int i = 0; i < _values.length; i++)
    {
      if ((_values[i] != null) && 
          Boolean.TRUE.equals(_values[i].getValue(context)))
      {
        return Boolean.TRUE;
      }
    }
    return Boolean.FALSE;
  }

  private BoundValue[] _values;
}
