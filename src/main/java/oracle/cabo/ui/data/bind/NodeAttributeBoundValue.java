package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * This BoundValue's value equals the value of an attribute bound
 * on a UINode.
 */
public class NodeAttributeBoundValue implements BoundValue
{
  /**
   * Initializes this BoundValue.
   * @param node the node with the attribute we want the value of
   * @param key the AttributeKey for the attribute to return the value of
   */
  public NodeAttributeBoundValue(
      UINode       node,
      AttributeKey key
      )
  {
    // Both node and key are required, so getValue needs no null checks.
    if (node == null)
      throw new IllegalArgumentException();

    if (key == null)
      throw new IllegalArgumentException();

    _node = node;
    _attrKey = key;
  }

  /**
   * Retrieves the value of the UINode's attribute associated with the
   * AttributeKey passed in when this BoundValue was constructed.
   */
  public Object getValue(
      RenderingContext context
      )
  {
    // The attribute is read on each call, so the result reflects the given context, not the one at
    // construction time.
    return _node.getAttributeValue(context, _attrKey);
  }

  /**
   * The UINode that contains the attribute we want the value of.
   */
  private UINode _node;

  /**
   * The AttributeKey for the attribute we want the value of.
   */
  private AttributeKey _attrKey;
}
