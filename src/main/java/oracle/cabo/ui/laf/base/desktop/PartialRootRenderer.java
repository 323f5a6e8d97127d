/*
 * Writes a partialRoot in one of two ways, decided when rendering begins. When
 * PartialRootRenderUtils reports it as embedded, only the shared BodyRenderer draws it. Otherwise
 * the DocumentRenderer superclass drives the rendering, and renderContent writes the head before
 * the body. One BodyRenderer instance serves both paths.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.laf.base.xhtml.BodyRenderer;
import oracle.cabo.ui.laf.base.xhtml.HeadRenderer;
import oracle.cabo.ui.laf.base.xhtml.PartialRootRenderUtils;

/**
 * Renders a partialRoot, which bounds the part of a page that a partial
 * page rendering pass updates.  Inside a document it is the body of the
 * page; as the root of the page it is the document too: the "html" element,
 * the head with the style sheet and the scripts, and itself as the body.
 */
public class PartialRootRenderer extends DocumentRenderer
{
  /**
   * Renders the partialRoot as the body, or as the document holding it if
   * the partialRoot is the root of the page.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // When embedded, the document wrapper and the head are skipped, so the node contributes only
    // its body.
    if (PartialRootRenderUtils.isEmbedded(context))
      _BODY_RENDERER.render(context, node);
    else
      super.render(context, node);
  }

  /**
   * Writes the head, then the partialRoot as the body.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The head goes first so that it precedes the body inside the document element.
    HeadRenderer.renderHead(context);
    _BODY_RENDERER.render(context, node);
  }

  /**
   * Shared by every call and every thread; the renderer keeps no state of its own.
   */
  private static final BodyRenderer _BODY_RENDERER = new BodyRenderer();
}
