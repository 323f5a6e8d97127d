package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.LafIconProvider;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.oracle.html.OracleHtmlUtils;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * <p>BLAF flavor of the HtmlLafRenderer. Supports rendering of colorized icons.
 */
public class BlafRenderer extends HtmlLafRenderer
                          implements BlafConstants, OracleIconKeyConstants
{
  /**
   * Public no-arg constructor. Most helpers here are static and need no instance.
   */
  public BlafRenderer()
  {
  }

  /**
   * Render an icon represents a chrome.
   *
   * @param context   The RenderingContext.
   * @param iconKey   The identifier for an icon.
   *
   * @throws IOException Thrown if there is an IO error while writing to the stream.
   */
  protected static void renderChrome(RenderingContext context,
                                     IconKey iconKey
                                     ) throws IOException
  {
    // Passes an empty alt text instead of null, unlike the other overloads. Size, border and align
    // fall back to the image response or are omitted.
    renderColorizedIcon(context, iconKey, null, null, "", null, null);
  }

  /**
   * Renders the colorized image.
   *
   * @param context   the RenderingContext.
   * @param iconKey   The identifier for an icon.
   * @param width     Width of the colorized image.
   * @param height    Height of the colorized image.
   */
  protected static void renderColorizedIcon(
    RenderingContext context,
    IconKey iconKey,
    Object width, 
    Object height) throws IOException
  {
    // No alt, border or align. Width and height come from the response when null.
    renderColorizedIcon(context, iconKey, width, height, null, null, null);
  }

  /**
   * Returns the URI of the colorized image.
   *
   * @param context   the RenderingContext.
   * @param iconKey   The identifier for an icon.
   */
  public static String getColorizedIconURI(
    RenderingContext context,
    IconKey iconKey)
  {
    return OracleHtmlUtils.getColorizedIconURI(context, iconKey);
  }

  /**
   * Returns the ImageProviderResponse containing the icon specified by the iconKey.
   *
   * @param context   the RenderingContext
   * @param iconKey   The identifier for an icon
   */
  private static ImageProviderResponse _getColorizedIcon(
    RenderingContext context,
    IconKey iconKey)
  {
    return OracleHtmlUtils.getColorizedIcon(context, iconKey);
  }

  /**
   * Renders the colorized image.
   *
   * @param context   the RenderingContext.
   * @param iconKey   The identifier for an icon.
   * @param width     Width of the colorized image.
   * @param height    Height of the colorized image.
   * @param alt       Alternative text.
   * @param border    Border of the image.
   */
  protected static void renderColorizedIcon(
    RenderingContext context, 
    IconKey iconKey,
    Object width, 
    Object height, 
    Object alt,
    Object border) throws IOException
    {
      renderColorizedIcon(context, iconKey, width, height, alt, border, null);
    }
  
  /**
   * Renders the colorized image.
   *
   * @param context RenderingContext.
   * @param iconKey The identifier for an icon.
   * @param width Width of the colorized image.
   * @param height Height of the colorized image.
   * @param alt Alternative text.
   * @param border Border of the image.
   * @param align Alignment of the image.
   */
  protected static void renderColorizedIcon(
    RenderingContext context, 
    IconKey iconKey,
    Object width, 
    Object height, 
    Object alt,
    Object border,
    Object align
    )throws IOException
  {
    // If no colorized icon is found, nothing is written, not even an img element.
    ImageProviderResponse response = _getColorizedIcon(context, iconKey);
    
    if (response == null)
    {
      return;
    }

    OutputMethod os = context.getOutputMethod();
    
    // Attributes must be written after startElement and before endElement, while img is the open
    // element.
    os.startElement("img");
    writeCacheImageURI(context, "src", response.getImageURI());
    XhtmlLafRenderer.renderAltAndTooltipForImage(context, alt);
    if (border != null)
    {
      os.writeAttribute("border", border);
    }
    // An explicit width or height wins over the image's own size. -1 from the response means
    // unknown, and then the attribute is left out. Example: a null width and a response width of
    // 16 give width="16".
    if (width == null)
    {
      int w = response.getWidth();
      if (w != -1)
        width = IntegerUtils.getString(w);
    }
    if (height == null)
    {
      int h = response.getHeight();
      if (h != -1)
        height = IntegerUtils.getString(h);
    }
    if (width != null)
      os.writeAttribute("width", width);
    if (height != null)
      os.writeAttribute("height", height);   
    if (align != null)
      os.writeAttribute("align", align);

    os.endElement("img");
  }

  /**
   * Renders whole colorized image repeated.
   *
   * @param context RenderingContext.
   * @param iconKey The identifier for an icon.
   */
  protected void renderRepeatingColorizedImage(
      RenderingContext context,
      IconKey iconKey) throws IOException
  {
    // No height is given, so the cell height comes from the image when it is known.
    renderRepeatingColorizedImage(context, iconKey, null);
  }

  /**
   * Renders whole colorized image repeated vertically.
   *
   * @param context RenderingContext.
   * @param iconKey The identifier for an icon.
   * @param height Height of the cell.
   */
  protected void renderRepeatingColorizedImage(
      RenderingContext context, 
      IconKey iconKey,
      Object height
      )throws IOException
  {
    ImageProviderResponse response = _getColorizedIcon(context, iconKey);
    
    if (response == null)
    {
      return;
    }

    OutputMethod os = context.getOutputMethod();

    // Opens a layout table that is closed at the end of this method. The background attribute that
    // follows is written onto that table.
    XhtmlLafRenderer.renderLayoutTableHeader(context, BaseLafConstants.ZERO, "100%");
    writeCacheImageURI(context, "background", response.getImageURI());
    if (height == null)
    {
      int h = response.getHeight();
      if (h != -1)
        height = IntegerUtils.getString(h);
    }
    os.startElement("tr");
    os.startElement("td");
    if (height != null)
      os.writeAttribute("height", height);
    // Placeholder content keeps the cell from collapsing.
    renderPlaceHolder(context);
    os.endElement("td");
    os.endElement("tr");
    os.endElement("table");
  }

  /**
   * Render one section of a colorized image repeated and possibally another
   * non-colorized image placed over it.
   *
   * @param context RenderingContext.
   * @param iconKey The identifier for the background icon.
   * @param contentKey The identifier for the content icon to be placed over the background.
   * @param align The alignment of the content icon
   */
  protected void renderRepeatingColorizedImage(
      RenderingContext context, 
      IconKey iconKey,
      IconKey contentKey,
      String align)throws IOException
  {
    // Same as the five-argument version, with no alt text.
    renderRepeatingColorizedImage(context,iconKey,contentKey,align,null);
  }

  /**
   * Renders a non-repeating section of a colorized image as a background image
   *
   * @param context RenderingContext
   * @param iconKey The identifier for the icon
   * @param width The desired width to scale the colorized image
   * @param height The desired height to scale the colorized image
   *
   * @throws IOException Thrown if there is an IO error while writing to the stream.
   */
  public void renderNonRepeatingBackgroundImageCell(
    RenderingContext context,
    IconKey iconKey,
    Object width,
    Object height) throws IOException
  {
    // No colspan or rowspan.
    renderNonRepeatingBackgroundImageCell(context, iconKey, width, height, null, null);
  }

  /**
   * Renders a non-repeating section of a colorized image as a background image
   *
   * @param context RenderingContext
   * @param iconKey The identifier for the icon
   * @param width The desired width to scale the colorized image
   * @param height The desired height to scale the colorized image
   * @param colspan The colspan for the table cell
   * @param rowspan The rowspan for the table cell
   *
   * @throws IOException Thrown if there is an IO error while writing to the stream.
   */
  public void renderNonRepeatingBackgroundImageCell(
    RenderingContext context,
    IconKey iconKey,
    Object width,
    Object height,
    Object colspan,
    Object rowspan
    ) throws IOException
  {
    OutputMethod os = context.getOutputMethod();

    // The cell is always emitted, even when no icon is found. In that case width and height are
    // written exactly as passed.
    os.startElement("td");
    os.writeAttribute("colspan", colspan);
    os.writeAttribute("rowspan", rowspan);

    ImageProviderResponse response = _getColorizedIcon(context, iconKey);

    if (response != null)
    {
      // Defaults from the image size apply only when the icon was found and the size is not -1.
      if (width == null)
      {
        int w = response.getWidth();
        if (w != -1)
          width = IntegerUtils.getString(w);
      }
      if (height == null)
      {
        int h = response.getHeight();
        if (h != -1)
          height = IntegerUtils.getString(h);
      }

      String cacheImageURI = LafIconProvider.getCacheImageURI(context);
      String imgURI = response.getImageURI();

      // Without an image URI no style is written, but the cell and spacer still are. The buffer is
      // sized to the exact result. Example: cache URI "/c/" and image "a.gif" give
      // "background-image:url(/c/a.gif);background-repeat:no-repeat".
      if (imgURI != null)
      {
        // Write the style
        StringBuffer buffer =
          new StringBuffer("background-image:url(".length()
                            + cacheImageURI.length()
                              + imgURI.length()
                                + ");background-repeat:no-repeat".length());

        buffer.append("background-image:url(");
        buffer.append(cacheImageURI);
        buffer.append(imgURI);
        buffer.append(");background-repeat:no-repeat");

        os.writeAttribute("style", buffer.toString());
      }
    }

    os.writeAttribute("width", width);
    os.writeAttribute("height", height);

    // The spacer takes the final width and height so the cell keeps its size.
    renderSpacer(context, width, height);

    os.endElement("td");
  }

  /**
   * Renders a table cell that is constructed from a section of a
   * repeating colorized image as background image
   *
   * @param context RenderingContext
   * @param iconKey The identifier for an icon
   * @param width The desired width to scale the colorized image
   * @param height The desired height to scale the colorized image
   * @param spacerWidth The width attribute to be placed on a spacer
   * @param spacerHeight The height attribute to be placed on a spacer
   * @param rowspan The rowspan for the table cell
   * @param colspan The colspan for the table cell
   * @exception IOException
   */
  protected void renderRepeatingBackgroundImageCell(
    RenderingContext context,
    IconKey iconKey,
    String width,
    String height,
    String spacerWidth,
    String spacerHeight,
    String rowspan,
    String colspan)throws IOException
  {
    OutputMethod os = context.getOutputMethod();

    // Size and span attributes are written before the icon lookup, so they appear even when no
    // icon is found and the cell stays empty.
    os.startElement("td");
    os.writeAttribute("rowspan",rowspan);
    os.writeAttribute("colspan",colspan);
    os.writeAttribute("width",width);
    os.writeAttribute("height",height);

    ImageProviderResponse response = _getColorizedIcon(context, iconKey);

    if (response != null)
    {
      String imgURI =
        new StringBuffer().append(LafIconProvider.getCacheImageURI(context)).
          append(response.getImageURI()).toString();
        
      // No background-repeat is set here, so the image tiles across the cell.
      os.writeAttribute("style", 
                        new StringBuffer().
                          append("background-image:url(").
                          append(imgURI).
                          append(");").toString());

      String tmpSpacerHeight = spacerHeight;
      String tmpSpacerWidth  = spacerWidth;

      // Spacer height defaults to the image height, or 1 when that is unknown. Width defaults to
      // 1. Example: an image 24 high with no spacer sizes gives a 1x24 spacer.
      if (tmpSpacerHeight == null)
      {
        int h = response.getHeight();
        if (h == -1)
          h = 1;
        tmpSpacerHeight = IntegerUtils.getString(h);
      }
    
      if (tmpSpacerWidth == null)
      {
        tmpSpacerWidth = "1";
      }
    
      // The spacer is rendered only when the background icon was found.
      renderSpacer(context,tmpSpacerWidth,tmpSpacerHeight);
    }
    os.endElement("td");
  }
  
  /**
   * Renders a table cell that is constructed from a section of a 
   * repeating colorized image as background image and a(n) icon rendered
   * with the alignment
   *
   * @param context RenderingContext
   * @param iconKey The identifier for an icon
   * @param contentIcon The identifier for the image to be placed in the cell
   * @param rowspan The rowspan for the table cell
   * @param colspan The colspan for the table cell
   * @param alignment The alignment of the image in the cell
   * @param alt Alternative text for the image in the cell
   * @exception IOException
   */
  protected void renderRepeatingBackgroundImageCell(
    RenderingContext context,
    IconKey iconKey,
    IconKey contentIcon,
    String rowspan,
    String colspan,
    String alignment,
    String alt)throws IOException
  {
    OutputMethod os = context.getOutputMethod();

    os.startElement("td");
    os.writeAttribute("rowspan", rowspan);
    os.writeAttribute("colspan", colspan);

    ImageProviderResponse response = _getColorizedIcon(context, iconKey);

    if (response != null)
    {
      String imgURI =
        new StringBuffer().append(LafIconProvider.getCacheImageURI(context)).
          append(response.getImageURI()).toString();
        
      os.writeAttribute("style", 
                        new StringBuffer().
                          append("background-image:url(").
                          append(imgURI).
                          append(");").toString());
                          
      // Alignment applies only when the background icon was found.
      os.writeAttribute("align", alignment);
      
      // The cell's width and height come from the content icon, not the background.
      // renderColorizedIcon looks the content icon up again to write the img.
      ImageProviderResponse contentIconResponse = _getColorizedIcon(context, contentIcon);
      if (contentIconResponse != null)
      {
        int w = contentIconResponse.getWidth();
        if (w != -1)
          os.writeAttribute("width", IntegerUtils.getString(w));
        int h = contentIconResponse.getHeight();
        if (h != -1)
          os.writeAttribute("height", IntegerUtils.getString(h));

        renderColorizedIcon(context, contentIcon, null, null, alt, null);
      }
    }
    os.endElement("td");
  }

  /**
   * Renders a table cell that is constructed from a section of a 
   * repeating colorized image as background image
   *
   * @param context RenderingContext
   * @param iconKey The identifier for an icon
   * @param width The desired widht of the spacer
   */
  protected void renderRepeatingBackgroundImageCell(
      RenderingContext context, 
      IconKey iconKey,
      String width) throws IOException
  {
    // Only the cell width is given. The spacer falls back to 1 by the image height.
    renderRepeatingBackgroundImageCell(context,iconKey,width,null,null,null,null,null);
  }

  /**
   * Renders a table cell that is constructed from a section of a 
   * repeating colorized image as background image
   *
   * @param context RenderingContext
   * @param iconKey The identifier for an icon
   */
  protected void renderRepeatingBackgroundImageCell(
      RenderingContext context, 
      IconKey iconKey) throws IOException
  {
    // All sizes and spans are left out. The spacer falls back to 1 by the image height.
    renderRepeatingBackgroundImageCell(context,iconKey,null,null,null,null,null,null);
  }

  /**
   * Renders a table cell that is constructed from a section of a repeating colorized image
   *
   * @param context RenderingContext
   * @param bgKey The identifier for the background icon
   * @param contentKey The identifier for the content icon
   * @param align The alignment of the content icon
   * @param alt Alternative text
   */
  protected static void renderRepeatingColorizedImage(
    RenderingContext context,
    IconKey bgKey,
    IconKey contentKey,
    String align,
    Object alt)throws IOException
  {
    ImageProviderResponse response = _getColorizedIcon(context, bgKey);

    if (response == null)
    {
      return;
    }

    OutputMethod os = context.getOutputMethod();

    // Opens a layout table closed at the end of this method. The background goes on the table, and
    // the height from the background image goes on the cell.
    XhtmlLafRenderer.renderLayoutTableHeader(context, BaseLafConstants.ZERO, "100%");
    writeCacheImageURI(context, "background", response.getImageURI());
  
    os.startElement("tr");
    os.startElement("td");
    int h = response.getHeight();
    if (h != -1)
      os.writeAttribute("height", IntegerUtils.getString(h));

    if (align != null)
    {
      os.writeAttribute("align", align);
    }
    
    // If the content icon is not found, the cell stays empty.
    renderColorizedIcon(context, contentKey, null, null, alt, null);

    os.endElement("td");
    os.endElement("tr");
    os.endElement("table");

  }


  /**
   * Renders a table cell that is constructed from a section of a repeating colorized image
   *
   * @param context RenderingContext
   * @param bgKey The identifier for an icon
   */
  protected void renderRepeatingColorizedImage(
      RenderingContext context, 
      IconKey bgKey,
      Integer widthTag,
      Integer heightTag)throws IOException
  {
    ImageProviderResponse response = _getColorizedIcon(context, bgKey);

    if (response != null)
    {
      OutputMethod os = context.getOutputMethod();

      XhtmlLafRenderer.renderLayoutTableHeader(context, BaseLafConstants.ZERO, "100%");
      // Both the background and the height are written before tr starts, so both land on the table
      // element, not on the cell.
      writeCacheImageURI(context, "background", response.getImageURI());
      
      int h = response.getHeight();
      if (h != -1)
        os.writeAttribute("height", IntegerUtils.getString(h));
      os.startElement("tr");
      os.startElement("td");

      // The spacer takes the given sizes as passed. Null values are handed on unchanged.
      renderSpacer(context,widthTag,heightTag);
      
      os.endElement("td");
      os.endElement("tr");
      os.endElement("table");
    }
  }


  /**
   * Renders whole colorized image repeated.
   *
   * @param context   the RenderingContext.
   * @param iconKey   the identifier for an icon.
   */
  protected static void renderColorizedBackground(
    RenderingContext context,
    IconKey iconKey,
    boolean forceWidth,
    boolean forceHeight) throws IOException
  {
    // Writes attributes onto whatever element the caller has open. The caller must have started it
    // and not yet written content. If no icon is found, nothing is written.
    ImageProviderResponse response = _getColorizedIcon(context, iconKey);

    if (response != null)
    {
      OutputMethod os = context.getOutputMethod();

      writeCacheImageURI(context, "background", response.getImageURI());
      // Size attributes are written only on request, and only when the image reports a size other
      // than -1.
      if (forceWidth)
      {
        int w = response.getWidth();
        if (w != -1)
          os.writeAttribute("width", IntegerUtils.getString(w));
      }
      if (forceHeight)
      {
        int h = response.getHeight();
        if (h != -1)
          os.writeAttribute("height", IntegerUtils.getString(h));
      }
    }
  }

  /**
   * Writes the image URI using LafIconProvider.getCacheImageURI(context) as
   * the URI for the image cache and the URI of the image.
   */
  protected static void writeCacheImageURI(
      RenderingContext context,
      String attrName, 
      String attrValue) throws IOException
  {
    // A null or empty image URI writes no attribute at all.
    if (attrValue == null || attrValue.length() == 0)
      return;
    OutputMethod os = context.getOutputMethod();
    // The value is passed in two parts: the cache URI first, then the image URI.
    os.writeAttribute(                                
      attrName,    
      LafIconProvider.getCacheImageURI(context),      
      attrValue);                                       
  }

  private static final String _BUNDLE_CLASS = "oracle.cabo.ui.laf.oracle.desktop.resource.BLAFBundle";
  private static final String _CACHE_IMAGE_URI_PROPERTY = "cacheImageURI";
  private static final String _START_BACKGROUND_URL_STYLE = "background-image:url(";
  private static final String _END_BACKGROUND_URL_NON_REPEAT_STYLE = ");background-repeat:no-repeat";
}
