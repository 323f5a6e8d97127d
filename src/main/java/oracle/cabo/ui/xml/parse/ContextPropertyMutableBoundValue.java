/*
 * Reads and writes one RenderingContext property identified by a fixed namespace and key; a null
 * context reads as null and makes setValue do nothing.
 */
package oracle.cabo.ui.xml.parse;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.MutableBoundValue;

/**
 * Binding into an arbitrary context point of a property
 */
class ContextPropertyMutableBoundValue 
  implements MutableBoundValue 
{
  public ContextPropertyMutableBoundValue(
    String namespace, 
    Object key
    )
  {
    _namespace = namespace;
    _key = key;
  }


  //implements BoundValue
  public Object getValue(RenderingContext context)
  {
    if (context == null)
      return null;

    // Each call resolves against the context passed in, so the same binding reads different values
    // in different renders.
    return context.getProperty(_namespace, _key);
  }


  //implements MutableBoundValue
  public void setValue(
    RenderingContext context, 
    Object value
    )
  {
    if (context == null)
      return;

    // Writes through to the context property under the same namespace and key that getValue reads.
    context.setProperty(_namespace, _key, value);
  }


  private String _namespace;
  private Object _key;
}
