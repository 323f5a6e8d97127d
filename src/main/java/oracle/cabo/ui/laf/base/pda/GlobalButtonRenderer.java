/*
 * Renders a global button as an inherited link, changing only the style class, which is chosen
 * from the node's state.
 */
package oracle.cabo.ui.laf.base.pda;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkRenderer;

/**
 * Renderer for <code>GlobalButton</code>, rendered as a link.
 */


public class GlobalButtonRenderer extends LinkRenderer
{
  @Override
  protected Object getStyleClass(RenderingContext arc, UINode node)
  {
    // Disabled is tested before selection, so a node that is both disabled and selected gets the
    // disabled class, and a node that is neither gets the normal class.
    if (isDisabled(arc, node))
      return _TEXT_CLASS_DISABLED;

    return
      (BaseLafRenderer.isSelected(arc, node)) ? _TEXT_CLASS_SELECTED : _TEXT_CLASS_NORMAL;
  }
  
  
  // fields
  private static final String _TEXT_CLASS_NORMAL =
    "OraGlobalButtonText";
  private static final String _TEXT_CLASS_DISABLED =
    "OraGlobalButtonTextDisabled";
  private static final String _TEXT_CLASS_SELECTED =
    "OraGlobalButtonTextSelected";
}
