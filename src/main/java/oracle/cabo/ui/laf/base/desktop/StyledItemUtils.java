package oracle.cabo.ui.laf.base.desktop;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Utils for storing and retrieval of data for styledItem & its children
 */
public class StyledItemUtils implements UIConstants
{
  /**
   * A private identity key, so only this class can read or replace the stored flag.
   */
  private static final Object _STYLED_ITEM_SELECTED_PROPERTY
    = new Object();


  private StyledItemUtils()
  {
    // This class is not meant to be instantiated
  }

  /**
   * A TRUE selected attribute wins; otherwise the flag stored on the context decides. Null or
   * non-Boolean values count as not selected.
   */
  public static boolean isSelected(
    RenderingContext context,
    UINode           node)
  {
    boolean selected =
      Boolean.TRUE.equals(node.getAttributeValue(context, SELECTED_ATTR));
    if (!selected)
    {
      // fall back to the selection state stored on the context
      selected =
        Boolean.TRUE.equals(
          context.getProperty("http://xmlns.oracle.com/uix/ui",
                              _STYLED_ITEM_SELECTED_PROPERTY));
    }

    return selected;
  }

  /**
   * The flag stays on the context for every later isSelected call until it is set again.
   */
  public static void setSelected(
    RenderingContext context,
    boolean          selected)
  {
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        _STYLED_ITEM_SELECTED_PROPERTY,
                        BooleanUtils.getBoolean(selected));
  }

}
