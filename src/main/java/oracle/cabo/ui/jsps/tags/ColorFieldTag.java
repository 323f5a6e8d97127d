/*
 * Creates a ColorFieldBean and adds a typed "value" attribute that can be set either as a literal
 * string or as a binding, both targeting Color.
 */
package oracle.cabo.ui.jsps.tags;

import java.awt.Color;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.color.ColorFieldBean;

/**
 * Tag of the "colorField" element, which creates a ColorFieldBean.
 */
public class ColorFieldTag extends BaseWebBeanTag
{
  /**
   * Creates a ColorFieldBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ColorFieldBean();
  }

  /**
   * Sets the attribute "value".
   */
  public void setValue(String value)
  {
    // The string is passed with Color.class so that the base class can convert it to a Color
    // rather than store raw text.
    setAttributeValue(VALUE_ATTR, Color.class, value);
  }

  /**
   * Binds the attribute "value".
   */
  public void setValueBinding(String value)
  {
    // The attribute name goes to parseBinding separately from the key, and it is the JSP-facing
    // name "value".
    setBoundAttributeValue(VALUE_ATTR,
                           parseBinding("value", Color.class, value));
  }
}
