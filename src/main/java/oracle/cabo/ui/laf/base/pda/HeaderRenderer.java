package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renders a header on PDAs: a "div" element starting with a heading ("h1"
 * for an outermost header, one level down for each header it is in) that
 * holds the icon of its message type, or else the icon it names, and its
 * text; then its indexed children.  A hide-show header shows its children
 * only when it is disclosed, and its text links to its destination.
 */
public class HeaderRenderer extends XhtmlLafRenderer
{
  /**
   * Creates the renderer.
   */
  public HeaderRenderer()
  {
  }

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

    Object depthValue = getRenderingProperty(context, _DEPTH_PROPERTY);
    int depth = (depthValue == null) ? 0 : ((Integer)depthValue).intValue();
    setRenderingProperty(context, _DEPTH_PROPERTY, getInteger(depth + 1));

    OutputMethod out = context.getOutputMethod();
    String heading = "h" + Math.min(depth + 1, _MAX_HEADING);
    out.startElement(heading);
    renderStyleClassAttribute(context, _STYLE_CLASSES[Math.min(depth, 2)]);

    Object messageType = node.getAttributeValue(context, MESSAGE_TYPE_ATTR);
    Object iconURI = getIconURI(context, node,
                                (messageType == null)
                                  ? null
                                  : messageType.toString());
    if (iconURI == null)
      iconURI = node.getAttributeValue(context, ICON_ATTR);

    if (iconURI != null)
    {
      out.startElement("img");
      renderEncodedURIAttribute(context, "src", iconURI);
      renderAltAndTooltipForImage(context, "");
      out.endElement("img");
    }

    Object text = getText(context, node);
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
   * Renders the indexed children, unless the header is a hide-show header
   * that is not disclosed.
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
    Object depthValue = getRenderingProperty(context, _DEPTH_PROPERTY);
    int depth = (depthValue == null) ? 0 : ((Integer)depthValue).intValue();
    setRenderingProperty(context, _DEPTH_PROPERTY,
                         (depth > 1) ? getInteger(depth - 1) : null);

    super.postrender(context, node);
  }

  /**
   * Returns the URI of the icon of the message type of the header, or null
   * for none; this one returns null.
   * @param iconName the message type: "error", "warning", "info",
   *   "confirmation", "none" or null
   */
  protected Object getIconURI(
    RenderingContext context,
    UINode           node,
    String           iconName)
  {
    return null;
  }

  private static boolean _isHideShow(UINode node)
  {
    return isEqualMarlinName(node, "hideShowHeader");
  }

  // The number of headers now being rendered
  private static final Object _DEPTH_PROPERTY = new Object();
  private static final int _MAX_HEADING = 6;

  // By depth, the last for all deeper headers
  private static final String[] _STYLE_CLASSES =
  {
    "OraHeader", "OraHeaderSub", "OraHeaderSubSub"
  };
}
