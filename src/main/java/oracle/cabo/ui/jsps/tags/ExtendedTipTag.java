package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.TextNode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.BoundTextNode;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.bind.DefaultingBoundValue;

/**
 * ExtendedTipTag allows "text" to be set in JSP pages as an attribute of the
 * "tip" tag.
 */
public class ExtendedTipTag extends TipTag
{
  public void setText(String text)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, String.class, text);
  }

  public void setTextBinding(String value)
  {
    setBoundAttributeValue(UIConstants.TEXT_ATTR,
                           parseBinding(
                             "text", String.class, value));
  }

  /**
   * Moves the text attribute, literal or bound, into a child node of the bean. The base class then
   * sets properties with both text attributes already cleared.
   */
  protected void setProperties(
    MutableUINode node
    )
  {
    Object text = getAttributeValue(UIConstants.TEXT_ATTR);
    String textStr;
    BoundValue textBV;
    if (text instanceof BoundValue)
    {
      // A binding set through the literal setter carries no literal text.
      textStr = null;
      textBV = (BoundValue)text;
    }
    else
    {
      textStr = (text == null) ? null : text.toString();
      textBV = getBoundAttributeValue(UIConstants.TEXT_ATTR);
    }

    // In order to set this into a child node, we need to blank out
    // both attributes on this bean.
    setAttributeValue(UIConstants.TEXT_ATTR, null);
    setBoundAttributeValue(UIConstants.TEXT_ATTR, null);

    // If we've got a bound value, set that in a child node.
    if (textBV != null)
    {
      // When both a literal and a binding are set, they go into one bound child instead of two
      // child nodes.
      if (textStr != null)
        textBV = new DefaultingBoundValue(textBV, textStr);

      node.addIndexedChild(new BoundTextNode(textBV));
    }
    else if (textStr != null)
    {
      node.addIndexedChild(new TextNode(textStr));
    }

    // Runs last, so the base class never sees the text attributes.
    super.setProperties(node);
  }
}
