package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafConstants;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;
import oracle.cabo.ui.partial.PartialPageRendererUtils;

/**
 * Renderer for subTabLayout.
 * Renders the sub tab bar above and below the body content.
 */
public class SubTabLayoutRenderer extends HtmlLafRenderer
{
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode          uiNode)
  {
    return "span";
  }


  @Override
  protected void prerender(
    RenderingContext context,
    UINode          node
    ) throws IOException
  {
    super.prerender(context, node);

    // Cache the (encoded) partialTargets used by the subTabs, since
    // the sub tabs must encode them twice.
    String partialTargets = getEncodedPartialTargets(context, 
                                                     node, 
                                                     getID(context, node));
    SubTabBarUtils.setPartialTargets(context, partialTargets);
    
    // render top tab bar, if supplied
    UINode subTabsNode = node.getNamedChild(context, "subTabs");
    if (subTabsNode != null)
    {
      // Set before rendering so a bar without its own orientation picks the top style.
      SubTabBarUtils.setOrientation(context, "top");
      renderSubTabChild(context, subTabsNode, partialTargets);
    }
  }


  @Override
  protected void renderContent(
    RenderingContext context,
    UINode node) throws IOException
  {
    // create /div to render sub tab body components.
    OutputMethod out = context.getOutputMethod();
    // This div holds only the body. The bars are rendered outside it, in prerender and postrender.
    out.startElement("div");

    XhtmlLafRenderer.renderStyleClassAttribute(context, "OraSubTabLayoutBody");
    super.renderContent(context, node);
    out.endElement("div");
  }


  @Override
  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    UINode subTabsNode = node.getNamedChild(context, "subTabs");

    // Retrieve the previously cached partialTargets value
    String partialTargets = SubTabBarUtils.getPartialTargets(context);
    
    if (subTabsNode != null)
    {
      // The same subTabs node renders a second time, now with the bottom style.
      SubTabBarUtils.setOrientation(context, "bottom");
      renderSubTabChild(context, subTabsNode, partialTargets);
    }

    // Remove the orientation setting so it does not escape this component.
    SubTabBarUtils.setOrientation(context, null);
    super.postrender(context, node);
  }


  protected void renderSubTabChild(
    RenderingContext context,
    UINode           node,
    String           partialTargets) throws IOException
  {
    context.getOutputMethod();
    // Links see these targets through the link-container property only while the bar renders.
    setPartialTargets(context, partialTargets);

    // render the subTab's subTabBar.
    node.render(context);

    // clear the partialTargets once the sub tab bar has rendered
    setPartialTargets(context, null);
  }
  

  /**
   * Returns the encoded form of the node's partialTargets for the given id.
   */
  protected static String getEncodedPartialTargets(
    RenderingContext context, 
    UINode           node,
    Object           id)
  {
    String partialTargets = XhtmlLafUtils.getPartialTargets(context, node, id);
    
    // Encode the partialTargets
    return PartialPageRendererUtils.encodePartialTargets(partialTargets);
  }

  protected static void setPartialTargets(
    RenderingContext context,
    String           partialTargets)
  {
    context.setProperty(
      "http://xmlns.oracle.com/uix/ui",
      XhtmlLafConstants.LINK_CONTAINER_PARTIAL_TARGETS_PROPERTY,
      partialTargets);
  }
}
