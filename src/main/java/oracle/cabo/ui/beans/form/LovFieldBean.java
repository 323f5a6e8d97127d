/*
 * Adds destination and search-description attributes to a text input, keeping both in the
 * attribute store inherited from TextInputBean under UIConstants keys. Getters run the stored
 * value through resolveString, and setters store it unchanged. The search description can hold
 * either a literal string or a BundleBoundValue made from a bundle name and key. Static versions
 * apply the same reads and writes to any MutableUINode.
 */
package oracle.cabo.ui.beans.form;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.bind.BundleBoundValue;

public class LovFieldBean extends TextInputBean
{
  public LovFieldBean()
  {
    // Only the fixed "lovField" string reaches the superclass constructor. The one-argument
    // constructor passes its name to setName instead.
    this(false, "lovField");
  }

  public LovFieldBean(String name)
  {
    this();
    setName(name);
  }

  final public String getDestination()
  {
    return resolveString(getAttributeValue(UIConstants.DESTINATION_ATTR));
  }

  final public void setDestination(String value)
  {
    setAttributeValue(UIConstants.DESTINATION_ATTR, value);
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
   * Shares SEARCH_DESC_ATTR with setSearchDesc, so whichever of the two runs last decides what
   * getSearchDesc resolves.
   */
  final public void setTranslatableSearchDesc(String bundleName, String bundleKey)
  {
    BundleBoundValue value = new BundleBoundValue(bundleName, bundleKey);
    setAttributeValue(UIConstants.SEARCH_DESC_ATTR, value);
  }

  // Static Accessors
  static public String getDestination(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null,
                                                UIConstants.DESTINATION_ATTR));
  }

  static public void setDestination(MutableUINode node, String value)
  {
    node.setAttributeValue(UIConstants.DESTINATION_ATTR, value);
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
    BundleBoundValue value = new BundleBoundValue(bundleName, bundleKey);
    node.setAttributeValue(UIConstants.SEARCH_DESC_ATTR, value);
  }

  protected LovFieldBean(boolean dummy, String name)
  {
    // The superclass receives false whatever the first argument is.
    super(false, name);
  }

}
