package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * ValueEvaluation returning the local name of a given UINode.
 */
public class LocalNameBoundValue implements BoundValue
{
  /**
   * Creates a ValueEvaluation which finds the local name (cabo:Attr, Label, Button)
   * of a provided UINode.
   * 
   * @see UINode#getLocalName() UINode.getLocalName()
   */
  public LocalNameBoundValue(BoundValue target)
  {
    // The target is required, so getValue can evaluate it without a null check.
    if (target == null)
      throw new IllegalArgumentException();
      
    _target = target;
  }

  /**
   * Returns the local name of the UINode returned by the target BoundValue
   * instance.
   * 
   * @see UINode#getLocalName() UINode.getLocalName()
   */
  public Object getValue(RenderingContext context)
  {
    Object value = _target.getValue(context);

    // The target must yield a UINode or null. Null gives null, and any other type throws
    // ClassCastException.
    return (value != null) ? ((UINode)value).getLocalName() : null;
  }
  
  private BoundValue _target;
}
