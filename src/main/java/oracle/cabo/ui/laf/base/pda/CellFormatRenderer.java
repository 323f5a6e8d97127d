/*
 * Adds sizing and wrapping attributes to the xhtml cell format renderer's output. The node's width
 * and height are always written, and nowrap only when the agent supports disabling wrapping.
 */
package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

public class CellFormatRenderer
    extends oracle.cabo.ui.laf.base.xhtml.CellFormatRenderer
{
  @Override
  protected void renderAttributes(RenderingContext context, UINode node)
    throws IOException
  {
    // Inherited attributes are written first, and the three below are appended after them.
    super.renderAttributes(context, node);
    
    renderAttribute(context, node, "width", UIConstants.WIDTH_ATTR);
    renderAttribute(context, node, "height", UIConstants.HEIGHT_ATTR);
    if(XhtmlLafRenderer.supportsWrappingDisabled(context))
    {
      // only agents that support it get the nowrap attribute
      renderAttribute(context, node, "nowrap", UIConstants.WRAPPING_DISABLED_ATTR);
    }
  }
}
