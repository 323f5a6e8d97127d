/*
 * Writes the look and feel's style sheet link at most once in a rendering. Both paths share the
 * once-only check: a node rendered through render, or a direct call to the public static
 * renderStyleSheetLink.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;

/**
 * Renders the link to the CSS style sheet made from the style sheet of the
 * look and feel, once in a page.
 */
public class StyleSheetRenderer extends XhtmlLafRenderer
{
  /**
   * Writes the "link" element to the CSS style sheet of the look and feel,
   * unless it is written already in this rendering or there is none.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderStyleSheetLink(
    RenderingContext context
    ) throws IOException
  {
    // Checked before the URI is looked up, so agents without style support, and repeated calls, do
    // no further work.
    if (!supportsStyleAttributes(context) ||
        isPreviouslyRendered(context, _STYLE_SHEET_KEY))
      return;

    String uri = BaseLafUtils.getStyleSheetURI(context);
    // A look and feel with no style sheet writes nothing.
    if (uri == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("link");
    out.writeAttribute("rel", "stylesheet");
    out.writeAttribute("type", "text/css");
    out.writeURIAttribute("href", uri);
    out.endElement("link");
  }

  /**
   * Writes the link to the style sheet.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    if (isRendered(context, node))
      renderStyleSheetLink(context);
  }

  /**
   * A private, unique object, so no other once-only check can collide with this one.
   */
  private static final Object _STYLE_SHEET_KEY = new Object();
}
