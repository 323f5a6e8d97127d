/*
 * Fills the node's body with a spacer image, passing its width and height attributes to
 * renderSpacer as they are, nulls included.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders a spacer: a transparent image of its width and height.
 */
public class SpacerRenderer extends XhtmlLafRenderer
{
  /**
   * Writes the transparent image.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    renderSpacer(context,
                 node.getAttributeValue(context, WIDTH_ATTR),
                 node.getAttributeValue(context, HEIGHT_ATTR));
  }
}
