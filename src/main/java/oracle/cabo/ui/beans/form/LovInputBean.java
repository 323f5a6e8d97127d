/*
 * Extends a text input with typed accessors for a destination, init, validate and select strings,
 * several behaviour flags, partial-render settings and a search description, all kept in the
 * attribute store inherited from TextInputBean. Most getters read one UIConstants key and resolve
 * it with resolveString or resolveBoolean and a fixed fallback; getPartialTargets instead casts
 * the raw value. Every setter writes under the same key its getter reads, wrapping booleans with
 * BooleanUtils.getBoolean. Static counterparts take a MutableUINode and use the identical key and
 * fallback, so instance and static reads of one node agree.
 */
package oracle.cabo.ui.beans.form;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class LovInputBean extends TextInputBean
{
  public LovInputBean()
  {
    // Passes the fixed "lovInput" string to the protected constructor, which forwards it to
    // TextInputBean.
    this(false, "lovInput");
  }

  final public String getDestination()
  {
    return resolveString(getAttributeValue(UIConstants.DESTINATION_ATTR));
  }

  final public void setDestination(String value)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, value);
  }

  final public String getOnLovInit()
  {
    return resolveString(getAttributeValue(UIConstants.ON_LOV_INIT_ATTR));
  }

  final public void setOnLovInit(String value)
  {
    setAttributeValue(UIConstants.ON_LOV_INIT_ATTR, value);
  }

  final public String getOnLovValidate()
  {
    return resolveString(getAttributeValue(UIConstants.ON_LOV_VALIDATE_ATTR));
  }

  final public void setOnLovValidate(String value)
  {
    setAttributeValue(UIConstants.ON_LOV_VALIDATE_ATTR, value);
  }

  final public String getOnLovSelect()
  {
    return resolveString(getAttributeValue(UIConstants.ON_LOV_SELECT_ATTR));
  }

  final public void setOnLovSelect(String value)
  {
    setAttributeValue(UIConstants.ON_LOV_SELECT_ATTR, value);
  }

  final public boolean isShowWindow()
  {
    // True is the fallback here, so the flag reads as on until a value is stored. Every other
    // boolean getter in this class falls back to false.
    return resolveBoolean(getAttributeValue(UIConstants.SHOW_WINDOW_ATTR),
                          true);
  }

  final public void setShowWindow(boolean value)
  {
    // Stores a Boolean object, so after setShowWindow(false) isShowWindow resolves that stored
    // value rather than working from an absent attribute.
    setAttributeValue(UIConstants.SHOW_WINDOW_ATTR,
                      BooleanUtils.getBoolean(value));
  }

  final public boolean isUnvalidated()
  {
    // False fallback: the input counts as validated unless this flag has been stored as true.
    return resolveBoolean(getAttributeValue(UIConstants.UNVALIDATED_ATTR),
                          false);
  }

  final public void setUnvalidated(boolean value)
  {
    setAttributeValue(UIConstants.UNVALIDATED_ATTR,
                      BooleanUtils.getBoolean(value));
  }

  final public boolean isValidateBlanks()
  {
    return resolveBoolean(getAttributeValue(UIConstants.VALIDATE_BLANKS_ATTR),
                          false);
  }

  final public void setValidateBlanks(boolean value)
  {
    setAttributeValue(UIConstants.VALIDATE_BLANKS_ATTR,
                      BooleanUtils.getBoolean(value));
  }

  final public String getPartialRenderMode()
  {
    // Passes "none" as the fallback, the only string getter here with a non-null default. The
    // static getPartialRenderMode passes the same string, and the two must stay in step.
    return resolveString
      (getAttributeValue(UIConstants.PARTIAL_RENDER_MODE_ATTR),
       "none");
  }

  final public void setPartialRenderMode(String value)
  {
    setAttributeValue(UIConstants.PARTIAL_RENDER_MODE_ATTR, value);
  }

  final public String [] getPartialTargets()
  {
    // There is no resolve step: the raw attribute is cast, so it must hold a String[] or null. Any
    // other stored type, such as a bound value, makes this cast throw ClassCastException.
    return (String [])getAttributeValue(UIConstants.PARTIAL_TARGETS_ATTR);
  }

  final public void setPartialTargets(String [] value)
  {
    setAttributeValue(UIConstants.PARTIAL_TARGETS_ATTR, value);
  }

  final public boolean isFormSubmitted()
  {
    return resolveBoolean(getAttributeValue(UIConstants.FORM_SUBMITTED_ATTR),
                          false);
  }

  final public void setFormSubmitted(boolean value)
  {
    setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR,
                      BooleanUtils.getBoolean(value));
  }

  final public boolean isSubmitPrepare()
  {
    // False fallback, like formSubmitted above.
    return resolveBoolean(getAttributeValue(UIConstants.SUBMIT_PREPARE_ATTR),
                          false);
  }

  final public void setSubmitPrepare(boolean value)
  {
    setAttributeValue(UIConstants.SUBMIT_PREPARE_ATTR,
                      BooleanUtils.getBoolean(value));
  }

  final public String getSearchDesc()
  {
    return resolveString(getAttributeValue(UIConstants.SEARCH_DESC_ATTR));
  }

  final public void setSearchDesc(String value)
  {
    setAttributeValue(UIConstants.SEARCH_DESC_ATTR, value);
  }

  /**
   * Writes a BundleBoundValue under SEARCH_DESC_ATTR, replacing any literal set by setSearchDesc,
   * and the reverse is also true. In either case getSearchDesc hands the stored object to
   * resolveString.
   */
  final public void setTranslatableSearchDesc(String bundleName, String bundleKey)
  {
    BundleBoundValue value = new BundleBoundValue(bundleName, bundleKey);
    setAttributeValue(UIConstants.SEARCH_DESC_ATTR, value);
  }

  // Static accessors

  static public String getDestination(MutableUINode node)
  {
    // Static reads call the node's two-argument getAttributeValue with null as its first argument,
    // whereas the instance methods use the one-argument form the bean inherits.
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.DESTINATION_ATTR));
  }

  static public void setDestination(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, value);
  }

  static public String getOnLovInit(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.ON_LOV_INIT_ATTR));
  }

  static public void setOnLovInit(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.ON_LOV_INIT_ATTR, value);
  }

  static public String getOnLovValidate(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.ON_LOV_VALIDATE_ATTR));
  }

  static public void setOnLovValidate(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.ON_LOV_VALIDATE_ATTR, value);
  }

  static public String getOnLovSelect(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.ON_LOV_SELECT_ATTR));
  }

  static public void setOnLovSelect(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.ON_LOV_SELECT_ATTR, value);
  }

  static public boolean isShowWindow(MutableUINode node)
  {
    // Keeps the same true fallback as the instance isShowWindow. Changing one without the other
    // would make static and instance reads disagree on a node where the flag is unset.
    return resolveBoolean(node.getAttributeValue(null,
                                                 UIConstants.SHOW_WINDOW_ATTR),
                          true);
  }

  static public void setShowWindow(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.SHOW_WINDOW_ATTR,
                           BooleanUtils.getBoolean(value));
  }

  static public boolean isUnvalidated(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null,
                                                 UIConstants.UNVALIDATED_ATTR),
                          false);
  }

  static public void setUnvalidated(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.UNVALIDATED_ATTR,
                           BooleanUtils.getBoolean(value));
  }

  static public boolean isValidateBlanks(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null,
                                                 UIConstants.VALIDATE_BLANKS_ATTR),
                          false);
  }

  static public void setValidateBlanks(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.VALIDATE_BLANKS_ATTR,
                           BooleanUtils.getBoolean(value));
  }

  static public String getPartialRenderMode(MutableUINode node)
  {
    // Same "none" fallback as the instance getter.
    return resolveString
      (node.getAttributeValue(null,
                                   UIConstants.PARTIAL_RENDER_MODE_ATTR),
       "none");
  }

  static public void setPartialRenderMode(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.PARTIAL_RENDER_MODE_ATTR, value);
  }

  static public String [] getPartialTargets(MutableUINode node)
  {
    // Same cast rule as the instance getter: only a String[] or null may be stored under
    // PARTIAL_TARGETS_ATTR.
    return (String [])
      node.getAttributeValue(null,
                                  UIConstants.PARTIAL_TARGETS_ATTR);
  }

  static public void setPartialTargets(MutableUINode node, String [] value)
  {
    node.setAttributeValue(UIConstants.PARTIAL_TARGETS_ATTR, value);
  }

  static public boolean isFormSubmitted(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null,
                                                 UIConstants.FORM_SUBMITTED_ATTR),
                          false);
  }

  static public void setFormSubmitted(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.FORM_SUBMITTED_ATTR,
                           BooleanUtils.getBoolean(value));
  }

  static public boolean isSubmitPrepare(MutableUINode node)
  {
    return resolveBoolean(node.getAttributeValue(null,
                                                 UIConstants.SUBMIT_PREPARE_ATTR),
                          false);
  }

  static public void setSubmitPrepare(MutableUINode node, boolean value)
  {
    node.setAttributeValue(UIConstants.SUBMIT_PREPARE_ATTR,
                           BooleanUtils.getBoolean(value));
  }

  static public String getSearchDesc(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.SEARCH_DESC_ATTR));
  }

  static public void setSearchDesc(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.SEARCH_DESC_ATTR, value);
  }

  static public void setTranslatableSearchDesc(MutableUINode node, String bundleName, String bundleKey)
  {
    // Builds a new BundleBoundValue on every call, passing bundleName and bundleKey straight to
    // its constructor.
    BundleBoundValue value = new BundleBoundValue(bundleName, bundleKey);
    node.setAttributeValue(UIConstants.SEARCH_DESC_ATTR, value);
  }

  protected LovInputBean(boolean dummy, String name)
  {
    // The superclass receives false whatever the first argument is.
    super(false, name);
  }

}
