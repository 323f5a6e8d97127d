/*
 * Creates a ColorPickerBean and adds two typed attributes, "value" as Color and "width" as
 * Integer. Each attribute has a literal setter and a binding setter, and the two write the same
 * key.
 */
package oracle.cabo.ui.jsps.tags;

import java.awt.Color;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.color.ColorPickerBean;

/**
 * Tag of the "colorPicker" element, which creates a ColorPickerBean.
 */
public class ColorPickerTag extends BaseWebBeanTag
{
  /**
   * Creates a ColorPickerBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new ColorPickerBean();
  }

  /**
   * Sets the attribute "value".
   */
  public void setValue(String value)
  {
    // Color.class tells the base class which type to convert the literal string into.
    setAttributeValue(VALUE_ATTR, Color.class, value);
  }

  /**
   * Binds the attribute "value".
   */
  public void setValueBinding(String value)
  {
    // This targets the same VALUE_ATTR key as setValue, so whichever setter runs last decides the
    // attribute.
    setBoundAttributeValue(VALUE_ATTR,
                           parseBinding("value", Color.class, value));
  }

  /**
   * Sets the attribute "width".
   */
  public void setWidth(String value)
  {
    // The width string is converted to an Integer instead of being kept as text.
    setAttributeValue(WIDTH_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "width".
   */
  public void setWidthBinding(String value)
  {
    // This shares WIDTH_ATTR with setWidth, so setting both leaves the value from the later call.
    setBoundAttributeValue(WIDTH_ATTR,
                           parseBinding("width", Integer.class, value));
  }
}
