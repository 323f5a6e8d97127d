/*
 * Writes the page head and ensures that the shared head material (style sheet link, Common script
 * library and meta container) is written only once per rendering. It may be reached through
 * renderHead, for a document without a head node, or through a head node's renderContent. While
 * the meta container renders, a rendering property marks that a head is already open. A head node
 * nested in the meta container then drops its own head element and adds its title and children to
 * the outer one.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders the head of a page: a "head" element with the title of the page,
 * the link to the CSS style sheet of the look and feel, the common script
 * library, the meta container of the document and the indexed children.
 * A head within the meta container (such as the head that a page
 * description puts there) writes its title and children into the head
 * being written, without a "head" element of its own.
 */
public class HeadRenderer extends XhtmlLafRenderer
{
  /**
   * Rendering property under which the document renderer puts the node of
   * its meta container, which the head renders.
   */
  public static final Object META_CONTAINER_PROPERTY = "_metaContainer";

  /**
   * Writes a head element with what every page needs in its head, for a
   * document that has no head node.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderHead(
    RenderingContext context
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement("head");
    renderHeadContent(context);
    out.endElement("head");
  }

  /**
   * Writes, once in a rendering, the link to the CSS style sheet of the look
   * and feel, the script library of the page and the meta container of the
   * document.
   * @exception IOException if an I/O error occurs during rendering
   */
  public static void renderHeadContent(
    RenderingContext context
    ) throws IOException
  {
    // Runs first, so when a head inside the meta container calls back here, the call returns at
    // once instead of rendering the meta container again.
    if (isPreviouslyRendered(context, _HEAD_CONTENT_KEY))
      return;

    // The style sheet link comes before any script library.
    StyleSheetRenderer.renderStyleSheetLink(context);

    // The Common library is requested only when the agent supports scripting.
    if (supportsScripting(context))
      XhtmlLafUtils.addLib(context, _COMMON_LIBRARY);

    UINode metaContainer = (UINode)getRenderingProperty(context,
                                                      META_CONTAINER_PROPERTY);
    if (metaContainer != null)
    {
      // Pushes the meta container as the named child "metaContainer", with index -1 rather than an
      // indexed position. The finally block pops both pushes in reverse order even if rendering
      // throws.
      context.pushChild(metaContainer, _META_CONTAINER_CHILD, -1);
      context.pushRenderedChild(context, metaContainer);
      // Set only while the meta container renders and cleared in finally, so heads outside it
      // still write their own head element.
      setRenderingProperty(context, _IN_HEAD_PROPERTY, Boolean.TRUE);
      try
      {
        metaContainer.render(context);
      }
      finally
      {
        setRenderingProperty(context, _IN_HEAD_PROPERTY, null);
        context.popRenderedChild(context);
        context.popChild();
      }
    }
  }

  /**
   * Returns "head", or null within the meta container, which is rendered
   * in a head already.
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return (getRenderingProperty(context, _IN_HEAD_PROPERTY) == null)
             ? "head" : null;
  }

  /**
   * Writes no attributes: the head has none.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
  }

  /**
   * Writes the title, what every page needs in its head, and the indexed
   * children.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The title is written first in the head, before the style sheet and scripts.
    Object title = node.getAttributeValue(context, TITLE_ATTR);
    if (title != null)
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("title");
      out.writeText(title);
      out.endElement("title");
    }

    // Also called from renderHead; the once-only check means only the first caller writes
    // anything.
    renderHeadContent(context);
    // The indexed children come after the shared head content.
    super.renderContent(context, node);
  }

  /**
   * Fresh Object keys that no other code can build, so they cannot clash with other rendering
   * properties.
   */
  private static final Object _HEAD_CONTENT_KEY = new Object();
  private static final Object _IN_HEAD_PROPERTY = new Object();
  private static final String _COMMON_LIBRARY = "Common";
  private static final String _META_CONTAINER_CHILD = "metaContainer";
}
