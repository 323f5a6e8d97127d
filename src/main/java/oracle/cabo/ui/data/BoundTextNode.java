package oracle.cabo.ui.data;

import oracle.cabo.ui.AbstractTextNode;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;

/**
 * TextNode that has a bound value for the text.
 */
public class BoundTextNode extends AbstractTextNode
{
  /**
   * Creates a BoundTextNode with the provided "value".
   */
  public BoundTextNode(BoundValue value)
  {
    this(value, null);
  }

  /**
   * Creates a BoundTextNode with the provided "value" and SPCN.
   */
  public BoundTextNode(BoundValue value, String spcn)
  {
    super(spcn);
    _value = value;
  }

  
  /**
   * Gets the text for this node by asking value.
   */
  protected Object getTextObject(RenderingContext arc)
  {
    // A null BoundValue gives null text instead of failing.
    return (_value != null) ? _value.getValue(arc) : null;
  }


  /**
   * Implementation of UINode.getRawAttributeValue().
   */
  public Object getRawAttributeValue(RenderingContext arc, AttributeKey key)
  {
    // Only TEXT_ATTR is answered, and with the BoundValue itself rather than its resolved value;
    // every other key yields null.
    if (UIConstants.TEXT_ATTR == key)
      return _value;
    return null;
  }


  private BoundValue _value;
}
