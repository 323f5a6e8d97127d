package oracle.cabo.ui.data.bind;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.BoundValue;

/**
 * A single-valued BoundValue provides access to 
 * the result of a comparison of a given value and the 
 * context-specific value of a bound attribute.   
 */
public class CompareAttrBoundValue implements BoundValue
{
  
  /**
   * Creates a new CompareAttrBoundValue that will compare 
   * the initial value passed in with the current value 
   * of the bound attribute.
   * @param value the value to match the current attribute 
   * value against.
   * <br>
   * Equivalent to
   * -- CompareAttrBoundValue(value, null, UIConstants.VALUE_ATTR).
   * @see UIConstants#VALUE_ATTR 
   */  
  public CompareAttrBoundValue(
    BoundValue value    )
  {
    // The cast selects the UINode overload; a bare null would fit the AttributeKey overload as
    // well.
    this(value, (UINode)null);
  }

  /**
   * Creates a new CompareAttrBoundValue that will retrieve 
   * the value of the {@link UIConstants#VALUE_ATTR} attribute 
   * of the specified UINode, and compare this value to the 
   * value of the initialValue bound value.
   * <br>
   * Equivalent to CompareAttrBoundValue(value, node, 
   * UIConstants.VALUE_ATTR).
   * @param value the value to match the current attribute 
   * value against.
   * @param valueContainer the node who's value should be compared   
   * @see UIConstants#VALUE_ATTR
   */  
  public CompareAttrBoundValue(
    BoundValue value,
    UINode     valueContainer    )
  {
    this(value, valueContainer, UIConstants.VALUE_ATTR);
  }
  
  /**
   * Creates a new CompareAttrBoundValue that will retrieve 
   * the value of the given attribute 
   * of the current context UINode, and compare this value to 
   * the value of the initialValue bound value.
   * @param value the value to match the current attribute 
   * value against.
   * @param attr the attribute who's value should 
   * be compared.   
   */  
  public CompareAttrBoundValue(
    BoundValue   value,
    AttributeKey attr    )
  {
    // A null container means the context node is looked up anew on each getValue.
    this(value, null, attr);
  }
    
  /**
   * Creates a new CompareAttrBoundValue that will retrieve 
   * the value of the given attribute 
   * of the specified UINode, and compare this value to the 
   * value of the initialValue bound value.
   * @param value the value to match the current attribute 
   * value against.
   * @param valueContainer the owning UINode who's 
   * attribute should be compared. If null, the current
   * context UINode is used.
   * @param attr the attribute of the container
   * node who's value should be compared.   
   */  
  public CompareAttrBoundValue(
    BoundValue   value,
    UINode       valueContainer,
    AttributeKey attr    )
  {
    // The value and the attribute are required; the container may be null.
    if ((value == null) || (attr == null))
      throw new IllegalArgumentException();
    
    _base = value;
    _node = valueContainer;
    _attr = attr;
  }


  public Object getValue(
    RenderingContext context    )
  {
    UINode valueNode = _node;
    // Ancestor 0 is taken as the current context node.
    if (valueNode == null)
      valueNode = context.getAncestorNode(0);
    
      // With no node to read from, the result is null.
      if (valueNode == null)
    return null;
    
    Object baseValue = _base.getValue(context);
    Object compare = valueNode.getAttributeValue(context, _attr);
    
      // Matching uses baseValue.equals, so types must agree: Integer 1 and String "1" do not
      // match. Two nulls count as a match.
      if (baseValue != null)
      {
        if (baseValue.equals(compare))
          return Boolean.TRUE;
      }
      else if (compare == null)
      {
      return Boolean.TRUE;
      }

      // A mismatch returns null, not FALSE, so callers that test for Boolean.TRUE read it as
      // false.
      return null;
  }

  private UINode       _node;
  private BoundValue   _base;
  private AttributeKey _attr;
}
