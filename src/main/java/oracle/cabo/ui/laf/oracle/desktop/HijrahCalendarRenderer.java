/*
 * Desktop Hijrah calendar renderer that redraws the previous and next navigation cells. Each cell
 * is a styled td holding a 14 by 14 arrow image. The image is wrapped in a link only when moving
 * is allowed; otherwise the disabled arrow icon is used.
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
 * Desktop renderer for the Hijrah calendar.
 */
public class HijrahCalendarRenderer extends oracle.cabo.ui.laf.base.xhtml.HijrahCalendarRenderer
{
  protected void renderNextPrev(
    RenderingContext   arc,
    UINode        node,
    boolean       isPN,
    boolean       useLink,
    String        align,
    Object        alt,
    String        uri,
    String        click
    ) throws IOException
  {

    // Inline calendars take the inline title class. The same class is written on the td and pushed
    // as the current style, so the nested output inherits it until the pop below.
    String styleClass = oracle.cabo.ui.laf.base.xhtml.HijrahCalendarRenderer.isInline(arc, node)? "OraInlineCalendarTitle" : "OraCalendarTitle";
    OutputMethod out = arc.getOutputMethod();
    out.startElement("td");
    XhtmlLafRenderer.renderStyleClassAttribute(arc, styleClass );
    BaseLafUtils.pushStyleAttrs( arc, styleClass, null );
    out.writeAttribute("align", align);
    if(useLink)
    {
      out.startElement("a");
      renderEncodedURIAttribute(arc, "href", uri);
      out.writeAttribute("onclick", click);
    }

    IconKey iconKey;
    // isPN true means the previous arrow and false the next arrow. useLink false selects the
    // disabled icon, so an arrow that cannot navigate is shown without a link.
    if(isPN)
    {
      iconKey = useLink?BaseIconKeyConstants.NAVIGATION_BAR_PREV_ICON_KEY:BaseIconKeyConstants.NAVIGATION_BAR_PREV_DISABLED_ICON_KEY;
    }
    else
    {
      iconKey = useLink?BaseIconKeyConstants.NAVIGATION_BAR_NEXT_ICON_KEY:BaseIconKeyConstants.NAVIGATION_BAR_NEXT_DISABLED_ICON_KEY;
    }
    String iconURI = BaseLafRenderer.getIconURI(arc, iconKey);
    out.startElement("img");
    out.writeAttribute("border","0");
    out.writeAttribute("src", iconURI);
    XhtmlLafRenderer.renderAltAndTooltipForImage(arc, alt);
    out.writeAttribute("width", "14");
    out.writeAttribute("height", "14");
    out.endElement("img");

    // Closing follows the reverse of the opening order: the anchor only if one was opened, then
    // the style pop, then the td.
    if(useLink)
    {
      out.endElement("a");
    }
    BaseLafUtils.popStyleAttrs( arc );
    out.endElement("td");
  }

}
