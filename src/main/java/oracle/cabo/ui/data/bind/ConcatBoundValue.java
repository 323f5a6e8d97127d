/*
 * Joins the string forms of several bound values in array order, skipping null entries and null
 * results.
 */
package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A BoundValue that joins the text of several values; null values add
 * nothing, and if all are null the result is null.
 */
public class ConcatBoundValue implements BoundValue
{
  /**
   * Creates a ConcatBoundValue over the values, in order.
   */
  public ConcatBoundValue(BoundValue[] values)
  {
    if (values == null)
      throw new IllegalArgumentException();

    _values = values;
  }

  /**
   * Returns the joined text.
   */
  public Object getValue(RenderingContext context)
  {
    StringBuffer buffer = null;
    for (int i = 0; i < _values.length; i++)
    {
      Object value = (_values[i] == null) ? null
                                          : _values[i].getValue(context);
      if (value != null)
      {
        // The buffer is created only at the first non-null value. So "a", null and 3 give "a3",
        // but all nulls, or an empty array, give null rather than an empty string.
        if (buffer == null)
          buffer = new StringBuffer();
        buffer.append(value);
      }
    }

    return (buffer == null) ? null : buffer.toString();
  }

  private final BoundValue[] _values;
}
