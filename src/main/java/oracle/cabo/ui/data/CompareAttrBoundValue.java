package oracle.cabo.ui.data;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.UINode;

/**
 * BoundValue that compares whatever is the value of an attribute
 */
public class CompareAttrBoundValue
  extends oracle.cabo.ui.data.bind.CompareAttrBoundValue
{

  /**
   * Creates a CompareAttrBoundValue with the provided state.
   */
  public CompareAttrBoundValue(BoundValue value1)
  {
    // Every constructor forwards its arguments unchanged to the bind package superclass, which
    // holds the comparison logic; this subclass keeps no state of its own and only makes the type
    // available in this package.
    super(value1);
  }

  /**
   * Creates a CompareAttrBoundValue for the given node.
   */
  public CompareAttrBoundValue(BoundValue value1, UINode currentNode)
  {
    super(value1, currentNode);
  }

  /**
   * Creates a CompareAttrBoundValue for the specified attributeName
   * on the current node.
   */
  public CompareAttrBoundValue(BoundValue value1, AttributeKey attrName)
  {
    super(value1, attrName);
  }

  /**
   * Creates a CompareAttrBoundValue for the specified attribute of
   * the specified node.
   */
  public CompareAttrBoundValue(BoundValue value,
                                    UINode       node,
                                    AttributeKey attrName)
  {
    super(value, node, attrName);
  }
}
