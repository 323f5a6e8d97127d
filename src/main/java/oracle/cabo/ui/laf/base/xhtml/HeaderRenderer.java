package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a header: a "div" element starting with its text as a heading
 * ("h1" for an outermost header, one level down for each header it is in,
 * down to "h6"), followed by its indexed children.  A hideShowHeader shows
 * its children only when it is disclosed, and its text links to its
 * destination, which discloses or hides them.
 */
public class HeaderRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "div".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "div";
  }

  /**
   * Starts the header and writes its heading.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.prerender(context, node);

    int depth = _getDepth(context) + 1;
    setRenderingProperty(context, _DEPTH_PROPERTY, getInteger(depth));

    Object text = getText(context, node);
    if (text == null)
      return;

    OutputMethod out = context.getOutputMethod();
    String heading = "h" + Math.min(depth, _MAX_DEPTH);
    out.startElement(heading);
    renderStyleClassAttribute(context, (depth == 1) ? _HEADER_STYLE_CLASS
                                                    : _SUB_HEADER_STYLE_CLASS);
    Object destination = _isHideShow(node)
                           ? node.getAttributeValue(context, DESTINATION_ATTR)
                           : null;
    if (destination != null)
    {
      out.startElement("a");
      renderEncodedURIAttribute(context, "href", destination);
      out.writeText(text);
      out.endElement("a");
    }
    else
    {
      out.writeText(text);
    }

    out.endElement(heading);
  }

  /**
   * Renders the indexed children, unless the header hides them.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    if (_isHideShow(node) &&
        !Boolean.TRUE.equals(node.getAttributeValue(context, DISCLOSED_ATTR)))
      return;

    super.renderContent(context, node);
  }

  /**
   * Ends the header.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    int depth = _getDepth(context) - 1;
    setRenderingProperty(context, _DEPTH_PROPERTY,
                         (depth > 0) ? getInteger(depth) : null);
    super.postrender(context, node);
  }

  // The number of headers now being rendered
  private static int _getDepth(RenderingContext context)
  {
    Object depth = getRenderingProperty(context, _DEPTH_PROPERTY);
    return (depth == null) ? 0 : ((Integer)depth).intValue();
  }

  private static boolean _isHideShow(UINode node)
  {
    return isEqualMarlinName(node, "hideShowHeader");
  }

  private static final Object _DEPTH_PROPERTY = new Object();
  private static final int _MAX_DEPTH = 6;
  private static final String _HEADER_STYLE_CLASS = "OraHeader";
  private static final String _SUB_HEADER_STYLE_CLASS = "OraHeaderSub";
}
