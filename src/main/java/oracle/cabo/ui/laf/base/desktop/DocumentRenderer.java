package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import java.util.Locale;

import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RoledRenderer;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.HeadRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;

/**
 * Renders a document: the "html" element of the page, of the language and
 * reading direction of the locale, holding a head (its head child, or else
 * one with what every page needs: the link to the style sheet of the look
 * and feel and the scripts) and its other children, in a "body" element
 * unless one of them is the body.  The document's metaContainer child is
 * rendered in the head.  Its nodes play the document role, so that a page
 * whose root it renders gets no second document around it.
 */
public class DocumentRenderer extends HtmlLafRenderer implements RoledRenderer
{
  /**
   * Returns the document role.
   */
  public NodeRole getNodeRole(
    RenderingContext context,
    UINode           node)
  {
    return XhtmlLafConstants.DOCUMENT_ROLE;
  }

  /**
   * Returns "html".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "html";
  }

  /**
   * Writes the language and the reading direction of the page.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    Locale locale = context.getLocaleContext().getTranslationLocale();
    if ((locale != null) && (locale.getLanguage().length() > 0))
      out.writeAttribute("lang", locale.getLanguage());
    if (isRightToLeft(context))
      out.writeAttribute("dir", "rtl");
  }

  /**
   * Writes the head, then the other children in the body.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    setRenderingProperty(context, HeadRenderer.META_CONTAINER_PROPERTY,
                         node.getNamedChild(context, _META_CONTAINER_CHILD));

    int head = -1;
    boolean hasBody = false;
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      UINode child = node.getIndexedChild(context, i);
      if (child == null)
        continue;

      String name = child.getLocalName();
      if (_HEAD.equals(name))
        head = i;
      else if (_BODY.equals(name) || _PARTIAL_ROOT.equals(name))
        hasBody = true;
    }

    if (head < 0)
      HeadRenderer.renderHead(context);

    if (hasBody)
    {
      super.renderContent(context, node);
    }
    else
    {
      // The head child goes before the body, and is not rendered again in it
      if (head >= 0)
      {
        renderIndexedChild(context, node, head);
        context.setLocalProperty(_HEAD_INDEX_LOCAL_KEY, head);
      }

      OutputMethod out = context.getOutputMethod();
      out.startElement(_BODY);
      super.renderContent(context, node);
      out.endElement(_BODY);
    }

    setRenderingProperty(context, HeadRenderer.META_CONTAINER_PROPERTY, null);
  }

  /**
   * Renders the indexed child, unless it is the head child that was
   * rendered before the generated body.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderIndexedChild(
    RenderingContext context,
    UINode           node,
    int              index
    ) throws IOException
  {
    if (!Integer.valueOf(index).equals(
           context.getLocalProperty(0, _HEAD_INDEX_LOCAL_KEY, null)))
      super.renderIndexedChild(context, node, index);
  }

  private static final Object _HEAD_INDEX_LOCAL_KEY = new Object();
  private static final String _META_CONTAINER_CHILD = "metaContainer";
  private static final String _HEAD = "head";
  private static final String _BODY = "body";
  private static final String _PARTIAL_ROOT = "partialRoot";
}
