package oracle.cabo.ui.beans.nav;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * SubTabBarBean is a variant of the tabBar.
 */
public class SubTabBarBean extends LinkContainerBean
{
  public SubTabBarBean()
  {
    // Fixes the type to "subTabBar". Subclasses supply another type through the protected
    // constructor.
    super(false, "subTabBar");
  }

  /**
   * Our SelectedIndex Attribute. <br>
   * Indicates the locally selected link and child rendering<br>
   */
  public final int getSelectedIndex()
  {
    // Yields -1 when no index is stored, matching the static getter.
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
   * Our Orientation Attribute. <br>
   * Indicates the orientation of the bar
   */
  public final String getOrientation()
  {
    // Falls back to the literal "default" when no orientation is stored. The static getOrientation
    // repeats this literal, and the two must match.
    return BaseWebBean.resolveString(getAttributeValue(ORIENTATION_ATTR), 
                                     "default");
  }

  /**
   * @see #getOrientation()
   */
  public final void setOrientation(String type)
  {
    setAttributeValue(ORIENTATION_ATTR, type);
  }

  /**
    * Returns the <code>selectedIndex</code> bean property for the specified bean.
    */
  public static int getSelectedIndex(MutableUINode bean)
  {
    // Static form of the getter. It reads with a null first argument and keeps the same -1
    // fallback as the instance method.
    return BaseWebBean.resolveInteger(bean.getAttributeValue(null, SELECTED_INDEX_ATTR), -1);
  }

  /**
    * Sets the <code>selectedIndex</code> bean property for the specified bean
    * to the specified int value.
    */
  public static void setSelectedIndex(MutableUINode bean, int inSelectedIndex)
  {
    bean.setAttributeValue(SELECTED_INDEX_ATTR, IntegerUtils.getInteger(inSelectedIndex));
  }

  /**
    * Returns the <code>orientation</code> bean property for the specified bean.
    */
  public static String getOrientation(MutableUINode bean)
  {
    return BaseWebBean.resolveString(bean.getAttributeValue(null, ORIENTATION_ATTR), "default");
  }

  /**
    * Sets the <code>orientation</code> bean property for the specified bean
    * to the specified String value.
    */
  public static void setOrientation(MutableUINode bean, String inOrientation)
  {
    bean.setAttributeValue(ORIENTATION_ATTR, inOrientation);
  }

  /**
   * dummy is never read. It only gives this constructor a signature distinct from the public one.
   */
  protected SubTabBarBean(boolean dummy, String type)
  {
    super(false, type);  // Make sure subclasses use the correct type!
  }
}
