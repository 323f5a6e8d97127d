package oracle.cabo.ui.data.bind;

import java.text.ParseException;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.validate.Formatter;

/**
 * Parses a string into an object using the results of a Formatter BoundValue.
 * If the Formatter BoundValue evaluates to null, then the result is null 
 * (no parsing is performed).
 */
public class ParsingBoundValue implements BoundValue
{
  public ParsingBoundValue(
    BoundValue wrappedString, 
    BoundValue formatter
    )
  {
    if (wrappedString == null)
      throw new IllegalArgumentException();

    if (formatter == null)
      throw new IllegalArgumentException();

    _wrapped = wrappedString;
    _formatter = formatter;
    
  }
  
  public ParsingBoundValue(
    BoundValue wrappedString, 
    Formatter  formatter
    )
  {
    // A fixed Formatter is wrapped, so both constructors share one path. A null Formatter passes
    // the check, and getValue then returns null.
    this(wrappedString, new FixedBoundValue(formatter));
  }
  
  /** 
   * @see oracle.cabo.ui.data.BoundValue#getValue(oracle.cabo.ui.RenderingContext)
   */
  public Object getValue(
    RenderingContext context
    )
  {
    // The formatter is evaluated first. When it is null, the wrapped value is never evaluated.
    Formatter formatter = (Formatter)_formatter.getValue(context);
    
    if (formatter == null)
      return null;
      
    Object input = _wrapped.getValue(context);
    
    if (input == null)
      return null;
    
 
    try
    {     
      // A non-String input is parsed from its toString().
      return formatter.parseString(input.toString(), context.getLocaleContext());
    }
    catch (ParseException e)
    {
      // getValue cannot throw a checked exception, so a parse failure is rethrown unchecked.
      throw new UnhandledException(e);
    }
  }

  private BoundValue _wrapped;
  private BoundValue _formatter;
}
