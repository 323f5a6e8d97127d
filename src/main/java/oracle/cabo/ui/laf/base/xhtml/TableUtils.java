/*
 * Holds one stateless helper that decides whether a table selection has anything to show in the
 * control bar and, only then, hands it to the given renderer; the protected constructor leaves the
 * class open to subclassing but not to direct creation.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.Renderer;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Utility methods for rendering the parts of a table around its cells,
 * such as the contents of its control bar.
 */
public class TableUtils
{
  /**
   * Renders what a table selection shows in the control bar of its table,
   * its text and its indexed children, with the renderer that lays them
   * out; a selection with neither renders nothing.
   * @param context the rendering context
   * @param selector the selection of the table, the node being rendered
   * @param renderer the renderer laying out the text and children
   */
  public static void renderControlBarSelectionContent(
    RenderingContext context,
    UINode           selector,
    Renderer         renderer
    ) throws IOException
  {
    if (selector == null)
      return;

    // A selection with no indexed children and a null text attribute would give an empty control
    // bar area, so it is skipped; text with zero children, or children with null text, still
    // renders.
    if ((selector.getIndexedChildCount(context) == 0) &&
        (selector.getAttributeValue(context, UIConstants.TEXT_ATTR) == null))
      return;

    renderer.render(context, selector);
  }

  /**
   * Protected, so that only subclasses carrying the same helpers exist.
   */
  protected TableUtils()
  {
  }
}
