/*
 * Backs its element with a generic MarlinBean built from the literal name "messageLovInput"
 * instead of a dedicated bean class; attributes are inherited.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Tag of the "messageLovInput" element, which creates a MarlinBean of the element.
 */
public class MessageLovInputTag extends BaseWebBeanTag
{
  /**
   * Creates a MarlinBean of the element.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new MarlinBean("messageLovInput");
  }
}
