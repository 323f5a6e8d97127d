/*
 * Keeps a header's text and selected index as attributes of a link container. The text holds
 * either a plain string or a BundleBoundValue, whichever setter ran last. The index is stored as
 * an object and read back with -1 as the fallback. Static methods offer the same reads and writes
 * on any MutableUINode under the same keys.
 */
package oracle.cabo.ui.beans.nav;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.bind.BundleBoundValue;

/**
 * A "globalHeader" component.  This component is
 * designed to take on the standard actions found in
 * application headers.
 */
public class GlobalHeaderBean extends LinkContainerBean
{
  public GlobalHeaderBean()
  {
    this(false, "globalHeader");
  }
  
  public GlobalHeaderBean(String text)
  {
    // Runs the default constructor so the type is "globalHeader" before the text is stored.
    this();
    setText(text);
  }
  
  //
  // Instance methods
  //

  public final String getText()
  {
    return resolveString(getAttributeValue(UIConstants.TEXT_ATTR));
  }
  
  public final void setText(String text)
  {
    setAttributeValue(UIConstants.TEXT_ATTR, text);
  }
  
  public final void setTranslatableText(String key, String bundleName)
  {
    setAttributeValue(UIConstants.TEXT_ATTR,
                        new BundleBoundValue(key, bundleName));
  }
  
  public final int getSelectedIndex()
  {
    // When no index has been set, resolveInteger gets -1 as its fallback. After
    // setSelectedIndex(2), the stored Integer 2 is returned instead.
    return resolveInteger(getAttributeValue(
                            UIConstants.SELECTED_INDEX_ATTR), -1);
  }
  
  public final void setSelectedIndex(int selectedIndex)
  {
    setAttributeValue(
      UIConstants.SELECTED_INDEX_ATTR, IntegerUtils.getInteger(selectedIndex));
  }
  
  //
  // Static methods
  //  
  
  public static String getText(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.TEXT_ATTR));
  }
  
  public static void setText(MutableUINode node, String text)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR, text);
  }
  
  public static void setTranslatableText(
    MutableUINode node, String key, String bundleName)
  {
    node.setAttributeValue(UIConstants.TEXT_ATTR,
                           new BundleBoundValue(key, bundleName));
  }
  
  public static int getSelectedIndex(MutableUINode node)
  {
    // Uses the same -1 fallback as the instance getter, so both paths agree on an unset node.
    return resolveInteger(node.getAttributeValue(null,
                            UIConstants.SELECTED_INDEX_ATTR), -1);
  }
  
  public static void setSelectedIndex(MutableUINode node, int selectedIndex)
  {
    node.setAttributeValue(
      UIConstants.SELECTED_INDEX_ATTR, IntegerUtils.getInteger(selectedIndex));
  }

  //
  // Protected methods
  //
  protected GlobalHeaderBean(
    boolean immutable, String type)
  {
    super(false, type);
  }
}
