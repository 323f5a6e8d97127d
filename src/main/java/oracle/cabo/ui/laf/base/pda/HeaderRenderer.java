/*
 * Adapts the XHTML header rendering to PDAs: a heading is always written, its style class is
 * picked from the header's nesting depth, and its icon comes from the message type through
 * getIconURI(), falling back to the header's own icon attribute. Because getIconURI() returns null
 * here, only the icon attribute yields an image in this class; a subclass can override
 * getIconURI() to map message types to icons.
 */
package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a header on PDAs: a "div" element starting with a heading ("h1"
 * for an outermost header, one level down for each header it is in) that
 * holds the icon of its message type, or else the icon it names, and its
 * text; then its indexed children.  A hide-show header shows its children
 * only when it is disclosed, and its text links to its destination.
 */
public class HeaderRenderer
  extends oracle.cabo.ui.laf.base.xhtml.HeaderRenderer
{
  /**
   * Creates the renderer.
   */
  public HeaderRenderer()
  {
  }

  /**
   * Returns true: on PDAs every header has a heading, if only for its icon.
   */
  @Override
  protected boolean isHeadingRendered(
    RenderingContext context,
    UINode           node,
    Object           text)
  {
    return true;
  }

  /**
   * Returns "OraHeader", "OraHeaderSub", or "OraHeaderSubSub" for a header
   * within two or more others.
   */
  @Override
  protected String getHeadingStyleClass(int depth)
  {
    // Depth counts from 1 for an outermost header and must be at least 1. Depth 1 picks
    // "OraHeader" and 2 picks "OraHeaderSub"; 3 or deeper, for example 5, clamps through min(4, 2)
    // to index 2, "OraHeaderSubSub".
    return _STYLE_CLASSES[Math.min(depth - 1, _STYLE_CLASSES.length - 1)];
  }

  /**
   * Renders the icon of the message type, or else the icon the header names.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderHeadingIcon(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object messageType = node.getAttributeValue(context, MESSAGE_TYPE_ATTR);
    // The message type is passed as text; when it is unset, getIconURI() receives null.
    Object iconURI = getIconURI(context, node,
                                (messageType == null)
                                  ? null
                                  : messageType.toString());
    if (iconURI == null)
      iconURI = node.getAttributeValue(context, ICON_ATTR);

    // With neither a message-type icon nor an icon attribute, no img element is written.
    if (iconURI != null)
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("img");
      renderEncodedURIAttribute(context, "src", iconURI);
      renderAltAndTooltipForImage(context, "");
      out.endElement("img");
    }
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

  // By depth, the last for all deeper headers
  private static final String[] _STYLE_CLASSES =
  {
    "OraHeader", "OraHeaderSub", "OraHeaderSubSub"
  };
}
