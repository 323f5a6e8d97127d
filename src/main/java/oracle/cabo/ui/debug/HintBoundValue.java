package oracle.cabo.ui.debug;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

// Wraps a bound value and stores a hint on the context whenever the
// value is requested.
class HintBoundValue implements BoundValue
{  
  static public Object getHint(RenderingContext context)
  {
    return (context.getProperty("http://xmlns.oracle.com/uix/ui", 
        _HINT_KEY));
  }

  public HintBoundValue(
    BoundValue baseBoundValue,
    Object     hint)
  {
    _base   = baseBoundValue;
    _hint   = hint;
  }
  
  public Object getValue(RenderingContext context)
  {
    // The hint is set before the base value is evaluated, so code run during that evaluation can
    // read it with getHint. It stays set afterwards.
    context.setProperty("http://xmlns.oracle.com/uix/ui", _HINT_KEY,
        _hint);
        
    return (_base.getValue(context));
  }
    
  private Object _hint;
  private BoundValue _base;
  private static final String _HINT_KEY = "__hint";
}
