package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.ProductBrandingBean;

/**
 * Tag of the "productBranding" element, which creates a ProductBrandingBean;
 * inside a tag of pageHeaderLayout, pageLayout it names its child instead.
 */
public class ProductBrandingTag extends NamedChildAndUINodeTag
  implements UIConstants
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
    return "productBranding";
  }

  /**
   * Returns the tags inside which this tag names a child.
   */
  @Override
  protected Class[] getNamedChildParents()
  {
    return new Class[]{PageHeaderLayoutTag.class, PageLayoutTag.class};
  }

  /**
   * Sets the attribute "inlineStyle".
   */
  public void setInlineStyle(String value)
  {
    setAttributeValue(INLINE_STYLE_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "inlineStyle".
   */
  public void setInlineStyleBinding(String value)
  {
    setBoundAttributeValue(INLINE_STYLE_ATTR,
                           parseBinding("inlineStyle", String.class, value));
  }

  /**
   * Sets the attribute "onClick".
   */
  public void setOnClick(String value)
  {
    setAttributeValue(ON_CLICK_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "onClick".
   */
  public void setOnClickBinding(String value)
  {
    setBoundAttributeValue(ON_CLICK_ATTR,
                           parseBinding("onClick", String.class, value));
  }

  /**
   * Sets the attribute "rendered".
   */
  public void setRendered(String value)
  {
    setAttributeValue(RENDERED_ATTR, Boolean.class, value);
  }

  /**
   * Binds the attribute "rendered".
   */
  public void setRenderedBinding(String value)
  {
    setBoundAttributeValue(RENDERED_ATTR,
                           parseBinding("rendered", Boolean.class, value));
  }

  /**
   * Sets the attribute "selectedIndex".
   */
  public void setSelectedIndex(String value)
  {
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
   * Sets the attribute "shortDesc".
   */
  public void setShortDesc(String value)
  {
    setAttributeValue(SHORT_DESC_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "shortDesc".
   */
  public void setShortDescBinding(String value)
  {
    setBoundAttributeValue(SHORT_DESC_ATTR,
                           parseBinding("shortDesc", String.class, value));
  }

  /**
   * Sets the attribute "styleClass".
   */
  public void setStyleClass(String value)
  {
    setAttributeValue(STYLE_CLASS_ATTR, String.class, value);
  }

  /**
   * Binds the attribute "styleClass".
   */
  public void setStyleClassBinding(String value)
  {
    setBoundAttributeValue(STYLE_CLASS_ATTR,
                           parseBinding("styleClass", String.class, value));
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
