/*
 * Describes a navigation bar node of type "navigationBar" as a set of named attributes. Each
 * getter reads one attribute key and converts it through the BaseWebBean resolve helpers, mostly
 * with a fixed default for an unset attribute, and each setter boxes its argument and stores it
 * under the same key. The static overloads perform the same reads and writes on any MutableUINode,
 * so code holding only a node can still configure it. Links are added through the inherited
 * LinkContainerBean methods and kept as indexed children next to these attributes. No setter
 * checks ranges or relations between values, such as value lying between minValue and maxValue.
 */
package oracle.cabo.ui.beans.nav;

import oracle.bali.share.util.BooleanUtils;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * This class encapsulates a navigation bar. A navigationBar has one or more links and some extra
 * properties such as a block size, a value, minimum and maximum values and a name.
 */
public class NavigationBarBean extends LinkContainerBean
{
  public NavigationBarBean()
  {
    // Goes through the protected LinkContainerBean(boolean, String) constructor, which discards
    // the flag and passes the node type on to MarlinBean.
    super(false, "navigationBar");
  }


  public NavigationBarBean(
    String      name,
    int         blockSize,
    int         value,
    int         minValue,
    int         maxValue,
    String      destinationURL)
  {
    // Java requires this() to come first, so the node type is fixed before any attribute is
    // stored. The six setters that follow each write a different key, so their order does not
    // change the result. For example, arguments ("results", 10, 11, 1, 45, "/search") make
    // getBlockSize return 10, getValue 11, getMinValue 1 and getMaxValue 45.
    this();
    setName        (name);
    setBlockSize   (blockSize);
    setValue       (value);
    setMinValue    (minValue);
    setMaxValue    (maxValue);
    setDestination (destinationURL);
  }


  /**
   * @see UIConstants#BLOCK_SIZE_ATTR
   */
  final public int getBlockSize()
  {
    // An unset block size resolves to -1, so a bean built with the no-argument constructor reports
    // -1 here.
    return (BaseWebBean.resolveInteger(getAttributeValue(UIConstants.BLOCK_SIZE_ATTR), -1));
  }


  /**
   * @see UIConstants#BLOCK_SIZE_ATTR
   */
  final public void setBlockSize(int blockSize)
  {
    setAttributeValue(UIConstants.BLOCK_SIZE_ATTR, IntegerUtils.getInteger(blockSize));
  }


  /**
   * @see UIConstants#VALUE_ATTR
   */
  final public int getValue()
  {
    // An unset value resolves to 1, the same default getMinValue uses. A bare bean therefore
    // reports value 1, minimum 1 and maximum -1.
    return (BaseWebBean.resolveInteger(getAttributeValue(UIConstants.VALUE_ATTR), 1));
  }


  /**
   * @see UIConstants#VALUE_ATTR
   */
  final public void setValue(int value)
  {
    setAttributeValue(UIConstants.VALUE_ATTR, IntegerUtils.getInteger(value));
  }


  /**
   * @see UIConstants#VALUE_ATTR
   */
  final public void setValue(long value)
  {
    // Stores a Long rather than an Integer under the same key as setValue(int). getValue still
    // returns an int through resolveInteger, so a value beyond the int range cannot come back
    // unchanged; the long overloads of setMinValue and setMaxValue share this.
    setAttributeValue(UIConstants.VALUE_ATTR, new Long(value));
  }


  /**
   * @see UIConstants#MIN_VALUE_ATTR
   */
  final public int getMinValue()
  {
    // Defaults to 1 when unset, matching the default in getValue.
    return (BaseWebBean.resolveInteger(getAttributeValue(UIConstants.MIN_VALUE_ATTR), 1));
  }


  /**
   * @see UIConstants#MIN_VALUE_ATTR
   */
  final public void setMinValue(int minValue)
  {
    setAttributeValue(UIConstants.MIN_VALUE_ATTR,IntegerUtils.getInteger(minValue));
  }


  /**
   * @see UIConstants#MIN_VALUE_ATTR
   */
  final public void setMinValue(long minValue)
  {
    setAttributeValue(UIConstants.MIN_VALUE_ATTR, new Long(minValue));
  }


  /**
   * @see UIConstants#MAX_VALUE_ATTR
   */
  final public int getMaxValue()
  {
    // Defaults to -1 when unset, like getBlockSize and getMaxVisited.
    return (BaseWebBean.resolveInteger(getAttributeValue(UIConstants.MAX_VALUE_ATTR), -1));
  }


  /**
   * @see UIConstants#MAX_VALUE_ATTR
   */
  final public void setMaxValue(int maxValue)
  {
    setAttributeValue(UIConstants.MAX_VALUE_ATTR, IntegerUtils.getInteger(maxValue));
  }


  /**
   * @see UIConstants#MAX_VALUE_ATTR
   */
  final public void setMaxValue(long maxValue)
  {
    setAttributeValue(UIConstants.MAX_VALUE_ATTR, new Long(maxValue));
  }


  /**
   * @see UIConstants#NAME_ATTR
   */
  final public String getName()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.NAME_ATTR)));
  }


  /**
   * @see UIConstants#NAME_ATTR
   */
  final public void setName(String name)
  {
    setAttributeValue(UIConstants.NAME_ATTR, name);
  }


  /**
   * @see UIConstants#DESTINATION_ATTR
   */
  final public String getDestination()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.DESTINATION_ATTR)));
  }


  /**
   * @see UIConstants#DESTINATION_ATTR
   */
  final public void setDestination(String destinationURL)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, destinationURL);
  }


  /**
   * @see UIConstants#TYPE_TEXT_ATTR
   */
  final public String getTypeText()
  {
    // Unlike the other string getters here, this one passes an explicit fallback, so an unset type
    // text reads as "Step".
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.TYPE_TEXT_ATTR), "Step"));
  }


  /**
   * @see UIConstants#TYPE_TEXT_ATTR
   */
  final public void setTypeText(String typeText)
  {
    setAttributeValue(UIConstants.TYPE_TEXT_ATTR, typeText);
  }


  /**
   * Sets a translatable value to the type text property;
   * @param bundleName name of the message bundle to use to
   *                   translate the value
   * @param messageKey named message in the message bundle
   */
  public final void setTranslatableTypeText(String bundleName, String messageKey)
  {
    // Writes the same key as setTypeText, so whichever of the two runs last decides the type text.
    // The attribute then holds a BundleBoundValue built from the bundle name and key instead of a
    // plain string, and getTypeText reads it through resolveString.
    setAttributeValue(UIConstants.TYPE_TEXT_ATTR,
                      new BundleBoundValue(bundleName, messageKey));
  }


  /**
   * @see UIConstants#FORM_SUBMITTED_ATTR
   */
  final public boolean isFormSubmitted()
  {
    // This is the only boolean getter here that passes no fallback, so the result for an unset
    // attribute is left to the one-argument resolveBoolean rather than fixed in this class.
    return (BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.FORM_SUBMITTED_ATTR)));
  }


  /**
   * @see UIConstants#FORM_SUBMITTED_ATTR
   */
  final public void setFormSubmitted(boolean formSubmitted)
  {
    // BooleanUtils.getBoolean turns the primitive into a Boolean object, which isFormSubmitted
    // later hands to resolveBoolean.
    setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR, BooleanUtils.getBoolean(formSubmitted));
  }


  /**
   * @see UIConstants#SHOW_ALL_ATTR
   */
  final public String getShowAll()
  {
    // An unset show-all attribute reads as the string "no". Any other string passed to setShowAll
    // is stored and returned without checking.
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.SHOW_ALL_ATTR), "no"));
  }


  /**
   * @see UIConstants#SHOW_ALL_ATTR
   */
  final public void setShowAll(String showAll)
  {
    setAttributeValue(UIConstants.SHOW_ALL_ATTR, showAll);
  }


  /**
   * @see UIConstants#FORM_NAME_ATTR
   */
  final public String getFormName()
  {
    return (BaseWebBean.resolveString(getAttributeValue(UIConstants.FORM_NAME_ATTR)));
  }


  /**
   * @see UIConstants#FORM_NAME_ATTR
   */
  final public void setFormName(String formName)
  {
    setAttributeValue(UIConstants.FORM_NAME_ATTR, formName);
  }


  /**
   * @see UIConstants#UNVALIDATED_ATTR
   */
  final public boolean isUnvalidated()
  {
    // Defaults to false when the attribute is unset.
    return (BaseWebBean.resolveBoolean(getAttributeValue(UIConstants.UNVALIDATED_ATTR), false));
  }


  /**
   * @see UIConstants#UNVALIDATED_ATTR
   */
  final public void setUnvalidated(boolean unvalidated)
  {
    setAttributeValue(UIConstants.UNVALIDATED_ATTR, BooleanUtils.getBoolean(unvalidated));
  }


  /**
   * @see UIConstants#MAX_VISITED_ATTR
   */
  final public int getMaxVisited()
  {
    // Defaults to -1 when unset.
    return (BaseWebBean.resolveInteger(getAttributeValue(UIConstants.MAX_VISITED_ATTR), -1));
  }


  /**
   * @see UIConstants#MAX_VISITED_ATTR
   */
  final public void setMaxVisited(int maxVisited)
  {
    setAttributeValue(UIConstants.MAX_VISITED_ATTR, IntegerUtils.getInteger(maxVisited));
  }


  /**
   * @see UIConstants#BLOCK_SIZE_ATTR
   */
  public static int getBlockSize(MutableUINode navNode)
  {
    // The static getters read with null as the first argument of getAttributeValue and apply the
    // same defaults as the matching instance getters.
    return (BaseWebBean.resolveInteger(navNode
                                       .getAttributeValue(null,
                                                          UIConstants.BLOCK_SIZE_ATTR),
                                       -1));
  }


  /**
   * @see UIConstants#BLOCK_SIZE_ATTR
   */
  public static void setBlockSize(MutableUINode navNode, int blockSize)
  {
    // The static setters write the same keys and the same boxed types as the instance setters.
    navNode.setAttributeValue(UIConstants.BLOCK_SIZE_ATTR,
                              IntegerUtils.getInteger(blockSize));
  }


  /**
   * @see UIConstants#VALUE_ATTR
   */
  public static int getValue(MutableUINode navNode)
  {
    return (BaseWebBean.resolveInteger(navNode.getAttributeValue(null,
                                                                 UIConstants.VALUE_ATTR),
                                       1));
  }


  /**
   * @see UIConstants#VALUE_ATTR
   */
  public static void setValue(MutableUINode navNode, int value)
  {
    navNode.setAttributeValue(UIConstants.VALUE_ATTR, IntegerUtils.getInteger(value));
  }


  /**
   * @see UIConstants#VALUE_ATTR
   */
  public static void setValue(MutableUINode navNode, long value)
  {
    // As with the instance overload, this stores a Long that getValue(MutableUINode) must read
    // back as an int.
    navNode.setAttributeValue(UIConstants.VALUE_ATTR, new Long(value));
  }


  /**
   * @see UIConstants#MIN_VALUE_ATTR
   */
  public static int getMinValue(MutableUINode navNode)
  {
    return (BaseWebBean.resolveInteger(navNode.getAttributeValue(null,
                                                                 UIConstants.MIN_VALUE_ATTR),
                                       1));
  }


  /**
   * @see UIConstants#MIN_VALUE_ATTR
   */
  public static void setMinValue(MutableUINode navNode, int minValue)
  {
    navNode.setAttributeValue(UIConstants.MIN_VALUE_ATTR,
                              IntegerUtils.getInteger(minValue));
  }


  /**
   * @see UIConstants#MIN_VALUE_ATTR
   */
  public static void setMinValue(MutableUINode navNode, long minValue)
  {
    navNode.setAttributeValue(UIConstants.MIN_VALUE_ATTR,
                              new Long(minValue));
  }


  /**
   * @see UIConstants#MAX_VALUE_ATTR
   */
  public static int getMaxValue(MutableUINode navNode)
  {
    return (BaseWebBean.resolveInteger(navNode.getAttributeValue(null,
                                                                 UIConstants.MAX_VALUE_ATTR),
                                       -1));
  }


  /**
   * @see UIConstants#MAX_VALUE_ATTR
   */
  public static void setMaxValue(MutableUINode navNode, int maxValue)
  {
    navNode.setAttributeValue(UIConstants.MAX_VALUE_ATTR,
                              IntegerUtils.getInteger(maxValue));
  }


  /**
   * @see UIConstants#MAX_VALUE_ATTR
   */
  public static void setMaxValue(MutableUINode navNode, long maxValue)
  {
    navNode.setAttributeValue(UIConstants.MAX_VALUE_ATTR,
                              new Long(maxValue));
  }


  /**
   * @see UIConstants#NAME_ATTR
   */
  public static String getName(MutableUINode navNode)
  {
    return (BaseWebBean.resolveString(navNode.getAttributeValue(null,
                                                                UIConstants.NAME_ATTR)));
  }


  /**
   * @see UIConstants#NAME_ATTR
   */
  public static void setName(MutableUINode navNode, String name)
  {
    navNode.setAttributeValue(UIConstants.NAME_ATTR, name);
  }


  /**
   * @see UIConstants#DESTINATION_ATTR
   */
  public static String getDestination(MutableUINode navNode)
  {
    return (BaseWebBean.resolveString(navNode.getAttributeValue(null,
                                                                UIConstants.DESTINATION_ATTR)));
  }


  /**
   * @see UIConstants#DESTINATION_ATTR
   */
  public static void setDestination(MutableUINode navNode, String destinationURL)
  {
    navNode.setAttributeValue(UIConstants.DESTINATION_ATTR,
                              destinationURL);
  }


  /**
   * @see UIConstants#TYPE_TEXT_ATTR
   */
  public static String getTypeText(MutableUINode navNode)
  {
    // Same "Step" fallback as the instance getTypeText.
    return (BaseWebBean.resolveString(navNode
                                      .getAttributeValue(null,
                                                         UIConstants.TYPE_TEXT_ATTR), "Step"));
  }


  /**
   * @see UIConstants#TYPE_TEXT_ATTR
   */
  public static void setTypeText(MutableUINode navNode, String typeText)
  {
    navNode.setAttributeValue(UIConstants.TYPE_TEXT_ATTR, typeText);
  }


  /**
   * Sets a translatable value to the type text property on a specified node
   * @param bundleName name of the message bundle to use to
   *                   translate the property
   * @param key named message in the message bundle
   */
  public static void setTranslatableTypeText(MutableUINode navNode,
                                             String bundleName,
                                             String key)
  {
    // Replaces any plain string stored by setTypeText(MutableUINode, String), since both write
    // TYPE_TEXT_ATTR.
    navNode.setAttributeValue(UIConstants.TYPE_TEXT_ATTR,
                              new BundleBoundValue(bundleName, key));
  }


  /**
   * @see UIConstants#FORM_SUBMITTED_ATTR
   */
  public static boolean isFormSubmitted(MutableUINode navNode)
  {
    // As in isFormSubmitted(), no fallback is passed to resolveBoolean.
    return (BaseWebBean.resolveBoolean(navNode
                                       .getAttributeValue(null,
                                                          UIConstants.FORM_SUBMITTED_ATTR)));
  }


  /**
   * @see UIConstants#FORM_SUBMITTED_ATTR
   */
  public static void setFormSubmitted(MutableUINode navNode,
                                      boolean formSubmitted)
  {
    navNode.setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR,
                              BooleanUtils.getBoolean(formSubmitted));
  }


  /**
   * @see UIConstants#SHOW_ALL_ATTR
   */
  public static String getShowAll(MutableUINode navNode)
  {
    // Same "no" fallback as getShowAll().
    return (BaseWebBean.resolveString(navNode.getAttributeValue(null,
                                                                UIConstants.SHOW_ALL_ATTR),
                                      "no"));
  }


  /**
   * @see UIConstants#SHOW_ALL_ATTR
   */
  public static void setShowAll(MutableUINode navNode, String showAll)
  {
    navNode.setAttributeValue(UIConstants.SHOW_ALL_ATTR, showAll);
  }


  /**
   * @see UIConstants#FORM_NAME_ATTR
   */
  public static String getFormName(MutableUINode navNode)
  {
    return (BaseWebBean.resolveString(navNode.getAttributeValue(null,
                                                                UIConstants.FORM_NAME_ATTR)));
  }


  /**
   * @see UIConstants#FORM_NAME_ATTR
   */
  public static void setFormName(MutableUINode navNode, String formName)
  {
    navNode.setAttributeValue(UIConstants.FORM_NAME_ATTR, formName);
  }


  /**
   * @see UIConstants#UNVALIDATED_ATTR
   */
  public static boolean isUnvalidated(MutableUINode navNode)
  {
    return (BaseWebBean.resolveBoolean(navNode
                                       .getAttributeValue(null,
                                                          UIConstants.UNVALIDATED_ATTR), false));
  }


  /**
   * @see UIConstants#UNVALIDATED_ATTR
   */
  public static void setUnvalidated(MutableUINode navNode,
                                    boolean unvalidated)
  {
    navNode.setAttributeValue(UIConstants.UNVALIDATED_ATTR,
                              BooleanUtils.getBoolean(unvalidated));
  }


  /**
   * @see UIConstants#MAX_VISITED_ATTR
   */
  public static int getMaxVisited(MutableUINode navNode)
  {
    // Returns -1 when unset, as getMaxVisited() does.
    return (BaseWebBean.resolveInteger(navNode.getAttributeValue(null,
                                                                 UIConstants.MAX_VISITED_ATTR),
                                       -1));
  }


  /**
   * @see UIConstants#MAX_VISITED_ATTR
   */
  public static void setMaxVisited(MutableUINode navNode, int maxVisited)
  {
    navNode.setAttributeValue(UIConstants.MAX_VISITED_ATTR,
                              IntegerUtils.getInteger(maxVisited));
  }


  /**
   * Constructor for subclasses; the flag is not used.
   */
  protected NavigationBarBean(boolean checkType, String nodeType)
  {
    // Forwards false whatever checkType holds, so the flag a subclass passes has no effect.
    // nodeType becomes the node's type through LinkContainerBean and MarlinBean.
    super(false, nodeType);
  }
}
