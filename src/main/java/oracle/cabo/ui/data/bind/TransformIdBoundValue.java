package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * This bound value is used to transform the wrapped value from a 
 * name to an Id.
 */
public class TransformIdBoundValue implements BoundValue
{
  public TransformIdBoundValue(
      BoundValue value
      )
  {
    if (value == null)
      throw new IllegalArgumentException();
    
    _wrapped = value;
  }
  
  public TransformIdBoundValue(
      String name
      )
  {
    this(new FixedBoundValue(name));
  }
  
  public Object getValue(
      RenderingContext context)
  {
    Object wrappedValue = _wrapped.getValue(context);

    if (wrappedValue == null)
      return null;
    
    // Without a context, the untransformed value is returned as it is, not converted to String.
    if (context == null)
      return wrappedValue;
    
    // Non-String values are converted with toString() before the name transform.
    return context.transformName(wrappedValue.toString());
  }
  
  private BoundValue _wrapped;
}
