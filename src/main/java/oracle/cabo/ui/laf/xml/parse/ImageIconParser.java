/*
 * Builds one image icon from a leaf element. The shared attributes are read once, then the
 * element's local name picks which icon class resolves the source. ContextImageIcon, private to
 * this parser, prefixes the source with the web application's context URI taken from the
 * rendering.
 */
package oracle.cabo.ui.laf.xml.parse;

import oracle.cabo.share.xml.LeafNodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.style.Style;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.laf.icon.BaseImageIcon;
import oracle.cabo.ui.laf.icon.ConfigImageIcon;
import oracle.cabo.ui.laf.icon.ResourceImageIcon;
import oracle.cabo.ui.laf.icon.URIImageIcon;
import oracle.cabo.ui.laf.xml.XMLConstants;

import org.xml.sax.Attributes;

/**
 * Parses an icon shown by an image.  The element name says what the image
 * source is relative to: "config-image" the framework's image directory,
 * "context-image" the root of the web application, "resource-image" the
 * class path, "uri-image" nothing.  Attributes: "source" (required),
 * "rtl-source" for right-to-left pages, "width", "height" and
 * "style-class".
 */
public class ImageIconParser extends LeafNodeParser
  implements XMLConstants
{
  /**
   * Returns the icon, or null if the source is missing or a size is not a
   * number (which is logged).
   */
  protected Object getNodeValue(
    ParseContext context,
    String       namespace,
    String       localName,
    Attributes   attrs)
  {
    String source = getRequiredAttribute(context, attrs, "source");
    // A missing source ends parsing of the element with no icon.
    if (source == null)
      return null;

    String rtlSource = attrs.getValue("rtl-source");
    String styleClass = attrs.getValue("style-class");
    // Each stays null when its attribute is absent, leaving that dimension unknown.
    Integer width;
    Integer height;
    try
    {
      // Values are trimmed first, so " 16 " gives 16, while "16px" or "abc" throws
      // NumberFormatException and both sizes are discarded.
      width = _getInteger(attrs.getValue("width"));
      height = _getInteger(attrs.getValue("height"));
    }
    catch (NumberFormatException e)
    {
      logWarning(context, "The width and height of an image must be numbers", e);
      return null;
    }

    // Any name not matched below, "uri-image" included, falls through to URIImageIcon.
    if ("config-image".equals(localName))
      return new ConfigImageIcon(source, rtlSource, width, height, styleClass, null);

    if ("resource-image".equals(localName))
      return new ResourceImageIcon(source, rtlSource, width, height, styleClass, null);

    if ("context-image".equals(localName))
      return new ContextImageIcon(source, rtlSource, width, height, styleClass, null);

    return new URIImageIcon(source, rtlSource, width, height, styleClass, null);
  }

  private static Integer _getInteger(String value)
  {
    // Null passes through, so an absent attribute never reaches Integer.valueOf.
    return (value == null) ? null : Integer.valueOf(value.trim());
  }

  /**
   * An icon whose image is relative to the root of the web application.
   */
  private static final class ContextImageIcon extends BaseImageIcon
  {
    public ContextImageIcon(
      String  leftName,
      String  rightName,
      Integer width,
      Integer height,
      String  styleClass,
      Style   inlineStyle)
    {
      super(leftName, rightName, width, height, styleClass, inlineStyle);
    }

    protected String getBaseURI(RenderingContext context)
    {
      // Read at render time, not at parse time, so one parsed icon follows the context URI of each
      // rendering.
      Object contextURI = context.getProperty(UIConstants.MARLIN_NAMESPACE,
                                              RenderingContext.CONTEXT_URI_PROPERTY);
      // The base always ends with a slash: no context URI gives "/", "/app" gives "/app/", and
      // "/app/" stays as it is.
      String base = (contextURI == null) ? "" : contextURI.toString();
      return base.endsWith("/") ? base : (base + "/");
    }
  }
}
