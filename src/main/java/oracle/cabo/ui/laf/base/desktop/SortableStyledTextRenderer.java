/*
 * Desktop variant of the xhtml sortable styled-text renderer that overrides only how the
 * destination is resolved.
 */
package oracle.cabo.ui.laf.base.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer that handles sortable styledText.
 **/
public class SortableStyledTextRenderer extends
  oracle.cabo.ui.laf.base.xhtml.SortableStyledTextRenderer
{
  /**
   * overridden
   **/
  @Override
  protected Object getDestination(
    RenderingContext context,
    UINode node)
  {
    // Delegates to the inherited helper, passing null as its third argument.
    return __getDestination(context, node, null);
  }
}
