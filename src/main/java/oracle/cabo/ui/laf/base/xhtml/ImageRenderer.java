/*
 * Writes an img element, wrapped in an anchor when the node has a destination or an onclick
 * script. The id goes on the anchor when there is one and on the image otherwise, so it is written
 * once. render reads the source, text, long description and destination only through the protected
 * getters, so subclasses change those values by overriding them.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders an image: an "img" element with its source, size, border,
 * alignment and text (as its alternative text and tooltip), inside an "a"
 * element if it has a destination or an onclick handler.
 */
public class ImageRenderer extends XhtmlLafRenderer
{
  /**
   * Writes the image, in a link if it has one.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Client action dependencies are written before any markup of the image.
    renderClientActionDependencies(context, node);
    OutputMethod out = context.getOutputMethod();
    Object destination = getDestinationAttr(context, node);
    Object onClick = getOnClick(context, node);
    // Either value makes the image a link, and getOnClick already includes the primary client
    // action script.
    boolean isLink = (destination != null) || (onClick != null);

    if (isLink)
    {
      out.startElement("a");
      // The anchor takes the id here, and the img below skips it.
      renderID(context, node);
      renderEncodedURIAttribute(context, "href", destination);
      renderAttribute(context, "onclick", onClick);
      renderAttribute(context, "onfocus", getOnFocus(context, node));
      renderAttribute(context, "target",
                      node.getAttributeValue(context, TARGET_FRAME_ATTR));
      renderAttribute(context, "accesskey",
                      node.getAttributeValue(context, ACCESS_KEY_ATTR));
    }

    out.startElement("img");
    if (!isLink)
      renderID(context, node);
    Object source = getSource(context, node);
    // The src attribute is written only for a non-null source.
    if (source != null)
      out.writeURIAttribute("src", source);
    // The text, which falls back to the short description in getText, serves as both the alt text
    // and the tooltip.
    renderAltAndTooltipForImage(context, getText(context, node));
    renderEncodedURIAttribute(context, "longdesc", getLongDesc(context, node));
    renderAttribute(context, "width", node.getAttributeValue(context, WIDTH_ATTR));
    renderAttribute(context, "height",
                    node.getAttributeValue(context, HEIGHT_ATTR));
    Object border = node.getAttributeValue(context, BORDER_WIDTH_ATTR);
    // Inside a link a missing borderWidth becomes ZERO. An explicit value always wins, and outside
    // a link the value is passed on as the attribute holds it.
    renderAttribute(context, "border", ((border == null) && isLink) ? ZERO : border);
    renderAttribute(context, "align", node.getAttributeValue(context, H_ALIGN_ATTR));
    renderStyleAttrs(context, node);
    out.endElement("img");

    if (isLink)
      out.endElement("a");
  }

  /**
   * Returns the onclick handler: the onClick attribute followed by the
   * script of the primary client action.
   */
  @Override
  protected Object getOnClick(
    RenderingContext context,
    UINode           node)
  {
    // Because render calls this override, its isLink test also sees the primary client action, not
    // just the onClick attribute.
    return getChainedClientActionScript(context, node,
                                        super.getOnClick(context, node),
                                        Boolean.FALSE);
  }

  /**
   * Returns the URI of the image: its source attribute.
   */
  protected Object getSource(
    RenderingContext context,
    UINode           node)
  {
    return node.getAttributeValue(context, SOURCE_ATTR);
  }

  /**
   * Returns the text of the image: its text attribute, else its short
   * description.
   */
  @Override
  protected Object getText(
    RenderingContext context,
    UINode           node)
  {
    Object text = super.getText(context, node);
    // An empty-string text is non-null, so it wins over the short description.
    return (text != null) ? text : getShortDesc(context, node);
  }

  /**
   * Returns the URI of the long description of the image: its
   * longDescURL attribute.
   */
  protected Object getLongDesc(
    RenderingContext context,
    UINode           node)
  {
    return node.getAttributeValue(context, LONG_DESC_URL_ATTR);
  }

  /**
   * Returns the destination the image links to: its destination attribute.
   */
  protected Object getDestinationAttr(
    RenderingContext context,
    UINode           node)
  {
    return node.getAttributeValue(context, DESTINATION_ATTR);
  }
}
