package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.base.BaseLafUtils;

public class QuickLinksUtils implements UIConstants
{
  private QuickLinksUtils() {}

  /**
   * Returns whatever setAncestorNodeProperty last stored, or what the rendering context holds when
   * nothing was set.
   */
  public static Object getAncestorNodeProperty(RenderingContext context)
  {
    return BaseLafUtils.getRenderingProperty(
       context,
       _QUICK_LINKS_ANCESTOR_NODE_PROPERTY);
  }

  public static void setAncestorNodeProperty(
    RenderingContext context,
    Object           grandParentRow)
  {
    BaseLafUtils.setRenderingProperty(
        context,
        _QUICK_LINKS_ANCESTOR_NODE_PROPERTY,
        grandParentRow);
  }

  /**
   * A private Object instance is the key, so no other code can collide with this property.
   */
  private static final Object _QUICK_LINKS_ANCESTOR_NODE_PROPERTY = new Object();
}
