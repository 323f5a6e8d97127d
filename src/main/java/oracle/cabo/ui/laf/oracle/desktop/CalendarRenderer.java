/*
 * Renders the previous or next arrow cell in the calendar's title row as a table cell holding a 14
 * by 14 icon, and links the icon only when that direction is available. Inline calendars get their
 * own title style. The same style class is written on the cell and pushed as style attributes for
 * the icon, then popped before the cell closes, so the push and pop must stay paired.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.IconKey;
import oracle.cabo.ui.laf.base.xhtml.BaseIconKeyConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renderer for the calendar component.
 */
public class CalendarRenderer
  extends oracle.cabo.ui.laf.base.xhtml.CalendarRenderer
{

  protected void renderNextPrev(
    RenderingContext context, 
    UINode node, 
    boolean isPrev, 
    boolean isAvailable, 
    String valign, 
    Object text,
    String destination,
    String onclick) throws IOException
  {
    String style = isInline(context, node)?"OraInlineCalendarTitle":"OraCalendarTitle";

    OutputMethod out = context.getOutputMethod();
    out.startElement("td");

    XhtmlLafRenderer.renderStyleClassAttribute(context, style);      
    BaseLafUtils.pushStyleAttrs(context, style, null);
    out.writeAttribute("align", valign);
    
    // Only an available direction gets an anchor with the encoded destination and onclick; the
    // closing anchor below is guarded by the same flag so the tags stay balanced.
    if (isAvailable)
    {
      out.startElement("a");
      renderEncodedURIAttribute(context, "href", destination);
      out.writeAttribute("onclick", onclick);
    }

    IconKey key;

    // Two flags pick one of four icon keys, e.g. isPrev true with isAvailable false picks the
    // disabled previous icon.
    if (isPrev)
      key = isAvailable ?
        BaseIconKeyConstants.NAVIGATION_BAR_PREV_ICON_KEY :
        BaseIconKeyConstants.NAVIGATION_BAR_PREV_DISABLED_ICON_KEY;
    else
      key = isAvailable ?
        BaseIconKeyConstants.NAVIGATION_BAR_NEXT_ICON_KEY :
        BaseIconKeyConstants.NAVIGATION_BAR_NEXT_DISABLED_ICON_KEY;
    
    String src = BaseLafRenderer.getIconURI(context, key);
    // FIXME: Write out real dimensions.
    out.startElement("img");
    out.writeAttribute("border", "0");
    out.writeAttribute("src", src);
    // The caller's text serves as both the image's alt text and its tooltip.
    XhtmlLafRenderer.renderAltAndTooltipForImage(context, text);  
    out.writeAttribute("width", "14");
    out.writeAttribute("height", "14");
    out.endElement("img");

    if (isAvailable)
      out.endElement("a");

    BaseLafUtils.popStyleAttrs(context);
    out.endElement("td");
  }
}
