package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * Returned the namespace URI for the given UINode.
 */
public class NamespaceURIBoundValue implements BoundValue
{
  /**
   * Initializes this BoundValue.
   * @param value a BoundValue that will return a UINode
   */
  public NamespaceURIBoundValue(
      BoundValue value
      )
  {
    if (value == null)
      throw new IllegalArgumentException();

    _target = value;
  }

  public Object getValue(
      RenderingContext context
      )
  {
    // The target must evaluate to a UINode or to null. Any other type throws ClassCastException at
    // the cast below.
    Object target = _target.getValue(context);
    
    if (target != null)
    {
      return ((UINode)target).getNamespaceURI();
    }
    return null;
  }

  private BoundValue _target;
}
