/*
 * Renders a tip as a borderless, full-width, one-row table with an icon cell, a translated label
 * cell and a content cell. prerender leaves the content cell's tag open so the node's children
 * render inside it. postrender closes that cell and the row.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renderer for Tip
 */
public class TipRenderer extends BlafRenderer
{
  /**
   * These attributes land on the outer element, which getElementName makes a table, hence the
   * layout-table border and width.
   */
  protected void renderAttributes(
    RenderingContext context, 
    UINode           ui) throws IOException
  {
    super.renderAttributes(context, ui);
    // No border and full width table.
    XhtmlLafRenderer.renderLayoutTableAttributes(context, "0", "100%");
  }

  protected void prerender(
    RenderingContext context, 
    UINode           ui) throws IOException
  {
    super.prerender(context, ui);
    OutputMethod out = context.getOutputMethod(); 
    out.startElement("tr");
    
    // The icon.
    out.startElement("td");
    // Top alignment on all three cells keeps the icon and label level with the first line of
    // multi-line content.
    out.writeAttribute("valign", "top");    
    renderIcon(context, "tip.gif", "15", "13");
    out.endElement("td");

    // The "Tip :" label
    out.startElement("td");
    out.writeAttribute("valign", "top");    
    XhtmlLafRenderer.renderStyleClassAttribute(context, _TIP_LABEL_SCLASS);
    // nowrap keeps the label and its space on one line so the label column never wraps.
    out.writeAttribute("nowrap", Boolean.TRUE);
    // The non-breaking space sits on the side facing the content: before the label in
    // right-to-left layouts, after it otherwise.
    if(BaseLafRenderer.isRightToLeft(context))
    {
      // RTL 
      out.writeText(BaseLafConstants.NBSP_STRING);
      out.writeText(BaseLafRenderer.getTranslatedValue(context, "TIP_LABEL"));
    }
    else
    {
      out.writeText(BaseLafRenderer.getTranslatedValue(context, "TIP_LABEL"));
      out.writeText(BaseLafConstants.NBSP_STRING);
    }
    out.endElement("td");

    // The content.
    out.startElement("td");
    out.writeAttribute("valign", "top");    
    XhtmlLafRenderer.renderStyleClassAttribute(context, _TIP_CONTENT_SCLASS);
    // Make sure the content cell takes up any left-over width.
    out.writeAttribute("width", "100%");    
  }

  protected void postrender(
    RenderingContext context, 
    UINode           ui) throws IOException
  {
    OutputMethod out = context.getOutputMethod(); 
    out.endElement("td");
    out.endElement("tr");
    // The table end tag is left to the superclass, after the row is closed.
    super.postrender(context, ui);
  }  
                            
  protected String getElementName(
    RenderingContext context,
    UINode           ui)
  {
    return "table";
  }

  // Style classes.
  private static final String _TIP_LABEL_SCLASS   = "OraTipLabel";
  private static final String _TIP_CONTENT_SCLASS = "OraTipText";  
}
