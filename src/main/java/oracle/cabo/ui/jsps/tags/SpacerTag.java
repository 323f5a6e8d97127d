/*
 * Supplies a new SpacerBean for the spacer element and takes its height and width in either of two
 * forms: a literal string, set with Integer as its target type, or a binding expression that
 * parseBinding turns into a bound value.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.layout.SpacerBean;

/**
 * Tag of the "spacer" element, which creates a SpacerBean.
 */
public class SpacerTag extends BaseWebBeanTag
{
  /**
   * Creates a SpacerBean.
   */
  @Override
  protected MutableUINode createUINode()
  {
    return new SpacerBean();
  }

  /**
   * Sets the attribute "height".
   */
  public void setHeight(String value)
  {
    // Integer.class tells setAttributeValue what type the literal text is meant as, so the
    // attribute is set as a number and not as text.
    setAttributeValue(HEIGHT_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "height".
   */
  public void setHeightBinding(String value)
  {
    // The tag attribute name passed to parseBinding is a separate literal from HEIGHT_ATTR, so a
    // change to one does not change the other.
    setBoundAttributeValue(HEIGHT_ATTR,
                           parseBinding("height", Integer.class, value));
  }

  /**
   * Sets the attribute "width".
   */
  public void setWidth(String value)
  {
    setAttributeValue(WIDTH_ATTR, Integer.class, value);
  }

  /**
   * Binds the attribute "width".
   */
  public void setWidthBinding(String value)
  {
    setBoundAttributeValue(WIDTH_ATTR,
                           parseBinding("width", Integer.class, value));
  }
}
