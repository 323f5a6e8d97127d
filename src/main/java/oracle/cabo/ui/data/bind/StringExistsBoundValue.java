package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Returns true if a string exists for the wrapped value, and false otherwise.
 */
public class StringExistsBoundValue implements BoundValue
{
  /**
   * Creates the StringExistsBoundValue that wraps the passed in BoundValue.
   */
  public StringExistsBoundValue(BoundValue value)
  {
    if (value == null)
      throw new IllegalArgumentException();

    // The value is wrapped in ToStringBoundValue, so a char[] is measured by its characters.
    _wrapped = new ToStringBoundValue(value);
  }

  public Object getValue(
      RenderingContext context
      )
  {
    Object wrappedValue = _wrapped.getValue(context);
    // A whitespace-only string counts as existing. Only null or an empty string gives FALSE.
    if ((wrappedValue != null) && (wrappedValue.toString().length() != 0))
      return Boolean.TRUE;
      
    return Boolean.FALSE;
  }

  private BoundValue _wrapped;
}
