package oracle.cabo.ui.beans.nav;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * TrainBean is a special variant of LinkContainerBean.
 * <p>
 * Additional control facets in this bean include a <code>value</code> propery.
 */
public class TrainBean extends LinkContainerBean
{
  public TrainBean()
  {
    // Fixes the type to "train". Subclasses supply another type through the protected constructor.
    super(false, "train");
  }

  /**
   * Our SelectedIndex Attribute. <br>
   * Indicates the locally selected link and child rendering<br>
   */
  public final int getSelectedIndex()
  {
    // Yields -1 when no index is stored. The static getter repeats this fallback.
    return BaseWebBean.resolveInteger
      (getAttributeValue(SELECTED_INDEX_ATTR), -1);
  }

  /**
   * @see #getSelectedIndex()
   */
  public final void setSelectedIndex(int index)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, IntegerUtils.getInteger(index));
  }

  /**
   * Our Value Attribute. <br>
   */
  public final int getValue()
  {
    // Unlike selectedIndex and maxVisited, no fallback is passed here, so an unset value is left
    // to the one-argument resolveInteger.
    return BaseWebBean.resolveInteger(getAttributeValue(VALUE_ATTR));
  }

  /**
   * @see #getValue()
   */
  public final void setValue(int v)
  {
    setAttributeValue(VALUE_ATTR, IntegerUtils.getInteger(v));
  }

  // long overload, stored as a Long
  public final void setValue(long v)
  {
    // Stores a Long, not an Integer, so VALUE_ATTR may hold either type depending on which
    // overload ran. getValue still returns an int.
    setAttributeValue(VALUE_ATTR, new Long(v));
  }

  /**
   * Our MaxVisited Attribute.
   */
  public final int getMaxVisited()
  {
    // Yields -1 when no maxVisited is stored. The static getMaxVisited uses the same fallback.
    return BaseWebBean.resolveInteger
      (getAttributeValue(MAX_VISITED_ATTR), -1);
  }

  /**
   * @see #getMaxVisited()
   */
  public final void setMaxVisited(int l)
  {
    setAttributeValue(MAX_VISITED_ATTR, IntegerUtils.getInteger(l));
  }

  /**
   * Our Destination. <br>
   */
  public final String getDestination()
  {
    return BaseWebBean.resolveString(getAttributeValue(DESTINATION_ATTR));
  }

  /**
   * @see #getDestination()
   */
  public final void setDestination(String s)
  {
    setAttributeValue(DESTINATION_ATTR, s);
  }

  /**
   * FormSubmitted Attribute
   */
  public final boolean isFormSubmitted()
  {
    // No default is passed here, while isUnvalidated passes false explicitly. The static
    // isFormSubmitted follows this instance form.
    return BaseWebBean.resolveBoolean(getAttributeValue(FORM_SUBMITTED_ATTR));
  }

  /**
   * @see #isFormSubmitted()
   */
  public final void setFormSubmitted(boolean b)
  {
    setAttributeValue(FORM_SUBMITTED_ATTR, BooleanUtils.getBoolean(b));
  }

  /**
   * FormName Atribute. <br>
   */
  public final String getFormName()
  {
    return BaseWebBean.resolveString(getAttributeValue(FORM_NAME_ATTR));
  }

  /**
   * @see #getFormName()
   */
  public final void setFormName(String t)
  {
    setAttributeValue(FORM_NAME_ATTR, t);
  }

  /**
   * Our Unvalidated Attribute.
   */
  public final boolean isUnvalidated()
  {
    // Defaults to false when the attribute is unset. The static isUnvalidated matches this.
    return BaseWebBean.resolveBoolean
      (getAttributeValue(UNVALIDATED_ATTR), false);
  }

  /**
   * Sets the Unvalidated Attribute for this element.
   */
  public final void setUnvalidated(boolean b)
  {
    setAttributeValue(UNVALIDATED_ATTR, BooleanUtils.getBoolean(b));
  }

  /**
   * Our SubTrain Attribute. <br>
   */
  public final boolean isSubTrain()
  {
    return BaseWebBean.resolveBoolean(getAttributeValue(SUB_TRAIN_ATTR));
  }

  /**
   * @see #isSubTrain()
   */
  public final void setSubTrain(boolean b)
  {
    setAttributeValue(SUB_TRAIN_ATTR, BooleanUtils.getBoolean(b));
  }

  /**
    * Returns the <code>selectedIndex</code> bean property for the specified bean.
    */
  public static int getSelectedIndex(MutableUINode bean)
  {
    // Same -1 fallback as the instance getSelectedIndex. Keep the two in step.
    return BaseWebBean.resolveInteger(bean.getAttributeValue
                                      (null, SELECTED_INDEX_ATTR), -1);
  }

  /**
    * Sets the <code>selectedIndex</code> bean property for the specified bean
    * to the specified int value.
    */
  public static void setSelectedIndex(MutableUINode bean, int inSelectedIndex)
  {
    bean.setAttributeValue(SELECTED_INDEX_ATTR, 
                           IntegerUtils.getInteger(inSelectedIndex));
  }

  /**
    * Returns the <code>value</code> bean property for the specified bean.
    */
  public static int getValue(MutableUINode bean)
  {
    // Like the instance getValue, this passes no fallback. It reads the value whether an Integer
    // or a Long was stored.
    return BaseWebBean.resolveInteger(bean.getAttributeValue(null, VALUE_ATTR));
  }

  /**
    * Sets the <code>value</code> bean property for the specified bean
    * to the specified int value.
    */
  public static void setValue(MutableUINode bean, int inValue)
  {
    bean.setAttributeValue(VALUE_ATTR, IntegerUtils.getInteger(inValue));
  }

  // overload with 64 bit number
  public static void setValue(MutableUINode bean, long inValue)
  {
    // Stores a Long, as the instance long overload does, so values set through either path share
    // the same stored type.
    bean.setAttributeValue(VALUE_ATTR, new Long(inValue));
  }

  /**
    * Returns the <code>maxVisited</code> bean property for the specified bean.
    */
  public static int getMaxVisited(MutableUINode bean)
  {
    return BaseWebBean.resolveInteger
      (bean.getAttributeValue(null, MAX_VISITED_ATTR), -1);
  }

  /**
    * Sets the <code>maxVisited</code> bean property for the specified bean
    * to the specified int value.
    */
  public static void setMaxVisited(MutableUINode bean, int inMaxVisited)
  {
    bean.setAttributeValue(MAX_VISITED_ATTR, 
                           IntegerUtils.getInteger(inMaxVisited));
  }

  /**
    * Returns the <code>destination</code> bean property for the specified bean.
    */
  public static String getDestination(MutableUINode bean)
  {
    return BaseWebBean.resolveString
      (bean.getAttributeValue(null, DESTINATION_ATTR));
  }

  /**
    * Sets the <code>destination</code> bean property for the specified bean
    * to the specified String value.
    */
  public static void setDestination(MutableUINode bean, String inDestination)
  {
    bean.setAttributeValue(DESTINATION_ATTR, inDestination);
  }

  /**
    * Returns the <code>formSubmitted</code> bean property for the 
    * specified bean.
    */
  public static boolean isFormSubmitted(MutableUINode bean)
  {
    return BaseWebBean.resolveBoolean
      (bean.getAttributeValue(null, FORM_SUBMITTED_ATTR));
  }

  /**
    * Sets the <code>formSubmitted</code> bean property for the specified bean
    * to the specified boolean value.
    */
  public static void setFormSubmitted(MutableUINode bean, 
                                      boolean inFormSubmitted)
  {
    bean.setAttributeValue(FORM_SUBMITTED_ATTR, 
                           BooleanUtils.getBoolean(inFormSubmitted));
  }

  /**
    * Returns the <code>formName</code> bean property for the specified bean.
    */
  public static String getFormName(MutableUINode bean)
  {
    return BaseWebBean.resolveString
      (bean.getAttributeValue(null, FORM_NAME_ATTR));
  }

  /**
    * Sets the <code>formName</code> bean property for the specified bean
    * to the specified String value.
    */
  public static void setFormName(MutableUINode bean, String inFormName)
  {
    bean.setAttributeValue(FORM_NAME_ATTR, inFormName);
  }

  /**
    * Returns the <code>unvalidated</code> bean property for the specified bean.
    */
  public static boolean isUnvalidated(MutableUINode bean)
  {
    return BaseWebBean.resolveBoolean
      (bean.getAttributeValue(null, UNVALIDATED_ATTR), false);
  }

  /**
    * Sets the <code>unvalidated</code> bean property for the specified bean
    * to the specified boolean value.
    */
  public static void setUnvalidated(MutableUINode bean, boolean inUnvalidated)
  {
    bean.setAttributeValue(UNVALIDATED_ATTR, 
                           BooleanUtils.getBoolean(inUnvalidated));
  }

  /**
    * Returns the <code>subTrain</code> bean property for the specified bean.
    */
  public static boolean isSubTrain(MutableUINode bean)
  {
    return BaseWebBean.resolveBoolean
      (bean.getAttributeValue(null, SUB_TRAIN_ATTR));
  }

  /**
    * Sets the <code>subTrain</code> bean property for the specified bean
    * to the specified boolean value.
    */
  public static void setSubTrain(MutableUINode bean, boolean inSubTrain)
  {
    bean.setAttributeValue(SUB_TRAIN_ATTR, BooleanUtils.getBoolean(inSubTrain));
  }

  /**
   * dummy is never read. It lets subclasses keep TrainBean's accessors under a type other than
   * "train".
   */
  protected TrainBean(boolean dummy, String type)
  {
    super(false, type);  // Make sure subclasses use the correct type!
  }
}
