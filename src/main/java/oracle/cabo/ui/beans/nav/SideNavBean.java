package oracle.cabo.ui.beans.nav;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;

/**
 * SideNavBean is a vertical navigation bar.
 * <p>
 * Additional control facets in this bean include a <code>width</code> property.
 */
public class SideNavBean extends LinkContainerBean
{
  public SideNavBean()
  {
    // Hands false and the "sideNav" type to LinkContainerBean's two-argument constructor.
    super(false, "sideNav");
  }

  /**
   * Our Filter Child. <br>
   */
  public final UINode getFilter()
  {
    return getNamedChild(null, "filter");
  }

  /**
   * @see #getFilter()
   */
  public final void setFilter(UINode child)
  {
    setNamedChild("filter", child);
  }

  /**
   * Our SelectedIndex property. <br>
   * The child which is shown as selected
   */
  public final int getSelectedIndex()
  {
    // Yields -1 when no index is stored. The static getSelectedIndex below uses the same fallback,
    // and the two must stay in step.
    return BaseWebBean.resolveInteger
      (getAttributeValue(SELECTED_INDEX_ATTR), -1);
  }

  /**
   * @see #getSelectedIndex()
   */
  public final void setSelectedIndex(int n)
  {
    setAttributeValue(SELECTED_INDEX_ATTR, IntegerUtils.getInteger(n));
  }

  /**
   * Our Width property. <br>
   */
  public final String getWidth()
  {
    return BaseWebBean.resolveString(getAttributeValue(WIDTH_ATTR));
  }

  /**
   * @see #getWidth()
   */
  public final void setWidth(String s)
  {
    setAttributeValue(WIDTH_ATTR, s);
  }

  /**
    * Returns the named child <code>Filter</code> of the specified bean.
    */
  public static UINode getFilter(MutableUINode bean)
  {
    // Uses the same "filter" child name as the instance getter. It works on any MutableUINode, not
    // only on SideNavBean instances.
    return bean.getNamedChild(null, "filter");
  }

  /**
    * Sets the named child <code>Filter</code> of the specified bean.
    */
  public static void setFilter(MutableUINode bean, UINode filter)
  {
    bean.setNamedChild("filter", filter);
  }

  /**
    * Returns the <code>selectedIndex</code> bean property for the specified 
    * bean.
    */
  public static int getSelectedIndex(MutableUINode bean)
  {
    // Reads with a null first argument, but keeps the -1 fallback of the instance getter.
    return BaseWebBean.resolveInteger
      (bean.getAttributeValue(null, SELECTED_INDEX_ATTR), -1);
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
    * Returns the <code>width</code> bean property for the specified bean.
    */
  public static String getWidth(MutableUINode bean)
  {
    return BaseWebBean.resolveString(bean.getAttributeValue(null, WIDTH_ATTR));
  }

  /**
    * Sets the <code>width</code> bean property for the specified bean to the
    * specified String value.
    */
  public static void setWidth(MutableUINode bean, String inWidth)
  {
    bean.setAttributeValue(WIDTH_ATTR, inWidth);
  }

  /**
   * dummy is never read. The constructor lets subclasses keep LinkContainerBean's setup while
   * supplying a type other than "sideNav".
   */
  protected SideNavBean(boolean dummy, String type)
  {
    super(false, type);  // Make sure subclasses use the correct type!
  }
}
