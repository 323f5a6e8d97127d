/*
 * Builds the table element as a generic MarlinBean named by the string "table" and takes its
 * maxValue and value attributes as Integer values, each either as a literal string or as a binding
 * expression.
 */
package oracle.cabo.ui.jsps.tags;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Tag of the "table" element, which creates a MarlinBean of the element.
 */
public class TableTag extends BaseWebBeanTag
{
  /**
   * Creates a MarlinBean of the element.
   */
  @Override
  protected MutableUINode createUINode()
  {
    // The element name string alone selects the kind of node, since no table-specific bean class
    // is used here.
    return new MarlinBean("table");
  }

  /**
   * Sets the attribute "maxValue".
   */
  public void setMaxValue(String value)
  {
    // Integer.class is the target type of the literal text, so maxValue is set as a number.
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
   * Sets the attribute "value".
   */
  public void setValue(String value)
  {
    // Same pattern as maxValue: the literal is set with Integer as its target type, and its
    // binding form goes through parseBinding under the tag attribute name.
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
