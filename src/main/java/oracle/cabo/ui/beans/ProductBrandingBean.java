package oracle.cabo.ui.beans;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * The <b>Product Branding Bean</b> renders the <code>productBranding</code>
 * element, which carries a product branding text.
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
 *       The branding statement or label associated with the product.
 *     </td>
 *   </tr>
 * </table>
 *
 */
public class ProductBrandingBean extends MarlinBean
{
  /**
   * Constructs a empty <code>ProductBrandingBean</code>
   */
  public ProductBrandingBean()
  {
    // Element name handed to MarlinBean.
    super("productBranding");
  }

  /**
   * Constructs a <code>ProductBrandingBean</code> and sets its text
   * attribute.
   * @param text     The value of the text attribute
   * @see #setText
   */
  public ProductBrandingBean(String text)
  {
    this();
    setText(text);
  }
  
  /////////////// Convenience API ///////////////

  // TEXT attribute value
  // See ProductBrandingBean.setText(MutableUINode,String) for
  // information on this attributeDescription
  public final String getText()
  {
    // This resolves either a literal String or the bundle binding set by setTranslatableText.
    return (BaseWebBean.resolveString(
      getAttributeValue(UIConstants.TEXT_ATTR)));
  }
  
  public final void setText(String text)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }

  /**
   * This stores a BundleBoundValue under the same key as setText, so translatable and literal text
   * replace each other. The last call wins.
   */
  public final void setTranslatableText(String bundleClass, String textKey)
  {
    setAttributeValue(
      UIConstants.TEXT_ATTR, new BundleBoundValue(bundleClass, textKey));
  }
  
  ////////// UINode API ///////////

  /**
   * Gets the branding statement or label associated with the product.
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
   * Sets the branding statement or label associated with the product.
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
   * Sets the branding statement or label associated with the product,
   * taken from a resource bundle.
   *
   * @see #getText(MutableUINode)
   * @see MutableUINode#setAttributeValue
   */
  static public void setTranslatableText(
    MutableUINode node, String bundleClassName, String textKey)
  {
    // The same key replacement applies as in the instance form. The bundle class name and key are
    // passed as given.
    node.setAttributeValue(
      UIConstants.TEXT_ATTR, new BundleBoundValue(bundleClassName, textKey));
  }

  /**
   * Constructor for subclasses that use another element name.
   */
  protected ProductBrandingBean(boolean initialize, String elementName)
  {
    // Passes elementName through in place of "productBranding".
    super(elementName);
  }

}
