/*
 * Backs its element with a generic MarlinBean built from the literal name "messageRadioButton"
 * instead of a dedicated bean class; all attributes are inherited.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Tag of the "messageRadioButton" element, which creates a MarlinBean of the element.
 */
public class MessageRadioButtonTag extends BaseWebBeanTag
{
  /**
   * Creates a MarlinBean of the element.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MarlinBean("messageRadioButton");
  }
}
