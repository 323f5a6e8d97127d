package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * The span element is written around a content span that carries the text style.
 */
public class ProductBrandingRenderer extends HtmlLafRenderer
{
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode node) throws IOException
  {
    OutputMethod writer = context.getOutputMethod();
    writer.startElement("span");
    XhtmlLafRenderer.renderStyleClassAttribute(context, getTextStyle(context, node));
    writer.writeText(getText(context,node));
    writer.endElement("span");
  }

  @Override
  protected String getElementName(RenderingContext context, UINode node)
  {
    return "span";
  }

  /**
   * Return a style class applied to the text
   * @param context  The rendering context
   * @param node     The node to be rendered
   * @return         The style class applied to the text in this renderer
   */
  protected String getTextStyle(RenderingContext context, UINode node)
  {
    // Subclasses override this to change the text style class; renderContent applies it to the
    // inner span.
    return "p_OraProductBrandingCompactText";
  }
}
