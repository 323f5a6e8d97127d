package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * BoundValue implementation that returns
 * the RenderingContext-specific value for the given key
 * and namespace.
 */
public class ContextPropertyBoundValue implements BoundValue
{

  /**
   * Creates a new instance of ContextPropertyBoundValue
   * that retrieves the value for the key in the given
   * namespace, defined in
   * some RenderingContext property.
   * @param namespace the namespace to use when retrieving
   *   the value of the given key. The namespace can be null.
   * @param key the key used to retrieve the data from the RenderingContext.
   */
  public ContextPropertyBoundValue(
    String namespace,
    Object key      )
  {
    // Neither argument is checked; a null namespace is allowed.
    _namespace = namespace;
    _key = key;
  }

  /**
   * Retrieves the raw value from a RenderingContext property.
   */
  public Object getValue(RenderingContext context)
  {
    // A null context yields null instead of throwing, so this can be evaluated outside rendering.
    if (context == null)
     return null;
    else
     return context.getProperty(_namespace, _key);
  }

  private String _namespace;
  private Object _key;
}
