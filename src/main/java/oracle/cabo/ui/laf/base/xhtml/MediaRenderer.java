/*
 * Writes an "object" element whose attributes carry the media and whose content is a link to the
 * same source. Under HTML, a browser that cannot play the object shows that link instead.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a media component: an "object" element playing its source, of
 * its content type and size, that falls back on a link to the source
 * whose text is its standbyText (or else the source).
 */
public class MediaRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "object".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "object";
  }

  /**
   * Writes the source, content type and size of the object.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);
    // The source is written URI-encoded as "data", with the same encoding used for the href of the
    // fallback link below.
    renderEncodedURIAttribute(context, "data",
                              node.getAttributeValue(context, SOURCE_ATTR));
    renderAttribute(context, node, "type", CONTENT_TYPE_ATTR);
    renderAttribute(context, node, "width", WIDTH_ATTR);
    renderAttribute(context, node, "height", HEIGHT_ATTR);
  }

  /**
   * Writes the link to the source.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object source = node.getAttributeValue(context, SOURCE_ATTR);
    // With no source, the object is still written but left empty, with no fallback link.
    if (source == null)
      return;

    Object text = node.getAttributeValue(context, STANDBY_TEXT_ATTR);
    OutputMethod out = context.getOutputMethod();
    out.startElement("a");
    renderEncodedURIAttribute(context, "href", source);
    // Example: with source "clip.mpg" and no standbyText, the link reads "clip.mpg".
    out.writeText((text == null) ? source : text);
    out.endElement("a");
  }
}
