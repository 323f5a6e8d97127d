package oracle.cabo.ui.data.bind;

import java.util.Date;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Converts to a Date object.
 */
public class ToDateBoundValue extends DefaultingBoundValue
{
  /**
   * Attempts to convert a generic object to a date.
   */
  static public Date convertToDate(
    Object value
    )
  {
    if (value != null)
    {
      if (value instanceof Date)
        return (Date) value;
      
      // A Number is read as milliseconds since the epoch, so 0 gives the epoch itself.
      if (value instanceof Number)
        return new Date(((Number) value).longValue());
      
      // A String goes through the Date(String) constructor, which throws IllegalArgumentException
      // on text it cannot parse.
      if (value instanceof String)
        return new Date((String) value);
    }
    
    // Any other type gives null.
    return null;
  }
  
  /**
   * Constructs a ToDateBoundValue that wraps the passed in
   * BoundValue so that you can ensure a Date value.
   * @param wrapped the BoundValue to wrap
   */
  public ToDateBoundValue(BoundValue wrapped)
  {
    this(wrapped, null);
  }

  /**
   * Constructs a ToDateBoundValue that wraps the passed in
   * BoundValue so that you can ensure a Date value.
   * @param wrapped the BoundValue to wrap
   * @param defval the default value
   */
  public ToDateBoundValue(BoundValue wrapped, Date defval)
  {
    super(wrapped, defval);
  }

  protected Object getWrappedValue(
    RenderingContext context
    )
  {
    try
    {
      // A rejected string is logged, and the result becomes null.
      return convertToDate(super.getWrappedValue(context));
    }
    catch (IllegalArgumentException iae)
    {
      context.getErrorLog().logError(iae);
      return null;
    }
  }
}
