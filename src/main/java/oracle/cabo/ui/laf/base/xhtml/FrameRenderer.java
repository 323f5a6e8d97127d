/*
 * Writes an empty frame element whose attributes come from the node: the transformed name, the
 * encoded source and long description URIs, scrolling, and a fixed border.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a frame of a frame border layout: a "frame" element of its name,
 * showing its source.
 */
public class FrameRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "frame".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "frame";
  }

  /**
   * Writes the name, source, scrolling and long description of the frame.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The superclass attributes are written first, then the frame-specific ones.
    super.renderAttributes(context, node);
    OutputMethod out = context.getOutputMethod();
    // Uses the transformed name, not the raw name attribute.
    renderAttribute(context, "name", getTransformedName(context, node));
    // Source and long description go through URI encoding, while scrolling is written as the
    // attribute holds it.
    renderEncodedURIAttribute(context, "src",
                              node.getAttributeValue(context, SOURCE_ATTR));
    renderAttribute(context, node, "scrolling", SCROLLING_ATTR);
    renderEncodedURIAttribute(context, "longdesc",
                              node.getAttributeValue(context,
                                                     LONG_DESC_URL_ATTR));
    // Every frame gets frameborder 1, and the node has no attribute that changes it.
    out.writeAttribute("frameborder", "1");
  }

  /**
   * Renders nothing inside the frame.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
  }
}
