package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.nav.TrainBean;

/**
 * Tag of the "train" element, which creates a TrainBean.
 */
public class TrainTag extends BaseWebBeanTag
{
  /**
   * Creates a TrainBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new TrainBean();
  }

  /**
   * Sets the attribute "value".
   */
  public void setValue(String value)
  {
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
