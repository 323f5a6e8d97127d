/*
 * Writes the page's body element and adds the onload and onunload handlers after the base event
 * handlers. On a normal pass the children render as usual. In a partial page pass the body becomes
 * a partial root, and its children render through a PartialRenderingContext, which picks out the
 * partial targets.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageRendererUtils;
import oracle.cabo.ui.partial.PartialPageUtils;
import oracle.cabo.ui.partial.PartialRenderingContext;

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

  /**
   * Renders the children; in a partial page pass, only the partial targets
   * among them.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Outside a partial pass nothing is pushed, so the children render with the plain context and
    // no partial root.
    if (!PartialPageRendererUtils.isPartialRenderingPass(context))
    {
      super.renderContent(context, node);
      return;
    }

    PartialPageContext pageContext =
      PartialPageUtils.getPartialPageContext(context);
    // The push and pop bracket the children's rendering, so the partial root is current only while
    // they render; the pop has to come after the render and match this push.
    pageContext.pushPartialRoot(context);
    super.renderContent(new PartialRenderingContext(context), node);
    pageContext.popPartialRoot(context);
  }
}
