package oracle.cabo.ui.beans;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

/**
 * The <b>Raw Text Bean</b> renders the <code>rawText</code> element.
 *
 * <p><b>Attributes:</b></p>
 *
 * <table border="1">
 *   <tr>
 *     <td><b>Attribute Name</b></td>
 *     <td><b>Type</b></td>
 *     <td><b>Description</b></td>
 *   </tr>
 *   <tr>
 *     <td><code>preText</code></td>
 *     <td><code>String</code></td>
 *     <td>The text displayed before the text of the element.</td>
 *   </tr>
 *   <tr>
 *     <td><code>postText</code></td>
 *     <td><code>String</code></td>
 *     <td>The text displayed after the text of the element.</td>
 *   </tr>
 *   <tr>
 *     <td><code>betweenText</code></td>
 *     <td><code>String</code></td>
 *     <td>The between-text of the element.</td>
 *   </tr>
 *   <tr>
 *     <td><code>text</code></td>
 *     <td><code>String</code></td>
 *     <td>The text of the element.</td>
 *   </tr>
 * </table>
 *
 */
public class RawTextBean extends MarlinBean
{
  /**
   * Constructs a empty <code>RawTextBean</code>
   */
  public RawTextBean()
  {
    // Element name handed to MarlinBean.
    super("rawText");
  }

  /**
   * Constructs a <code>RawTextBean</code> and sets its text
   * attribute.
   * @param text     The value of the text attribute
   * @see #setText
   */
  public RawTextBean(String text)
  {
    this();
    setText(text);
  }

  /**
   * Constructs a <code>RawTextBean</code> and sets its pre-text,
   * text, and post-text attributes.
   * @param preText     The value of the pre-text attribute
   * @param text     The value of the text attribute
   * @param postText     The value of the post-text attribute
   * @see #setPreText
   * @see #setText
   * @see #setPostText
   */
  public RawTextBean(String preText, String text, String postText)
  {
    // Each setter writes its own key, so the order of these three calls has no effect. No
    // constructor sets betweenText.
    this();
    setPreText(preText);
    setText(text);
    setPostText(postText);
  }
  
  /////////////// Convenience API ///////////////

  // PRETEXT attribute value
  // See RawTextBean.setPreText(MutableUINode,String) for
  // information on this attributeDescription
  public final String getPreText()
  {
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.PRE_TEXT_ATTR)));
  }

  public final void setPreText(String preText)
  {
    setAttributeValue(UIConstants.PRE_TEXT_ATTR, preText);
  }

  // POSTTEXT attribute value
  // See RawTextBean.setPostText(MutableUINode,String) for
  // information on this attributeDescription
  public final String getPostText()
  {
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.POST_TEXT_ATTR)));
  }

  public final void setPostText(String postText)
  {
    setAttributeValue(UIConstants.POST_TEXT_ATTR, postText);
  }

  // BETWEENTEXT attribute value
  // See RawTextBean.setBetweenText(MutableUINode,String) for
  // information on this attributeDescription
  public final String getBetweenText()
  {
    // Between-text can only be set through its own setters.
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.BETWEEN_TEXT_ATTR)));
  }

  public final void setBetweenText(String betweenText)
  {
    setAttributeValue(UIConstants.BETWEEN_TEXT_ATTR, betweenText);
  }

  // TEXT attribute value
  // See RawTextBean.setText(MutableUINode,String) for
  // information on this attributeDescription
  public final String getText()
  {
    // Text, pre-text and post-text are stored under separate keys, so setting one never clears
    // another.
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.TEXT_ATTR)));
  }
  
  public final void setText(String text)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  ////////// UINode API ///////////

  /**
   * Gets the text that should be displayed before the text of the element.
   *
   * @see #setPreText(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getPreText(MutableUINode node)
  {
    // The static forms pass null as the first argument of getAttributeValue, as in the other
    // beans.
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.PRE_TEXT_ATTR)));
  }

  /**
   * Sets the text that should be displayed before the text of the element.
   *
   * @see #getPreText(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setPreText(MutableUINode node,
                                String preText)
  {
    node.setAttributeValue(UIConstants.PRE_TEXT_ATTR, preText);
  }

  /**
   * Gets the text that should be displayed after the text of the element.
   *
   * @see #setPostText(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getPostText(MutableUINode node)
  {
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.POST_TEXT_ATTR)));
  }

  /**
   * Sets the text that should be displayed after the text of the element.
   *
   * @see #getPostText(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setPostText(MutableUINode node,
                                String postText)
  {
    node.setAttributeValue(UIConstants.POST_TEXT_ATTR, postText);
  }

  /**
   * Gets the between-text of the element.
   *
   * @see #setBetweenText(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getBetweenText(MutableUINode node)
  {
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.BETWEEN_TEXT_ATTR)));
  }

  /**
   * Sets the between-text of the element.
   *
   * @see #getBetweenText(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setBetweenText(MutableUINode node,
                                String betweenText)
  {
    // This writes the same key the instance setBetweenText uses.
    node.setAttributeValue(UIConstants.BETWEEN_TEXT_ATTR, betweenText);
  }

  /**
   * Gets the text that should be rendered for this element.
   *
   * @see #setText(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   */
  static public String getText(MutableUINode node)
  {
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.TEXT_ATTR)));
  }

  /**
   * Sets the text that should be rendered for this element.
   *
   * @see #getText(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setText(MutableUINode node,
                             String text)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  /**
   * Constructor for subclasses that use another element name.
   */
  protected RawTextBean(boolean initialize, String elementName)
  {
    // Passes elementName through in place of "rawText".
    super(elementName);
  }

}
