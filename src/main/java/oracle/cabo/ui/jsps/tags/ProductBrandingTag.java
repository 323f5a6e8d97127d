/*
 * Gives NamedChildElementTag the three pieces it leaves open, which are the node to create, the
 * child name and the parent tag classes, and adds two attributes of its own: an Integer
 * "selectedIndex" and a String "text", each settable as a literal or as a binding.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.ProductBrandingBean;

/**
 * Tag of the "productBranding" element, which creates a ProductBrandingBean;
 * inside a tag of pageHeaderLayout, pageLayout it names its child instead.
 */
public class ProductBrandingTag extends NamedChildElementTag
{
  /**
   * Creates a ProductBrandingBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ProductBrandingBean();
  }

  /**
   * Returns "productBranding", the name this tag gives its node as a named child.
   */
  @Override
  protected String getChildName()
  {
    // The name is a fixed literal, so every productBranding tag placed under one of the listed
    // parents fills the same child slot.
    return "productBranding";
  }

  /**
   * Returns the tags inside which this tag names a child.
   */
  @Override
  protected Class[] getNamedChildParents()
  {
    // A new array is built on each call; both listed classes are shown here as BaseWebBeanTag
    // subclasses, and adding a parent tag means adding its class to this array.
    return new Class[]{PageHeaderLayoutTag.class, PageLayoutTag.class};
  }

  /**
   * Sets the attribute "selectedIndex".
   */
  public void setSelectedIndex(String value)
  {
    // Integer.class declares the index as a number, in contrast to "text" below, which stays a
    // String.
    setAttributeValue(SELECTED_INDEX_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "selectedIndex".
   */
  public void setSelectedIndexBinding(String value)
  {
    setBoundAttributeValue(SELECTED_INDEX_ATTR,
                           parseBinding("selectedIndex", Integer.class, value));
  }

  /**
   * Sets the attribute "text".
   */
  public void setText(String value)
  {
    setAttributeValue(TEXT_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "text".
   */
  public void setTextBinding(String value)
  {
    setBoundAttributeValue(TEXT_ATTR,
                           parseBinding("text", String.class, value));
  }
}
