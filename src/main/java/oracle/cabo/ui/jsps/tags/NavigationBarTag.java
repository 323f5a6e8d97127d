/*
 * Backs its element with a NavigationBarBean and declares three attributes, "maxValue", "minValue"
 * and "value", as Integer, each with a literal setter and a binding setter built the same way; any
 * other attribute comes from BaseWebBeanTag.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.NavigationBarBean;

/**
 * Tag of the "navigationBar" element, which creates a NavigationBarBean.
 */
public class NavigationBarTag extends BaseWebBeanTag
{
  /**
   * Creates a NavigationBarBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new NavigationBarBean();
  }

  /**
   * Sets the attribute "maxValue".
   */
  public void setMaxValue(String value)
  {
    // Integer.class is the type passed along with the raw string; the same type appears in the
    // matching binding setter below.
    setAttributeValue(MAX_VALUE_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "maxValue".
   */
  public void setMaxValueBinding(String value)
  {
    setBoundAttributeValue(MAX_VALUE_ATTR,
                           parseBinding("maxValue", Integer.class, value));
  }

  /**
   * Sets the attribute "minValue".
   */
  public void setMinValue(String value)
  {
    // Typed Integer like maxValue; no check here ties minValue to maxValue or to value.
    setAttributeValue(MIN_VALUE_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "minValue".
   */
  public void setMinValueBinding(String value)
  {
    setBoundAttributeValue(MIN_VALUE_ATTR,
                           parseBinding("minValue", Integer.class, value));
  }

  /**
   * Sets the attribute "value".
   */
  public void setValue(String value)
  {
    // "value" is also declared as Integer here, unlike the Date and Color value attributes of
    // other tags.
    setAttributeValue(VALUE_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "value".
   */
  public void setValueBinding(String value)
  {
    setBoundAttributeValue(VALUE_ATTR,
                           parseBinding("value", Integer.class, value));
  }
}
