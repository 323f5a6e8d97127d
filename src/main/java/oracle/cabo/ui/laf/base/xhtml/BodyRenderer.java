package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders the body of a page: a "body" element holding its indexed
 * children, with its onload and onunload handlers.
 */
public class BodyRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "body".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "body";
  }

  /**
   * Writes the onclick, onload and onunload handlers of the body.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderEventHandlers(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderEventHandlers(context, node);
    renderAttribute(context, node, "onload", ON_LOAD_ATTR);
    renderAttribute(context, node, "onunload", ON_UNLOAD_ATTR);
  }
}
