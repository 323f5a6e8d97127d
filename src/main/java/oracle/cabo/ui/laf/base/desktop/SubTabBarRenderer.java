/*
 * Renders a sub tab bar as a div whose style class reflects its orientation, with each child
 * wrapped in a span marked selected or unselected. The orientation comes from the node, or else
 * from the value that SubTabBarUtils shares, such as the top or bottom setting a sub tab layout
 * stores. The calls run in a fixed order. prerender opens a related-links block and turns off the
 * default link style class. renderContent records the resolved selected index for
 * renderIndexedChild and blocks model saving while the children render. postrender writes a
 * trailing separator and undoes prerender's steps in reverse order.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafConstants;
import oracle.cabo.ui.laf.base.xhtml.LinkRenderer;
import oracle.cabo.ui.laf.base.xhtml.LinkUtils;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Renderer for subTabs.
 */
public class SubTabBarRenderer extends HtmlLafRenderer
{
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode          uiNode)
  {
    return "div";
  }

  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode node
    ) throws IOException
  {
    super.renderAttributes(context, node);

    Object orientation = node.getAttributeValue(context, UIConstants.ORIENTATION_ATTR);
    // An absent or "default" orientation falls back to the shared value. Inside a sub tab layout,
    // that value is "top" before the body and "bottom" after it.
    if ((orientation == null) || "default".equals(orientation))
    {
      orientation = SubTabBarUtils.getOrientation(context);
    }

    // Any value other than "bottom", including null when nothing is shared, gets the top style
    // class.
    if ( "bottom".equals(orientation) )
    {
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraSubTabBarOrientationBottom");
    }
    else
    {
      XhtmlLafRenderer.renderStyleClassAttribute(context, "OraSubTabBarOrientationTop");
    }
  }


  @Override
  protected void renderContent(
    RenderingContext context,
    UINode node
    ) throws IOException
  {
    // Children should not be selected.
    boolean selected = LinkUtils.isSelected(context);

    context.getOutputMethod();

    // The index is stored as a local property so that renderIndexedChild can compare each child's
    // index against it. For example, with index 2 only the third child is treated as selected.
    int currentNodeIndex = getResolvedSelectedIndex(context, node);
    context.setLocalProperty(
      _SELECTED_NODE_KEY, IntegerUtils.getInteger(currentNodeIndex)
      );

    // ensure that sort form data is not saved to the profile.
    LinkRenderer.setSaveModelDisabled(context, true);
    // Model saving stays disabled only while the children render, and is turned back on straight
    // afterwards.
    super.renderContent(context, node);
    LinkRenderer.setSaveModelDisabled(context, false);

    // restore original state
    LinkUtils.setSelected(context, selected);
  }

  @Override
  protected void prerender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // Opens the related-links block. postrender closes it last, after the parent's postrender.
    renderRelatedLinksBlockStart(context, "SUB_TAB_BAR_BLOCK_TITLE");

    // The default style class is disabled after the parent's prerender. postrender re-enables it
    // before the parent's postrender, so the two calls nest.
    super.prerender(context, node);

    // Disable OraLinkGroupTab.
    LinkUtils.startDefaultStyleClassDisabled(context);
  }


  @Override
  protected void postrender(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // render the trailing separator of the sub tab bar
    out.startElement("span");
    // A full-width span holding the separator ends the bar after the last tab.
    out.writeAttribute("width", "100%");
    XhtmlLafRenderer.renderStyleClassAttribute(context, "OraSubTab");
    out.writeText(_SEPARATOR);
    out.endElement("span");

    LinkUtils.endDefaultStyleClassDisabled(context);
    super.postrender(context, node);
    renderRelatedLinksBlockEnd(context);
  }

   @Override
  protected void renderIndexedChild(
    RenderingContext context,
    UINode           node,
    int              index,
    int              selectedAttrDefault,
    int              selectedIndex,
    int              maxLength
    ) throws IOException
  {
    UINode childNode = node.getIndexedChild(context, index);
    OutputMethod out = context.getOutputMethod();

    // Reads the index stored by renderContent and falls back to ZERO when no value is set.
    boolean selected = index ==
     ((Integer)context.getLocalProperty(0, _SELECTED_NODE_KEY, BaseLafConstants.ZERO)).
           intValue();
    // Child links see this selection state while they render. renderContent restores the original
    // state after all children.
    LinkUtils.setSelected(context, selected);

    try
    {
      // The child is pushed before any output. The finally block pops it in reverse order, so the
      // context stack stays balanced even when rendering throws.
      context.pushChild(childNode, null, index);
      context.pushRenderedChild(context, childNode);

      out.startElement("span");
      if ( selected )
      {
        XhtmlLafRenderer.renderStyleClassAttribute(context,  "OraSubTabSelected");
      }
      else
      {
        XhtmlLafRenderer.renderStyleClassAttribute(context,  "OraSubTab");
      }

      childNode.render(context);

      out.endElement("span");
    }
    finally
    {
      context.popRenderedChild(context);
      context.popChild();
    }
  }

  private static final Object _SELECTED_NODE_KEY = new Object();

  /**
   * Two non-breaking spaces followed by an ordinary space.
   */
  private static final String _SEPARATOR = "\u00A0\u00A0 ";


}
