package oracle.cabo.ui.beans.nav;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;

/**
 * A "breadCrumbs" component.  This component is
 * designed to navigate users through different levels of an
 * application.
 */
public class BreadCrumbsBean extends LinkContainerBean
{
  public BreadCrumbsBean()
  {
    this(false, "breadCrumbs");
  }
  
  //
  // Instance methods
  //
  /**
   * @return The orientation (for spacing) between child components:
   *         "horizontal" or "vertical"
   */  
  public final String getOrientation()
  {
    // An unset orientation reads as "horizontal". The static getter repeats this fallback, so a
    // change must be made in both places.
    return resolveString(getAttributeValue(UIConstants.ORIENTATION_ATTR), "horizontal");
  }

  /**
   * Sets the orientation (for spacing) between child components.
   */  
  public final void setOrientation(String orientation)
  {
    // The value is stored as given. Nothing here restricts it to "horizontal" or "vertical".
    setAttributeValue(UIConstants.ORIENTATION_ATTR, orientation);
  }
  
  //
  // Static methods
  //    

  /**
   * @return The orientation (for spacing) between child components:
   *         "horizontal" or "vertical"
   */  
  public static String getOrientation(MutableUINode node)
  {
    return resolveString(node.getAttributeValue(null, UIConstants.ORIENTATION_ATTR), "horizontal");
  }

  /**
   * Sets the orientation (for spacing) between child components.
   */  
  public static void setOrientation(MutableUINode node, String orientation)
  {
    node.setAttributeValue(UIConstants.ORIENTATION_ATTR, orientation);
  }

  //
  // Protected methods
  //
  protected BreadCrumbsBean(
    boolean immutable, String type)
  {
    super(false, type);
  }
}
