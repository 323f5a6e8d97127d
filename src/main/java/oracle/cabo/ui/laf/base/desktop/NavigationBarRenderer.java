package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;

/**
 * LAF Renderer for the NavigationBar component.
 */
public class NavigationBarRenderer extends 
  oracle.cabo.ui.laf.base.xhtml.NavigationBarRenderer
{
  protected void renderItemSpacer(RenderingContext context)
    throws IOException
  {
    // Items are separated by a 5 by 1 spacer.
    renderSpacer(context, 5, 1);
  }

  protected boolean requiresForm(
    RenderingContext context)
  {
    // A form is required only when the agent is Netscape.
    return HtmlLafRenderer.isNetscape(context);
  }

  protected String getIconURI(
    RenderingContext context,
    boolean           isSelected,
    boolean           isDisabled)
  {
    //don't render icons in the desktop version.
    return null;
  }

}
