package oracle.cabo.ui.beans.nav;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * TabBarBean is a special variant of LinkContainerBean.
 * <p>
 * Additional control facets in this bean include a <code>selectedIndex</code> 
 * property.
 */
public class TabBarBean extends LinkContainerBean
{
  public TabBarBean()
  {
    // Fixes the type to "tabBar".
    super(false, "tabBar");
  }

  /**
   * dummy is never read. Subclasses call this to keep TabBarBean's accessors under their own type.
   */
  protected TabBarBean(boolean dummy, String type)
  {
    super(false, type);  // Make sure subclasses use the correct type!
  }

  /**
   * Our SelectedIndex Attribute. <br>
   * Indicates the locally selected link and child rendering<br>
   */
  public final int getSelectedIndex()
  {
    // Yields -1 when no index is stored. The static getSelectedIndex uses the same fallback.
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
    * Returns the <code>selectedIndex</code> bean property for the specified bean.
    */
  public static int getSelectedIndex(MutableUINode bean)
  {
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
}
