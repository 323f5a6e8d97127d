/*
 * Renders a divider as a span that carries the node's ID and a repeating colorized separator
 * image.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.oracle.html.OracleIconKeyConstants;

/**
 * Renders a divider.
 */

public class SeparatorRenderer
  extends BlafRenderer
{
  @Override
  protected void renderContent(
    RenderingContext    context,
    UINode              node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    out.startElement(SPAN_ELEMENT);

    renderID(context, node);
    renderRepeatingColorizedImage(context,
                                  OracleIconKeyConstants.SEPARATOR_ICON_KEY);
    out.endElement(SPAN_ELEMENT);
  }

  /**
   * Empty overrides replace the inherited prerender and postrender, so neither step writes
   * anything before or after the span.
   */
  @Override
  protected void prerender(RenderingContext context, UINode node)
    throws IOException
  {
  }

  @Override
  protected void postrender(RenderingContext context, UINode node)
    throws IOException
  {
  }
  
}
