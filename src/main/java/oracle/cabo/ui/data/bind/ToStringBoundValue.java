package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue that converts the wrapped value to a String type.
 */
public class ToStringBoundValue implements BoundValue
{
  static public String convertToString(
    Object value
    )
  {
    if (value != null)
    {
      // A char[] is converted by its contents. Calling toString() on an array would give identity
      // text instead.
      if (value instanceof char[])
      {
        return new String((char[])value);
      }
      else
      {
        return value.toString();
      }
    }

    return null;
  }


  /**
   * Creates the ToStringBoundValue that wraps the passed in BoundValue.
   */
  public ToStringBoundValue(
      BoundValue value
      )
  {
    if (value == null)
      throw new IllegalArgumentException();

    _wrapped = value;
  }

  /**
   * Returns the wrapped value converted to a String.
   */
  public Object getValue(
      RenderingContext context
      )
  {
    Object value = _wrapped.getValue(context);
    // Null passes through unchanged.
    if (value != null)
      value = convertToString(value);

    return value;
  }

  private BoundValue _wrapped;
}
