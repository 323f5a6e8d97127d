/*
 * Wraps another context so that output goes through a NullOutputMethod built around the wrapped
 * context's output method; getRenderingContext gives the proxy base the wrapped context.
 */
package oracle.cabo.ui.debug;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RenderingContextProxy;
import oracle.cabo.ui.io.NullOutputMethod;
import oracle.cabo.ui.io.OutputMethod;

// Class that disables output without the subclass having to worry about
// overriding any of the output generation methods.
class NoOutputRenderingContext extends RenderingContextProxy
{
  public NoOutputRenderingContext(
                               RenderingContext wrap)
  {
    super();
    _wrapped = wrap;
  }

  public OutputMethod getOutputMethod() throws IOException
  {
    // The null output method is built on the first request and reused after that.
    if (_out == null)
    {
      _out = new NullOutputMethod(super.getOutputMethod());
    }
    
    return (_out);
  }
  
  public RenderingContext getParentContext()
  {
    // Each call builds a new wrapper, so output from the parent also goes through a
    // NullOutputMethod.
    return new NoOutputRenderingContext(super.getParentContext());
  }
  
  public Object clone()
  {
    return (cloneHelper());
  }
  
  protected RenderingContext getRenderingContext()
  {
    return (_wrapped);
  }
  
  private OutputMethod _out;
  private RenderingContext _wrapped;
}
