/*
 * Keeps two rendering properties keyed by private objects. One is a selected flag that a container
 * sets and restores around each link. The other is a nesting counter for leaving out default style
 * classes, whose start and end calls must stay balanced. Storing null instead of FALSE or zero
 * removes a property, so an absent property reads as not selected and as depth 0.
 */
package oracle.cabo.ui.laf.base.xhtml;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * State that containers of links set for the links they render: whether
 * those links are selected, and whether they leave out their default style
 * class so that the container's style shows.
 */
public class LinkUtils
{
  /**
   * Returns true if the links now rendered are marked selected.
   */
  public static boolean isSelected(RenderingContext context)
  {
    // Only Boolean.TRUE counts as selected; null reads as false.
    return Boolean.TRUE.equals(
             BaseLafUtils.getRenderingProperty(context, _SELECTED_PROPERTY));
  }

  /**
   * Marks the links rendered next as selected or not.
   */
  public static void setSelected(
    RenderingContext context,
    boolean          selected)
  {
    BaseLafUtils.setRenderingProperty(context, _SELECTED_PROPERTY,
                                      selected ? Boolean.TRUE : null);
  }

  /**
   * Makes the links rendered until the matching
   * endDefaultStyleClassDisabled() leave out their default style class;
   * calls nest.
   */
  public static void startDefaultStyleClassDisabled(RenderingContext context)
  {
    // Each start adds one to the stored depth, so two nested starts leave 2 and need two ends
    // before links get their default class back.
    BaseLafUtils.setRenderingProperty(context, _DEFAULT_DISABLED_PROPERTY,
                                      Integer.valueOf(_getDisabledDepth(context) + 1));
  }

  /**
   * Ends what the matching startDefaultStyleClassDisabled() started.
   */
  public static void endDefaultStyleClassDisabled(RenderingContext context)
  {
    int depth = _getDisabledDepth(context) - 1;
    // A depth of 0 or below stores null. An end without a matching start therefore leaves the
    // count at 0 rather than going negative.
    BaseLafUtils.setRenderingProperty(context, _DEFAULT_DISABLED_PROPERTY,
                                      (depth > 0) ? Integer.valueOf(depth) : null);
  }

  /**
   * Returns true if links now leave out their default style class.
   */
  static boolean isDefaultStyleClassDisabled(RenderingContext context)
  {
    return _getDisabledDepth(context) > 0;
  }

  private static int _getDisabledDepth(RenderingContext context)
  {
    Integer depth = (Integer)BaseLafUtils.getRenderingProperty(
                               context, _DEFAULT_DISABLED_PROPERTY);
    // A missing property counts as depth 0.
    return (depth == null) ? 0 : depth.intValue();
  }

  private LinkUtils()
  {
  }

  /**
   * Each key is a new Object compared by identity, so no other key can reach these properties.
   */
  private static final Object _SELECTED_PROPERTY = new Object();
  private static final Object _DEFAULT_DISABLED_PROPERTY = new Object();
}
