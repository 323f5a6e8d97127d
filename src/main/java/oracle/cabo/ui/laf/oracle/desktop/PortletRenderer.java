/*
 * Renders a portlet as a bordered table: the first row holds the title bar and the second row
 * holds the node's content. getElementName makes the element a table, and renderAttributes adds
 * layout-table attributes and an inline solid border. prerender writes the title row and leaves a
 * second row and cell open; postrender closes that cell and row before the superclass finishes.
 * The row and cell opened in prerender must be matched in postrender, or the table markup is left
 * unbalanced.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

public class PortletRenderer
  extends BlafRenderer
{

  protected void renderContent(RenderingContext context, UINode node)
    throws IOException
  {
    super.renderContent(context, node);
  }

  protected void renderAttributes(RenderingContext context, UINode node)
    throws IOException
  {
    super.renderAttributes(context, node);
    OutputMethod out = context.getOutputMethod();
    
    XhtmlLafRenderer.renderLayoutTableAttributes(
                        context, "2", "0", "1", "100%" );

    out.writeAttribute("style",
                       "border-color:#6699cc #cccccc #cccccc #6699cc; " +
                       "border-style:solid");
  }

  protected void prerender(RenderingContext context, UINode node)
    throws IOException
  {
    super.prerender(context, node);
    OutputMethod out = context.getOutputMethod();

    // The title cell turns off wrapping and its own border, and the span inside it sets its text
    // color inline.
    out.startElement (TABLE_ROW_ELEMENT);
    out.startElement (TABLE_DATA_ELEMENT);
    XhtmlLafRenderer.renderStyleClassAttribute (context, "OraBGColorMedium");
    out.writeAttribute ("noWrap", "noWrap");
    out.writeAttribute ("style", "border-width:0");
    out.startElement ("span");
    XhtmlLafRenderer.renderStyleClassAttribute (context, "OraPortletHeader");
    out.writeAttribute ("style", "color:#ffffff");
    out.writeText (node.getAttributeValue (context, UIConstants.TITLE_ATTR));
    Object dest = node.getAttributeValue
                                 (context, UIConstants.DESTINATION_ATTR);
    // The caret link is written only when a destination attribute is set; otherwise the row holds
    // just the title.
    if (dest != null)
    {
      out.writeText (NBSP_CHAR);
      out.writeText (NBSP_CHAR);
      out.startElement ("a");
      out.writeAttribute ("href",
                          "javascript:_firePartialChange('" +
                          dest + "', '" +
                          context.getAncestorNode(1).getAttributeValue(
                                          context, UIConstants.ID_ATTR) + "')");
      out.writeAttribute ("style", "color:#ffffff");
      out.writeText ('^');
      out.endElement ("a");
    }
    out.endElement ("span");
    out.endElement (TABLE_DATA_ELEMENT);
    out.endElement (TABLE_ROW_ELEMENT);

    // This row and cell stay open here and are closed in postrender, so the node's content is
    // written into this second cell.
    out.startElement (TABLE_ROW_ELEMENT);
    out.startElement (TABLE_DATA_ELEMENT);
  }

  protected void postrender(RenderingContext context, UINode node)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.endElement (TABLE_DATA_ELEMENT);
    out.endElement (TABLE_ROW_ELEMENT);
    super.postrender(context, node);
  }


  protected String getElementName(RenderingContext context, UINode node)
  {
    return TABLE_ELEMENT;
  }

}
