/*
 * Extends the shared cell format renderer so that desktop cells also write nowrap, width and
 * height attributes.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

public class CellFormatRenderer extends oracle.cabo.ui.laf.base.xhtml.CellFormatRenderer
{

  @Override
  protected void renderAttributes(
    RenderingContext context, 
    UINode node) throws IOException 
  {
    // Shared attributes are written first, then each extra call maps an output attribute name to
    // the node's attribute key.
    super.renderAttributes(context, node);
    renderAttribute(context, node, "nowrap", UIConstants.WRAPPING_DISABLED_ATTR);
    renderAttribute(context, node, "width", UIConstants.WIDTH_ATTR);
    renderAttribute(context, node, "height", UIConstants.HEIGHT_ATTR);
  }
}
