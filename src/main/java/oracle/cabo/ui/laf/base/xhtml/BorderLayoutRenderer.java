/*
 * Lays out a node's named and indexed children around a center region. renderContent writes the
 * top child, then the center, then the bottom child. The center is wrapped in a one-row table only
 * when one of the eight side names has a child. In that table the cells run: outer side, inner
 * side, center, inner side, outer side. Each side cell prefers the start or end child that matches
 * the reading direction over the fixed left or right one. The center cell takes width 100%, so the
 * side cells shrink to their content.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a border layout: its indexed children in the center, its "top"
 * and "bottom" children above and below them, and its "left" and "right"
 * children (or "start" and "end", which follow the reading direction) at
 * their sides; the "inner" children lie between these and the center.
 * With side children the layout is a table whose center cell is indented
 * from them by the margin indent; without, the parts follow one another.
 */
public class BorderLayoutRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "div".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "div";
  }

  /**
   * Renders the parts of the layout.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    renderNamedChild(context, node, "top");

    // Only side children force the table; innerTop and innerBottom always render in the center, so
    // a layout with only those is written without one.
    if (hasSideNodes(context, node))
    {
      OutputMethod out = context.getOutputMethod();
      out.startElement("table");
      renderLayoutTableAttributes(context, ZERO, "100%");
      out.startElement("tr");
      // The start side is the left one in left-to-right pages
      boolean rtl = isRightToLeft(context);
      _renderSideCell(context, node, "left", rtl ? "end" : "start");
      _renderSideCell(context, node, "innerLeft", rtl ? "innerEnd" : "innerStart");

      out.startElement("td");
      out.writeAttribute("valign", "top");
      out.writeAttribute("width", "100%");
      // The indent pads both sides of the center, but it is written only as a style attribute, so
      // where styles are unsupported the center has no padding from the side cells.
      int indent = getDefaultMarginIndent(context, node);
      if (supportsStyleAttributes(context))
        out.writeAttribute("style", "padding-left:" + indent +
                                    "px;padding-right:" + indent + "px");
      _renderCenter(context, node);
      out.endElement("td");

      _renderSideCell(context, node, "innerRight", rtl ? "innerStart" : "innerEnd");
      _renderSideCell(context, node, "right", rtl ? "start" : "end");
      out.endElement("tr");
      out.endElement("table");
    }
    else
    {
      _renderCenter(context, node);
    }

    renderNamedChild(context, node, "bottom");
  }

  /**
   * Returns true if the layout has any child at its sides.
   */
  protected boolean hasSideNodes(
    RenderingContext context,
    UINode           node)
  {
    // Any one of the eight names, outer or inner, fixed or directional, is enough; top and bottom
    // are not checked.
    for (int i = 0; i < _SIDE_CHILDREN.length; i++)
    {
      if (getNamedChild(context, node, _SIDE_CHILDREN[i]) != null)
        return true;
    }

    return false;
  }

  /**
   * Returns the number of pixels the center is indented from the side
   * children by.
   */
  protected int getDefaultMarginIndent(
    RenderingContext context,
    UINode           node)
  {
    return _MARGIN_INDENT;
  }

  // Renders the inner top child, the indexed children and the inner bottom
  // child
  private void _renderCenter(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    renderNamedChild(context, node, "innerTop");
    renderIndexedChildren(context, node);
    renderNamedChild(context, node, "innerBottom");
  }

  // Renders a cell with the directional child, else the other one
  private void _renderSideCell(
    RenderingContext context,
    UINode           node,
    String           name,
    String           directionalName
    ) throws IOException
  {
    // The directional name wins. In a left-to-right page the left cell shows the start child if
    // there is one, else the left child; in a right-to-left page it shows end, else left. With
    // neither, no cell is written, so the row holds only as many side cells as there are sides
    // present.
    String childName = directionalName;
    UINode child = getNamedChild(context, node, childName);
    if (child == null)
    {
      childName = name;
      child = getNamedChild(context, node, childName);
    }

    if (child == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    out.writeAttribute("valign", "top");
    renderNamedChild(context, node, child, childName);
    out.endElement("td");
  }

  private static final String[] _SIDE_CHILDREN =
  {
    "left", "right", "start", "end",
    "innerLeft", "innerRight", "innerStart", "innerEnd"
  };

  // The indent of the center from the side children
  private static final int _MARGIN_INDENT = 12;
}
