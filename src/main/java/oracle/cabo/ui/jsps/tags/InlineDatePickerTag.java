/*
 * Backs its element with an InlineDatePickerBean and declares "value" as a Date, both for a
 * literal string and for a binding; other attributes are inherited.
 */
package oracle.cabo.ui.jsps.tags;

import java.util.Date;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.InlineDatePickerBean;

/**
 * Tag of the "inlineDatePicker" element, which creates a InlineDatePickerBean.
 */
public class InlineDatePickerTag extends BaseWebBeanTag
{
  /**
   * Creates a InlineDatePickerBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new InlineDatePickerBean();
  }

  /**
   * Sets the attribute "value".
   */
  public void setValue(String value)
  {
    // Date.class is passed alongside the raw string as the type of this attribute, in place of the
    // String type most attributes use.
    setAttributeValue(VALUE_ATTR, Date.class, value);
  }

  /**
   * Binds the attribute "value".
   */
  public void setValueBinding(String value)
  {
    // The literal "value" given to parseBinding is separate from VALUE_ATTR; keep the two in step,
    // and the type Date.class equal to the one in setValue.
    setBoundAttributeValue(VALUE_ATTR,
                           parseBinding("value", Date.class, value));
  }
}
