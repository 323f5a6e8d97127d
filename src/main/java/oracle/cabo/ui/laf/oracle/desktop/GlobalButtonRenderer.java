/*
 * Writes the inside of a global button's link: an image, a line break when there is also text, and
 * then the link's own content. The image comes straight from the source attribute when there is
 * one. Otherwise the image provider builds it from the icon file, marked disabled or selected.
 * Before a request is built, the icon URI is turned into a file under the application's context
 * path and checked on disk. A missing file or a bad URL is logged and gives no image, and the
 * button then renders as text alone.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Hashtable;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageProviderRequestImpl;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.URLInputStreamProvider;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.xhtml.LinkRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkUtils;
import oracle.cabo.ui.laf.oracle.icon.ImageProviderUtils;

/**
 * Renders a global button as a link holding an image, with its text below:
 * the image of its source attribute, or else the button generated from its
 * icon (selected or disabled as the button is) into the images cache
 * directory.  The icon is a URI of the web application, taken from the
 * framework's images directory if relative.  Without an image, the button
 * is a plain link.
 */
public class GlobalButtonRenderer extends LinkRenderer
{
  /**
   * Writes the image of the button, then its text and children.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The text is read once: it is both the alt text and tooltip of the image, and the test for
    // whether a break is needed.
    Object text = getText(context, node);
    // The break is written only when an image and text are both present, so a lone image or a
    // plain text link gets no stray break; _renderImage runs first so the image comes before the
    // text.
    if (_renderImage(context, node, text) && (text != null))
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("br");
      out.endElement("br");
    }

    // The link renderer's own content follows, after the image and any break.
    super.renderContent(context, node);
  }

  // Writes the image of the button, and returns true, if it has one
  private boolean _renderImage(
    RenderingContext context,
    UINode           node,
    Object           text
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // The source attribute wins over the icon, and no width or height is written for it because no
    // size is known here.
    Object source = node.getAttributeValue(context, SOURCE_ATTR);
    if (source != null)
    {
      out.startElement("img");
      renderEncodedURIAttribute(context, "src", source);
      renderAltAndTooltipForImage(context, text);
      // Inside a link, browsers draw a border round an image unless it is set to zero.
      out.writeAttribute("border", ZERO);
      out.endElement("img");
      return true;
    }

    Object icon = node.getAttributeValue(context, ICON_ATTR);
    // toString lets a non-string icon attribute value be used as the URI.
    ImageProviderResponse response =
      (icon == null) ? null : _getButtonImage(context, node, icon.toString());
    // No icon, or an icon that could not be generated, returns false, so no break is written and
    // the button is a plain link.
    if (response == null)
      return false;

    out.startElement("img");
    // The response names the generated image, and it is written through
    // BlafRenderer.writeCacheImageURI rather than renderEncodedURIAttribute as the source image
    // is.
    BlafRenderer.writeCacheImageURI(context, "src", response.getImageURI());
    renderAltAndTooltipForImage(context, text);
    // -1 means the provider did not know the size, so the attribute is left out and the browser
    // uses the image's own width; the same holds for the height.
    if (response.getWidth() != -1)
      out.writeAttribute("width", IntegerUtils.getString(response.getWidth()));
    if (response.getHeight() != -1)
      out.writeAttribute("height", IntegerUtils.getString(response.getHeight()));
    out.writeAttribute("border", ZERO);
    out.endElement("img");
    return true;
  }

  // The global button generated from the icon, or null if it could not be
  // made
  private ImageProviderResponse _getButtonImage(
    RenderingContext context,
    UINode           node,
    String           icon)
  {
    // Null here has already been logged by _getIconSource.
    InputStreamProvider iconSource = _getIconSource(context, icon);
    if (iconSource == null)
      return null;

    Hashtable properties = new Hashtable(7);
    properties.put(ImageConstants.SOURCE_KEY, icon);
    properties.put(ImageConstants.SOURCE_INPUT_STREAM_PROVIDER_KEY, iconSource);
    // Disabled takes precedence, so the two flags are never both set; the button counts as
    // selected if either the enclosing link context or the node itself says so.
    if (isDisabled(context, node))
      properties.put(ImageConstants.DISABLED_KEY, Boolean.TRUE);
    else if (LinkUtils.isSelected(context) || isSelected(context, node))
      properties.put(ImageConstants.SELECTED_KEY, Boolean.TRUE);

    // A null result makes _renderImage fall back to no image.
    return ImageProviderUtils.getImage(
             context,
             new ImageProviderRequestImpl(ImageConstants.IMAGE_NAMESPACE,
                                          ImageConstants.GLOBAL_BUTTON_NAME,
                                          properties));
  }

  // The file of the icon within the web application, or null, logged, if
  // there is none
  private static InputStreamProvider _getIconSource(
    RenderingContext context,
    String           icon)
  {
    // An absolute icon is kept as given, and a relative one gets the base image URI in front; for
    // example, a base of /app/img/ and an icon of go.gif give /app/img/go.gif.
    String uri = icon.startsWith("/")
                   ? icon : (BaseLafUtils.getBaseImageURI(context) + icon);
    String contextURI = (String)context.getProperty(
                                  MARLIN_NAMESPACE,
                                  RenderingContext.CONTEXT_URI_PROPERTY);
    // The context URI is stripped so the path is relative to the application root; /app/img/go.gif
    // with context /app becomes /img/go.gif. A length of 1 or less, such as the root context "/",
    // leaves nothing to strip, and the trailing "/" in the test keeps /application from matching
    // /app.
    if ((contextURI != null) && (contextURI.length() > 1) &&
        uri.startsWith(contextURI + "/"))
      uri = uri.substring(contextURI.length());

    String contextPath = (String)context.getProperty(
                                   MARLIN_NAMESPACE,
                                   RenderingContext.CONTEXT_PATH_PROPERTY);
    // The leading slash is dropped so the path joins under the context path as a child; for
    // example, /img/go.gif under /srv/web becomes /srv/web/img/go.gif. A URI left without a
    // leading slash, or no context path, gives no file.
    File file = (contextPath == null || !uri.startsWith("/"))
                  ? null : new File(contextPath, uri.substring(1));
    // A missing path or a directory is logged with the icon as written, and null is returned so
    // the page still renders.
    if ((file == null) || !file.isFile())
    {
      context.getErrorLog().logMessage(_NO_ICON_ERROR + icon);
      return null;
    }

    try
    {
      return new URLInputStreamProvider(file.toURI().toURL());
    }
    catch (MalformedURLException e)
    {
      // The failure is logged, not thrown, so rendering goes on without the image.
      context.getErrorLog().logError(e);
      return null;
    }
  }

  /**
   * The icon string, as given, is appended to this text in the log.
   */
  private static final String _NO_ICON_ERROR =
    "GlobalButtonRenderer: no file within the web application for the icon ";
}
