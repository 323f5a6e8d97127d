/*
 * Renders a tip as a div holding a span with the translated tip label, followed by a span that
 * stays open for the tip text. The children render inside that second span, and postrender closes
 * it before the parent closes the div.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.BaseLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

public class TipRenderer extends HtmlLafRenderer
{
  @Override
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.prerender(context, node);

    OutputMethod out = context.getOutputMethod();

    // tip label, followed by a span that encloses the tip text
    out.startElement("span");
    XhtmlLafRenderer.renderStyleClassAttribute(context, "OraTipLabel");
    // The non-breaking space comes before the label in right-to-left layouts and after it
    // otherwise, so it always falls between the label and the text.
    if (BaseLafRenderer.isRightToLeft(context))
    {
      out.writeText(BaseLafConstants.NBSP_STRING);
      out.writeText(BaseLafRenderer.getTranslatedValue(
        context, "TIP_LABEL"));
    }
    else
    {
      out.writeText(BaseLafRenderer.getTranslatedValue(
        context, "TIP_LABEL"));
      out.writeText(BaseLafConstants.NBSP_STRING);
    }
    out.endElement("span");

    // This span is left open and is closed in postrender.
    out.startElement("span");
    XhtmlLafRenderer.renderStyleClassAttribute(context, "OraTipText");
  }


  @Override
  protected void postrender(
    RenderingContext context,
    UINode           node)
    throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.endElement("span");
    super.postrender(context, node);
  }

  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           uiNode)
  {
    return "div";
  }


}
