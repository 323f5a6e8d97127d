/*
 * Backs its element with a generic MarlinBean named "messageColorField" and declares its "value"
 * attribute as a java.awt.Color, for literals and bindings alike.
 */
package oracle.cabo.ui.jsps.tags;

import java.awt.Color;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Tag of the "messageColorField" element, which creates a MarlinBean of the element.
 */
public class MessageColorFieldTag extends BaseWebBeanTag
{
  /**
   * Creates a MarlinBean of the element.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MarlinBean("messageColorField");
  }

  /**
   * Sets the attribute "value".
   */
  public void setValue(String value)
  {
    // Color.class is passed with the raw string as this attribute's type, in place of the String
    // type most attributes use.
    setAttributeValue(VALUE_ATTR, Color.class, value);
  }

  /**
   * Binds the attribute "value".
   */
  public void setValueBinding(String value)
  {
    // The literal "value" must stay in step with VALUE_ATTR, and Color.class with the type used in
    // setValue.
    setBoundAttributeValue(VALUE_ATTR,
                           parseBinding("value", Color.class, value));
  }
}
