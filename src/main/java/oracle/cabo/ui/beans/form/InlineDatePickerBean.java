package oracle.cabo.ui.beans.form;

import java.util.Date;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;

/**
 * <code>InlineDatePickerBean</code> is component that knows how to display,
 * and lets users set, dates.
 * This component knows about min and max values, and will perform data
 * binding.
 * <p>
 * Properties:<ul>
 *   <li><code>value</code>:  the current date</li>
 *   <li><code>min-value</code>:  the minimum date value</li>
 *   <li><code>max-value</code>:  the maximum date value</li>
 * </ul>
 */
public class InlineDatePickerBean extends MarlinBean
{
  /**
   * Creates an <code>InlineDatePickerBean</code> of type
   * "inlineDatePicker".
   */
  public InlineDatePickerBean()
  {
    super("inlineDatePicker");
  }

  /**
   * Creates an <code>InlineDatePickerBean</code> of type
   * "inlineDatePicker" and the specified value.
   */
  public InlineDatePickerBean(
    Date value
  )
  {
    this();
    setValue(value);
  }

  /**
   * Creates an <code>InlineDatePickerBean</code> of type
   * "inlineDatePicker" and the specified value, min value, and max value
   */
  public InlineDatePickerBean(
    Date value,
    Date minValue,
    Date maxValue
  )
  {
    // Each setter writes its own attribute, so the order of these three calls does not change what
    // is stored.
    this();
    setValue(value);
    setMinValue(minValue);
    setMaxValue(maxValue);
  }

  /**
   * Gets the current date value of the InlineDatePicker component.
   */
  public final Date getValue()
  {
    // The stored object is not resolved. A stored Date comes back as is and null comes back
    // as null, and a Long stored by setValue(long) is turned into a Date.
    return _toDate(getAttributeValue(UIConstants.VALUE_ATTR));
  }

  private static Date _toDate(Object value)
  {
    if (value instanceof Long)
      return new Date(((Long)value).longValue());
    return (Date)value;
  }

  /**
   * Sets the current date value of the InlineDatePicker component.
   */
  public final void setValue(
    Date value
    )
  {
    setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  /**
   * Sets the current date value of the InlineDatePicker component to
   * the specified long time stamp.
   */
  public final void setValue(
    long dateValue
    )
  {
    // This stores a boxed Long, not a Date, and new Long allocates a fresh object on every call.
    setAttributeValue(UIConstants.VALUE_ATTR, new Long(dateValue));
  }

  /**
   * Sets a binding for the the value attribute.
   */
  public final void setValueBinding(
    BoundValue binding
    )
  {
    // A Date, a Long or a binding all share VALUE_ATTR, so whichever setter runs last replaces the
    // others.
    setAttributeValue(UIConstants.VALUE_ATTR, binding);
  }

  /**
   * Convenience method to bind directly to an object (or bean) which
   * already implements the data interface.
   */
  public final void setValueBinding(
    Object data
    )
  {
    // Overloads are picked at compile time, so a BoundValue held in a variable of type Object
    // lands here and gets wrapped in a new DataBoundValue.
    setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(data));
  }

  /**
   * Convenience method to bind a bean and a property.
   */
  public final void setValueBinding(
    String collectionName,
    String namespace,
    Object data
    )
  {
    setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(collectionName,
                                                               namespace,
                                                               data));
  }

  /**
   * Returns the min date value permitted by the component.
   */
  public final Date getMinValue()
  {
    // The same rule as getValue applies, so a minimum set with setMinValue(long) is read back
    // as a Date.
    return _toDate(getAttributeValue(UIConstants.MIN_VALUE_ATTR));
  }

  /**
   * Sets the min date value permitted by the component.
   */
  public final void setMinValue(
    Date minValue
    )
  {
    // Nothing here compares the minimum with the maximum or the current value; both bounds are
    // stored as given.
    setAttributeValue(UIConstants.MIN_VALUE_ATTR, minValue);
  }

  /**
   * Sets the min date value permitted by the component, based on
   * the specified long timeStamp.
   */
  public final void setMinValue(
    long minValue
    )
  {
    setAttributeValue(UIConstants.MIN_VALUE_ATTR, new Long(minValue));
  }

  /**
   * Returns the max date value permitted by the component.
   */
  public final Date getMaxValue()
  {
    // The same rule as getValue applies, so a maximum set with setMaxValue(long) is read back
    // as a Date.
    return _toDate(getAttributeValue(UIConstants.MAX_VALUE_ATTR));
  }

  /**
   * Sets the max date value permitted by the component.
   */
  public final void setMaxValue(
    Date maxValue
    )
  {
    setAttributeValue(UIConstants.MAX_VALUE_ATTR, maxValue);
  }

  /**
   * Sets the max date value permitted by the component, based on
   * the specified long timeStamp.
   */
  public final void setMaxValue(
    long maxValue
    )
  {
    setAttributeValue(UIConstants.MAX_VALUE_ATTR, new Long(maxValue));
  }


  public static Date getValue(
    MutableUINode node
    )
  {
    // The static getters keep the instance getters' rule: a stored Date, Long or null can be
    // read back.
    return _toDate(node.getAttributeValue(null, UIConstants.VALUE_ATTR));
  }

  public static void setValue(
    MutableUINode node,
    Date value
    )
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, value);
  }

  public static void setValue(
    MutableUINode node,
    long value
    )
  {
    // This stores a Long just as the instance overload does, and getValue(node) reads it back
    // as a Date.
    node.setAttributeValue(UIConstants.VALUE_ATTR, new Long(value));
  }

  public static void setValueBinding(
    MutableUINode node,
    BoundValue binding
    )
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, binding);
  }

  /**
   * Convenience method to bind directly to an object (or bean) which
   * already implements the data interface.
   */
  public static void setValueBinding(
    MutableUINode node,
    Object data
    )
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(data));
  }

  /**
   * Convenience method to bind a bean and a property directly to the
   * given node.
   */
  public static void setValueBinding(
    MutableUINode node,
    String collectionName,
    String namespace,
    Object data
    )
  {
    node.setAttributeValue(UIConstants.VALUE_ATTR, new DataBoundValue(collectionName,
                                                                      namespace,
                                                                      data));
  }


  public static Date getMinValue(
    MutableUINode node
    )
  {
    return _toDate(node.getAttributeValue(null, UIConstants.MIN_VALUE_ATTR));
  }


  public static void setMinValue(
    MutableUINode node,
    Date value
    )
  {
    node.setAttributeValue(UIConstants.MIN_VALUE_ATTR, value);
  }


  public static void setMinValue(
    MutableUINode node,
    long value
    )
  {
    node.setAttributeValue(UIConstants.MIN_VALUE_ATTR, new Long(value));
  }


  public static Date getMaxValue(
    MutableUINode node
    )
  {
    return _toDate(node.getAttributeValue(null, UIConstants.MAX_VALUE_ATTR));
  }


  public static void setMaxValue(
    MutableUINode node,
    Date value
    )
  {
    node.setAttributeValue(UIConstants.MAX_VALUE_ATTR, value);
  }

  public static void setMaxValue(
    MutableUINode node,
    long value
    )
  {
    node.setAttributeValue(UIConstants.MAX_VALUE_ATTR, new Long(value));
  }

  protected InlineDatePickerBean(
    boolean b,
    String beanType
    )
  {
    super(beanType);
  }

}
