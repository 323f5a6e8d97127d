package oracle.cabo.ui.data.bind;

import oracle.cabo.share.expl.Coercions;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Converts to an Integer number object.
 */
public class ToIntegerBoundValue implements BoundValue
{
  /**
   * Creates the ToIntegerBoundValue that wraps the passed in BoundValue.
   */
  public ToIntegerBoundValue(
      BoundValue value
      )
  {
    if (value == null)
      throw new IllegalArgumentException();

    _wrapped = value;
  }

  /**
   * Returns the converted wrapped value, or null if it could not be
   * converted.
   */
  public Object getValue(
      RenderingContext context
      )
  {
    Object value = _wrapped.getValue(context);
    try
    {
      // Only NumberFormatException is caught. It is logged with the offending value, and null is
      // returned.
      return convertValue(value);
    }
    catch (NumberFormatException aie)
    {
      context.getErrorLog().logMessage("Could not convert:" + value + " to an Integer");
    }
    return null;
  }

  /**
   * Subclass hook allowing you to change the specifics of the conversion.
   */
  protected Object convertValue(Object value)
  {
    return Coercions.toInteger(value);
  }

  private BoundValue _wrapped;
}
