/*
 * Formats a string produced by one BoundValue, using the values of an array of source BoundValues
 * as the arguments. The formatting is done either with FastMessageFormat or with
 * java.text.MessageFormat. The constructors fix the format, the sources and which formatter is
 * used; getValue evaluates all of them against the RenderingContext on each call.
 */
package oracle.cabo.ui.data.bind;

import java.text.MessageFormat;

import oracle.cabo.share.util.FastMessageFormat;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * Returned the string that results from applying a format string to a set of 
 * other values.  
 * 
 */
public class MessageFormatBoundValue implements BoundValue
{
  /**
   * Initializes this BoundValue, using a FastMessageFormat.
   */
  public MessageFormatBoundValue(
    BoundValue    format,
    BoundValue [] sources
    )
  {
    this(format, sources, true);
  }
  
  public MessageFormatBoundValue(
    BoundValue    format,
    BoundValue [] sources,
    boolean       isFast
    )
  {
    // Both arguments are required, since getValue dereferences them without checking for null.
    if (format == null)
      throw new IllegalArgumentException();

    if (sources == null)
      throw new IllegalArgumentException();

    _formatValue  = format;
    _sourceValues = sources;
    _fast         = isFast;
  }
  
  public Object getValue(
    RenderingContext context
    )
  {
    Object formatVal = _formatValue.getValue(context);
    
    // A null format yields null without evaluating any source.
    if (formatVal != null)
    {
      int count = _sourceValues.length;

      Object [] sourceVals = new Object[_sourceValues.length];

      // Each source is evaluated in order, and source i supplies format argument index i, so the
      // array order must match the placeholders.
      for (int i=0; i<count; i++)
      {
        sourceVals[i] = _sourceValues[i].getValue(context);
      }
      
      if (_fast)
      {
        return new FastMessageFormat(formatVal.toString()).format(sourceVals);
      }    
      else
      {
        return (new MessageFormat(formatVal.toString()).format(sourceVals));
      }
    }
    return null;
  }
  
  private BoundValue   _formatValue;
  private BoundValue[] _sourceValues;
  private boolean      _fast;
}
