package oracle.cabo.ui.beans;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

/**
 * The <b>Script Bean</b> renders the <code>script</code> element, given
 * either as inline text or as a source URI.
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
 *     <td><code>text</code></td>
 *     <td><code>String</code></td>
 *     <td>
 *       The script as an unevaluated string.
 *     </td>
 *   </tr>
 *   <tr>
 *     <td><code>source</code></td>
 *     <td><code>String</code></td>
 *     <td>
 *       The URI to the source of the script.
 *     </td>
 *   </tr>
 *   <tr>
 *     <td><code>generatesContent</code></td>
 *     <td><code>boolean</code></td>
 *     <td>
 *       Whether the script generates any content; defaults to
 *       <code>false</code>.
 *     </td>
 *   </tr>
 * </table>
 *
 */
public class ScriptBean extends MarlinBean
{
  /**
   * Constructs a empty <code>ScriptBean</code>
   */
  public ScriptBean()
  {
    // No constructor takes text or source, so both must be set after construction.
    super("script");
  }

  /////////////// Convenience API ///////////////

  // TEXT attribute value
  // See ScriptBean.setText(MutableUINode,String) for
  // information on this attributeDescription
  public final String getText()
  {
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.TEXT_ATTR)));
  }

  public final void setText(String text)
  {
    // Text and source use separate keys. Setting one leaves the other in place, so a bean may
    // carry both.
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  // SOURCE attribute value
  // See ScriptBean.setSource(MutableUINode,String) for
  // information on this attributeDescription
  public final String getSource()
  {
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.SOURCE_ATTR)));
  }

  public final void setSource(String source)
  {
    setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }

  // GENERATESCONTENT attribute value
  // See ScriptBean.isGeneratesContent(MutableUINode) for
  // information on this attributeDescription
  public final boolean isGeneratesContent()
  {
    // false is the fallback used when the attribute is unset.
    return (BaseWebBean.resolveBoolean(
      getAttributeValue(UIConstants.GENERATES_CONTENT_ATTR), false));
  }

  public final void setGeneratesContent(boolean generatesContent)
  {
    // The value is stored as a Boolean object, so false is an explicit value rather than an absent
    // one.
    setAttributeValue(UIConstants.GENERATES_CONTENT_ATTR,
                      BooleanUtils.getBoolean(generatesContent));
  }

  ////////// UINode API ///////////

  /**
   * Gets the script as an unevaluated string.
   *
   * @see #setText(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   * @see #isGeneratesContent(MutableUINode)
   */
  static public String getText(MutableUINode node)
  {
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.TEXT_ATTR)));
  }

  /**
   * Sets the script as an unevaluated string.
   *
   * @see #getText(MutableUINode)
   * @see MutableUINode#setAttributeValue
   * @see #setGeneratesContent(MutableUINode,boolean)
   */
  static public void setText(MutableUINode node,
                             String text)
  {
    // This does not touch the source key.
    node.setAttributeValue(UIConstants.TEXT_ATTR, text);
  }


  /**
   * Gets the URI to the source of the script.
   *
   * @see #setSource(MutableUINode,String)
   * @see MutableUINode#getAttributeValue
   * @see #isGeneratesContent(MutableUINode)
   */
  static public String getSource(MutableUINode node)
  {
    return (BaseWebBean.resolveString(
      node.getAttributeValue(null, UIConstants.SOURCE_ATTR)));
  }

  /**
   * Sets the URI to the source of the script.
   *
   * @see #getSource(MutableUINode)
   * @see MutableUINode#setAttributeValue
   * @see #setGeneratesContent(MutableUINode,boolean)
   */
  static public void setSource(MutableUINode node,
                               String source)
  {
    // This does not touch the text key.
    node.setAttributeValue(UIConstants.SOURCE_ATTR, source);
  }


  /**
   * Gets an indication of whether the script generates any content;
   * defaults to <code>false</code>.
   *
   * @see #setGeneratesContent(MutableUINode,boolean)
   * @see MutableUINode#getAttributeValue
   */
  static public boolean isGeneratesContent(MutableUINode node)
  {
    return (BaseWebBean.resolveBoolean(
      node.getAttributeValue(null,
                             UIConstants.GENERATES_CONTENT_ATTR), false));
  }

  /**
   * Sets an indication of whether the script generates any content.
   *
   * @see #isGeneratesContent(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setGeneratesContent(MutableUINode node,
                                         boolean generatesContent)
  {
    node.setAttributeValue(UIConstants.GENERATES_CONTENT_ATTR,
                           BooleanUtils.getBoolean(generatesContent));
  }

  /**
   * Constructor for subclasses that use another element name.
   */
  protected ScriptBean(boolean initialize, String elementName)
  {
    // Passes elementName through in place of "script".
    super(elementName);
  }

}
