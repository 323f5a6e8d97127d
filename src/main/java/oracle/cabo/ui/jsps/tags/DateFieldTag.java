/*
 * Creates a DateFieldBean and adds a typed "value" attribute, settable as a literal string or as a
 * binding, both of which target java.util.Date.
 */
package oracle.cabo.ui.jsps.tags;

import java.util.Date;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.form.DateFieldBean;

/**
 * Tag of the "dateField" element, which creates a DateFieldBean.
 */
public class DateFieldTag extends BaseWebBeanTag
{
  /**
   * Creates a DateFieldBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new DateFieldBean();
  }

  /**
   * Sets the attribute "value".
   */
  public void setValue(String value)
  {
    // Date.class makes the base class convert the literal string into a Date before storing it.
    setAttributeValue(VALUE_ATTR, Date.class, value);
  }

  /**
   * Binds the attribute "value".
   */
  public void setValueBinding(String value)
  {
    // The binding is parsed against Date as well, so bound and literal values share one type under
    // VALUE_ATTR.
    setBoundAttributeValue(VALUE_ATTR,
                           parseBinding("value", Date.class, value));
  }
}
