/*
 * Creates a ColorPaletteBean and adds a typed "width" attribute that can be set either as a
 * literal string or as a binding, both targeting Integer.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.color.ColorPaletteBean;

/**
 * Tag of the "colorPalette" element, which creates a ColorPaletteBean.
 */
public class ColorPaletteTag extends BaseWebBeanTag
{
  /**
   * Creates a ColorPaletteBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ColorPaletteBean();
  }

  /**
   * Sets the attribute "width".
   */
  public void setWidth(String value)
  {
    // Integer.class asks the base class to convert the string into an Integer before it is stored
    // under WIDTH_ATTR.
    setAttributeValue(WIDTH_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "width".
   */
  public void setWidthBinding(String value)
  {
    // The binding is parsed against the same Integer type as the literal setter, so both paths
    // yield a width of the same type.
    setBoundAttributeValue(WIDTH_ATTR,
                           parseBinding("width", Integer.class, value));
  }
}
