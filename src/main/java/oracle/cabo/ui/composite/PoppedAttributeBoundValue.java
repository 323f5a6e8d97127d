/*
 * Reads a fixed attribute from a node produced by another BoundValue, but evaluates that attribute
 * in the parent rendering context rather than the current one.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

public class PoppedAttributeBoundValue implements BoundValue
{
  public PoppedAttributeBoundValue(
      BoundValue target, 
      AttributeKey      key)
  {
    if (target == null)
      throw new IllegalArgumentException();
    if (key == null)
      throw new IllegalArgumentException();

    _target = target;
    _attrKey = key;
  }

  @Override
  public Object getValue(
    RenderingContext rc)
  {
    RenderingContext parentContext = rc.getParentContext();
    // Without a parent context there is nowhere to read the attribute, so null is returned before
    // the target is asked.
    if (parentContext == null)
      return null;

    // The target is evaluated in the current context; a non-null result must be a UINode, or the
    // cast throws ClassCastException.
    Object value = _target.getValue(rc);
    if (value != null)
    {
      // Always evaluate in the parent (popped) context
      return ((UINode)value).getAttributeValue(parentContext, _attrKey);
    }
    else
    {
      return null;
    }
  }

  private BoundValue _target;
  private AttributeKey _attrKey;
}
