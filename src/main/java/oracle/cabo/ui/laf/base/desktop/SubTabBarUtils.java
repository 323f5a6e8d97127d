package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;

/**
 * Utilities for SubTabBar renderers.
 **/
public class SubTabBarUtils implements UIConstants
{
  /**
   * Retrieves the shared orientation value for the sub tab bar.
   **/
  public static Object getOrientation(
    RenderingContext context
    )
  {
    // Returns null when no layout has set an orientation or after the layout has cleared it.
    return context.getProperty(
      "http://xmlns.oracle.com/uix/ui",
      _SUB_TAB_BAR_ORIENTATION_PROPERTY);
  }

  /**
   * Specifies the orientation shared by the sub tab bar.
   * @param orientation the orientation to use. may be null.
   **/
  public static void setOrientation(
    RenderingContext context,
    Object           orientation
    )
  {
    // A null orientation clears the shared value.
    context.setProperty(
      "http://xmlns.oracle.com/uix/ui",
      _SUB_TAB_BAR_ORIENTATION_PROPERTY,
      orientation);
  }
    
  /**
   * Returns the encoded partialTargets cached for the subTabs.
   * The same value must be rendered both before and after child content.
   **/
  public static String getPartialTargets(
    RenderingContext context)
  {
    // Returns null when no subTabLayout has cached a value.
    return (String)context.getProperty(
      "http://xmlns.oracle.com/uix/ui",
      _SUB_TAB_BAR_PARTIAL_TARGETS_PROPERTY);
  }
    
  /**
   * Sets the partialTargets cached for the subTabs
   **/
  public static void setPartialTargets(
    RenderingContext context,
    String partialTargets)
  {
    context.setProperty(
      "http://xmlns.oracle.com/uix/ui",
      _SUB_TAB_BAR_PARTIAL_TARGETS_PROPERTY,
      partialTargets);
  }
  

  private SubTabBarUtils()
  {
  }

  // RenderingContext property storing any sub tab bar orientation
  private static final Object _SUB_TAB_BAR_ORIENTATION_PROPERTY = 
    new Object();

  // RenderingContext property to store the sub tab bar partialTargets
  private static final Object _SUB_TAB_BAR_PARTIAL_TARGETS_PROPERTY = 
    new Object();
  
}
