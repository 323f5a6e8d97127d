package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.laf.base.BaseLafConstants;

/**
 * Returns a non-empty string.  This BoundValue is similar to 
 * DefaultingBoundValue except that it forces non-empty
 * string-valued wrapped values.   
 * If the wrapped value is not null and is not an empty String value,
 * wrapped value is returned.  Otherwise it returns a non-breaking space
 * string.
 */
public class NonEmptyTextBoundValue implements BoundValue
{
  public NonEmptyTextBoundValue(
    BoundValue wrappedValue
    )
  {
    // A null wrapped value is allowed. getValue then always returns the non-breaking space string.
    _wrapped = wrappedValue;
  }
    
  /**
   * Returns the wrapped value, or a non-breaking space if it is null or
   * an empty String.
   */
  public Object getValue(RenderingContext context)
  {
    Object out = null;
    if (_wrapped != null)
      out = _wrapped.getValue(context);

    // Only null and empty Strings are replaced. Other types pass through even if their toString()
    // is empty.
    if ((out == null) || ((out instanceof String) && (((String)out).length() < 1)))
      out = BaseLafConstants.NBSP_STRING;

    return out;
  }
  
  BoundValue _wrapped; 
}
