package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue implementation that contains 2..n BoundValue instances and
 * performs an AND on the component values: if all component values are
 * true, returns true. Otherwise, returns false.
 */
public class AndBoundValue implements BoundValue
{
  /**
   * Creates a new AndBoundValue that will evaluate the two values
   * passed in. If both values are true, this will return true.
   * Otherwise, it will return false.
   * @param v1 the first value to use when evaluating
   * @param v2 the second value to use when evaluating
   */
  public AndBoundValue(
    BoundValue     v1,
    BoundValue     v2     )
  {
    // The two-value form is just a two-element array.
    this(new BoundValue[] {v1, v2});
  }

  /**
   * Creates a new AndBoundValue that will evaluate all the values
   * passed in the array. If all values are true, this will return true.
   * Otherwise, it will return false.
   * @param values the values to use when evaluating. These
   *   are typically ConditionalBoundValue instances.
   */
  public AndBoundValue(
    BoundValue[] values    )
  {
    // The array is stored as given, so later changes to its elements change the result.
    _values = values;
  }

  public Object getValue(
    RenderingContext env    )
  {
    // A null or empty array yields FALSE, not TRUE.
    if (_values == null || _values.length == 0)
      return Boolean.FALSE;

    for (int i = 0;i < _values.length;i++)
    {
      BoundValue value = _values[i];
      // A null element, or any result other than Boolean.TRUE (null, or the String "true"), counts
      // as false. Evaluation stops at the first false, and later values are not evaluated.
      boolean test = ((value != null) &&
        Boolean.TRUE.equals(value.getValue(env)));

      if (!test)
        return Boolean.FALSE;
    }
    return Boolean.TRUE;
  }

  private BoundValue[] _values;
}
