package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * ValueEvaluation returning the appropriately-encoded form of a 
 * String to be used as a "name" or "value" parameter in a URL 
 * query string.
 * 
 * @see oracle.cabo.ui.rewrite.URLEncoder#encodeParameter(String)
 */
public class EncodedParameterBoundValue implements BoundValue
{
  /**
   * Creates a BoundValue which renders the given
   * parameter as if it were a name or value in a URL query string.
   */
  public EncodedParameterBoundValue(String parameter)
  {
    // The parameter is stored without a check and is encoded only when getValue runs.
    _parameter = parameter;
  }

  /**
   * Returns the parameter string encoded as if it were a name or 
   * value in a URL query string.  
   * 
   * <p>This will typically escape '=' and '&' characters.
   * 
   * <p>
   * Calls URLEncoder.encodeParameter() if a RenderingContext is available.
   * 
   * @see oracle.cabo.ui.rewrite.URLEncoder#encodeParameter(String)
   */
  public Object getValue(RenderingContext context)
  {
    // Without a context the raw text comes back unencoded, so it may still contain '=' or '&'.
    if (context == null)
      return _parameter;
    else
      return context.getURLEncoder().encodeParameter(_parameter);
  }

  private final String _parameter;
}
