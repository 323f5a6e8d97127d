/*
 * Tracks how deeply headers nest through a rendering property. prerender raises the depth before
 * writing the heading and postrender lowers it, so nested headers pick their heading level and
 * style class from that depth. The two calls must pair up, or every later header is off by the
 * difference. Subclasses change whether a heading appears, its style class and its icon through
 * the protected hooks. For a hideShowHeader the heading text becomes a link, and the children are
 * skipped unless the header is disclosed.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.desktop.QuickLinksUtils;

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
    // The quick-links anchor is written ahead of the superclass prerender, using the same text as
    // the heading.
    QuickLinksUtils.renderHeaderAnchor(context, getText(context, node));
    super.prerender(context, node);

    // Depth is raised even when no heading is written, so children still render one level deeper
    // and postrender's decrement stays balanced.
    int depth = _getDepth(context) + 1;
    setRenderingProperty(context, _DEPTH_PROPERTY, getInteger(depth));

    Object text = getText(context, node);
    // Returning here keeps the depth set above, which postrender undoes.
    if (!isHeadingRendered(context, node, text))
      return;

    OutputMethod out = context.getOutputMethod();
    // Levels beyond six are clamped, so a header nested seven deep still uses h6, as HTML has no
    // h7.
    String heading = "h" + Math.min(depth, _MAX_DEPTH);
    out.startElement(heading);
    // The style class uses the unclamped depth: 1 gives OraHeader, and anything deeper gives
    // OraHeaderSub.
    renderStyleClassAttribute(context, getHeadingStyleClass(depth));
    renderHeadingIcon(context, node);

    // Only a hideShowHeader reads its destination; other headers never link their text.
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
    else if (text != null)
    {
      out.writeText(text);
    }

    out.endElement(heading);
  }

  /**
   * Returns true if the header has a heading: this one has one only when
   * it has text.
   */
  protected boolean isHeadingRendered(
    RenderingContext context,
    UINode           node,
    Object           text)
  {
    return text != null;
  }

  /**
   * Returns the style class of the heading of a header at the depth (1 for
   * an outermost header): "OraHeader", or "OraHeaderSub" for those within.
   */
  protected String getHeadingStyleClass(int depth)
  {
    return (depth == 1) ? _HEADER_STYLE_CLASS : _SUB_HEADER_STYLE_CLASS;
  }

  /**
   * Renders the icon at the start of the heading; this one renders none.
   * @exception IOException if an I/O error occurs during rendering
   */
  protected void renderHeadingIcon(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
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
    // Anything but Boolean.TRUE counts as not disclosed, including null or the string "true", so a
    // hideShowHeader hides its children by default.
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
    // Undoes the increment from prerender. At zero the property is cleared instead of holding 0,
    // which _getDepth reads back as 0 anyway.
    int depth = _getDepth(context) - 1;
    setRenderingProperty(context, _DEPTH_PROPERTY,
                         (depth > 0) ? getInteger(depth) : null);
    // The superclass postrender runs only after the depth is restored.
    super.postrender(context, node);
  }

  // The number of headers now being rendered
  private static int _getDepth(RenderingContext context)
  {
    Object depth = getRenderingProperty(context, _DEPTH_PROPERTY);
    // A missing property means no header is open, so depth is 0 and the first header gets depth 1
    // and h1.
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
