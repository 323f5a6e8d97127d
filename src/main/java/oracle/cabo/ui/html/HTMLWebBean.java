package oracle.cabo.ui.html;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Render an arbitrary HTML tag.
 *
 * <p>The renderer for an HTMLWebBean is looked up from the
 *   HTMLRendererFactory by the localName of the HTML element in the bean.
 *
 */
public class HTMLWebBean extends BaseMutableUINode
{
  /**
   * Constructor taking only the tag name.
   *
   * @param tagName The name of the tag we want to render
   */
  public HTMLWebBean(String tagName)
  {
    // No resource bundle key.
    this (tagName, null);
  }

  /**
   * Constructor with the optional NLS resource bundle key.
   *
   * @param tagName The name of the tag we want to render 
   * @param bundleKey The optional resource bundle key
   */
  public HTMLWebBean(String tagName, String bundleKey)
  {
    // The tag name is stored in lower case.
    super("http://www.w3.org/TR/REC-html40",
          tagName.toLowerCase(), 
          bundleKey);
  }

  /**
   * Sets the attribute value for the specified attribute.
   * This method is a convenience of setAttributeValue() method
   * and essentially creates an AttributeKey based on the name.
   */
  public void setHTMLAttributeValue(String name, Object value)
  {
    // The key is resolved from the name on each call, so getHTMLAttributeValue with the same name
    // reads back this value.
    AttributeKey key = AttributeKey.getAttributeKey(name);
    setAttributeValue(key, value);
  }
  
  /**
   * Returns the value of the named attribute; the default value is ignored.
   */
  public Object getHTMLAttributeValue(String name, Object defaultValue)
  {
    return getAttributeValue(AttributeKey.getAttributeKey(name));
  }

  /**
   * Returns the special HTML renderer
   */
  public Renderer getRenderer(
    RenderingContext context, UINode node)
  {
    // The context and node arguments are not used; the renderer depends only on the lower-cased
    // local name, so "TABLE" and "table" get the same renderer.
    HTMLRendererFactory factory = HTMLRendererFactory.getRendererFactory();
    return factory.getRenderer(getLocalName());
  }
}
