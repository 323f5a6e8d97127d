/*
 * Extends the side bar by highlighting the selected child and spacing the children apart. A child
 * counts as selected when its index equals the node's SELECTED_INDEX_ATTR or its own SELECTED_ATTR
 * is TRUE. A selected child is wrapped in a full-width table whose cell uses p_OraSelected style
 * attributes, and it gets inline padding on agents other than Netscape. Between children, a
 * 10-pixel-high spacer div is written unless the child at that index is user-invisible.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.BaseLafUtils;
import oracle.cabo.ui.laf.base.desktop.HtmlLafRenderer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

public class SideNavRenderer extends SideBarRenderer
{
  protected void renderIndexedChild(RenderingContext arc,
                                    UINode node,
                                    int index) throws IOException
  {
    OutputMethod om = arc.getOutputMethod();
    Integer selectedIndexObject =
      (Integer)node.getAttributeValue(arc, UIConstants.SELECTED_INDEX_ATTR);
    // The -1 default matches no index, so without SELECTED_INDEX_ATTR only a child's own
    // SELECTED_ATTR can mark it selected.
    int selectedIndex = -1;
    if (selectedIndexObject != null)
    {
      selectedIndex = selectedIndexObject.intValue();
    }
    Object selectedObject =
      node.getIndexedChild(arc, index).
        getAttributeValue(arc, UIConstants.SELECTED_ATTR);
    boolean selected =
      ((selectedIndex == index) || Boolean.TRUE.equals(selectedObject));
    if (selected)
    {
      om.startElement("table");
      XhtmlLafRenderer.renderLayoutTableAttributes(arc, "0", "100%");
      om.startElement("tr");
      om.startElement("td");
      XhtmlLafRenderer.renderStyleClassAttribute(arc, "p_OraSelected");
      BaseLafUtils.pushStyleAttrs(arc, "p_OraSelected", null);
      if (!HtmlLafRenderer.isNetscape(arc))
        om.writeAttribute("style", "padding:3pt 3pt 3pt 1pt;");
    }

    super.renderIndexedChild(arc, node, index);

    if (selected)
    {
      om.endElement("td");
      om.endElement("tr");
      om.endElement("table");
      // The style attributes are popped only after the wrapper table closes, matching the push
      // made before the child rendered.
      BaseLafUtils.popStyleAttrs(arc);
    }
  }

  protected void renderBetweenIndexedChildren(RenderingContext arc,
                                              UINode node,
                                              int index)
    throws IOException
  {
    OutputMethod om = arc.getOutputMethod();

    UINode child = node.getIndexedChild(arc, index);
    // User-invisible children get no spacer, so they add no vertical gap.
    if (!child.getNodeRole(arc).satisfiesRole(UIConstants.USER_INVISIBLE_ROLE))
    {
      om.startElement("div");
      renderSpacer(arc, 1, 10);
      om.endElement("div");
    }
  }
}
