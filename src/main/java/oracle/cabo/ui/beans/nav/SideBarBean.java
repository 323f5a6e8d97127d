package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BaseWebBean;
import oracle.cabo.ui.beans.MarlinBean;

/**
 * Vertically oriented tab bar.
 */
public class SideBarBean extends MarlinBean
{
  public SideBarBean()
  {
    // Fixes the node type to "sideBar". Subclasses that need another type must go through the
    // protected constructor instead.
    super("sideBar");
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
    // The static accessors accept any MutableUINode, so the filter child can be read from a node
    // that is not a SideBarBean. They use the same "filter" name as the instance methods, so both
    // views of one node agree.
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
   * The boolean is never read. It only keeps this signature apart from the public constructor, so
   * subclasses can pass their own type.
   */
  protected SideBarBean(boolean dummy, String type)
  {
    super(type);  // Make sure subclasses use the correct type!
  }
}
