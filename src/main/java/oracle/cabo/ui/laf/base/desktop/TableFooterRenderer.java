/*
 * Renders a collection footer as a one-row, full-width layout table. prerender opens the table,
 * the row and a first cell, where the children render. postrender closes that cell, adds a second
 * cell only when a "total" named child exists, then closes the row and the table. The two methods
 * must run as a pair, because the open tags span both of them.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renderer for footer in a collection.
 */
public class TableFooterRenderer extends HtmlLafRenderer
{
  // render the footer line... encloses children
  @Override
  protected void prerender(
    RenderingContext context,
    UINode          node) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    out.startElement("table");

    // The node's attributes go onto the table element just opened.
    super.renderAttributes(context, node);

    XhtmlLafRenderer.renderStyleClassAttribute(context, "OraTableColumnFooter");
    XhtmlLafRenderer.renderLayoutTableAttributes(context, BaseLafConstants.ZERO, BaseLafConstants.ZERO, "100%");

    out.startElement("tr");
    // the children go in the first cell; the total, if any, gets its own cell
    out.startElement("td");


    // Padding goes on the start side: on the right in right-to-left layouts, and on the left
    // otherwise.
    if (BaseLafRenderer.isRightToLeft(context))
    {
      out.writeAttribute("style", "padding-right:5px");
    }
    else
    {
      out.writeAttribute("style", "padding-left:5px");
    }
  }


  @Override
  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    out.endElement("td");

    UINode totalChild = getNamedChild(context, node, "total");
    if (totalChild != null)
    {
      out.startElement("td");
      XhtmlLafRenderer.renderStyleClassAttribute(context, "p_OraTableFooterTotal");

      renderNamedChild(context, node, "total");

      out.endElement("td");
    }

    out.endElement("tr");
    out.endElement("table");
  }

}
