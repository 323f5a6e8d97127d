package oracle.cabo.ui.laf.base.pda;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renders a footer in the content area, preceded by a horizontal rule.
 */
public class ContentFooterRenderer extends XhtmlLafRenderer
{
  /**
   * Renders a horizontal rule before the footer.
   */
  @Override
  protected void prerender(RenderingContext arc, UINode node)
    throws IOException
  {
    // Render a horizontal row
    OutputMethod om = arc.getOutputMethod();
    // The rule is written before super.prerender, so it comes ahead of all of the footer's own
    // output.
    om.startElement("hr");
    om.writeAttribute("size", "2");
    om.endElement("hr");
    super.prerender(arc, node);
  }
  
  
  /**
   * No element wraps the footer.
   */
  @Override
  protected String getElementName(RenderingContext arc, UINode node)
  {
    return null;
  }
}
