package oracle.cabo.ui.laf.oracle.desktop;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;
import oracle.cabo.ui.beans.layout.HeaderBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.FooterBean;
import oracle.cabo.ui.composite.ContextPoppingUINode;
import oracle.cabo.ui.composite.RootAttributeBoundValue;
import oracle.cabo.ui.composite.RootUINodeList;
import oracle.cabo.ui.composite.UINodeRenderer;
import oracle.cabo.ui.data.bind.AndBoundValue;
import oracle.cabo.ui.data.bind.ComparisonBoundValue;
import oracle.cabo.ui.data.bind.NotBoundValue;
import oracle.cabo.ui.data.bind.OrBoundValue;
import oracle.cabo.ui.data.bind.StringExistsBoundValue;

/**
 * Renderer for PageLayout items
 *
 * This renderer resides on the body node of a page, and encapsulates
 * rendering for the headers, footers, message areas and page status.
 */
public class PrintablePageLayoutRenderer extends UINodeRenderer
  implements UIConstants
{

  // replace the node for this renderer with the stateless instance
  // we've built up.
  @Override
  protected UINode getRenderingUINode(RenderingContext context,
                                      UINode           node)
  {
    // The node passed in is ignored. Every page layout renders the one shared composite, which
    // reads its values from the root node through the bound values.
    return _INSTANCE;
  }

  // create the single, composite, renderable instance of this object
  private static UINode _createCompositeUINode()
  {

    // The header text comes from the TITLE attribute.
    RootAttributeBoundValue title =
                       RootAttributeBoundValue.getBoundValue(TITLE_ATTR);

    // The bound value is shared by the header and by the rendered test below.
    RootAttributeBoundValue msgType =
      RootAttributeBoundValue.getBoundValue(MESSAGE_TYPE_ATTR);

    // Used in several places below. Note that we suppress any page level
    // message of type "none".
    OrBoundValue rendered =
      new OrBoundValue(
        new AndBoundValue(
          new StringExistsBoundValue(msgType),
          new ComparisonBoundValue(
            ComparisonBoundValue.COMPARISON_NOT_EQUALS,
            msgType,
            "none")),
        new StringExistsBoundValue(title));

    // Used in several places below. Create the content stack layout node, which
    // contains the application body items.
    StackLayoutBean stack = new StackLayoutBean();
    // The same stack holds the page content for both layouts. Only one of the header or the flow
    // is rendered, so the content is drawn once.
    stack.setIndexedNodeList(RootUINodeList.getNodeList());

    // In the header layout case, all header text is obtained from the
    // pageLayout component itself.
    HeaderBean head = new HeaderBean();
    head.setAttributeValue(TEXT_ATTR, title);
    head.setAttributeValue(MESSAGE_TYPE_ATTR, msgType);
    head.setAttributeValue(RENDERED_ATTR, rendered);
    head.addIndexedChild(ContextPoppingUINode.getUINode("pageStatus"));
    head.addIndexedChild(stack);

    // Without a header, the page status and content are rendered
    // in a flow layout.
    FlowLayoutBean flow = new FlowLayoutBean();
    // This is the exact inverse of the header's rendered flag, so exactly one of the flow or the
    // header appears. For example, with no title and message type "none", only the flow renders.
    flow.setAttributeValue(RENDERED_ATTR, new NotBoundValue(rendered));
    flow.addIndexedChild(ContextPoppingUINode.getUINode("pageStatus"));
    flow.addIndexedChild(stack);

    // Output order is messages, then the flow or header with the content, then the footer.
    StackLayoutBean page = new StackLayoutBean();
    page.addIndexedChild(ContextPoppingUINode.getUINode("messages"));
    page.addIndexedChild(flow);
    page.addIndexedChild(head);

    FooterBean foot = new FooterBean();
    foot.setNamedChild("copyright",
                       ContextPoppingUINode.getUINode("copyright"));
    page.addIndexedChild(foot);

    return page;
  }


  // instead of storing the generated bindings in each renderer
  // instance, store a single copy in a static variable
  private static final UINode _INSTANCE = _createCompositeUINode();

}
