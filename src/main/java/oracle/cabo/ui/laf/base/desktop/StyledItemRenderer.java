package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.LinkUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renderer for styledItems.
 **/
public class StyledItemRenderer extends HtmlLafRenderer
{

  @Override
  protected String getElementName(
    RenderingContext context,
    UINode          uiNode)
  {
    return "span";
  }



  @Override
  protected void renderContent(
    RenderingContext context,
    UINode node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();

    // This inner span carries the OraNav3 style class and wraps the children; it is closed only
    // after they render.
    out.startElement("span");

    if ( StyledItemUtils.isSelected(context, node) )
    {
      // render styleclass OraNav3Selected for selected item & child links
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraNav3Selected");
    }
    else
    {
      // render styleclass OraNav3 for an unselected item
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraNav3");
    }

    // Save the link selection state so it can be restored after the children
    boolean selected = LinkUtils.isSelected(context);

    super.renderContent(context, node);

    // Restores the link selection state saved above, since renderIndexedChild overwrites it for
    // every child.
    LinkUtils.setSelected(context, selected);

    out.endElement("span");
  }


  /**
   * Runs once per child, so each child link takes this item's selection state rather than whatever
   * was set before.
   */
  @Override
  protected void renderIndexedChild(
    RenderingContext context,
    UINode node,
    int index
    ) throws IOException
  {
    // Style item children for Selected vs. UnSelected
    LinkUtils.setSelected(context, StyledItemUtils.isSelected(context, node));

    super.renderIndexedChild(context, node, index);
  }
}
