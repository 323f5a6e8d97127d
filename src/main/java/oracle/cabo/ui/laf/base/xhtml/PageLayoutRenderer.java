/*
 * Lays out a page from top to bottom: the header children in a fixed order, an optional h1 title,
 * the body, then the footer children. When a start or end child exists, the body goes in a one-row
 * layout table with the start cell, a full-width middle cell holding the indexed children, and the
 * end cell; otherwise the indexed children are written directly. The two name arrays fix the order
 * in which the named children appear, so reordering them reorders the page.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a page layout (pageLayout, pageHeaderLayout): a "div" element
 * holding, each in a "div" of its own, the named children of the page
 * header (brandings, advertisements, global buttons, tabs, page header,
 * quick search, location, messages, context switcher, user info), the
 * title of the page as a heading, the indexed children between the start
 * and end children, and the named children of the page footer (with its
 * footnote).
 */
public class PageLayoutRenderer extends StyledDivRenderer
{
  /**
   * Returns "OraPageLayout".
   */
  @Override
  protected Object getDefaultStyleClass(
    RenderingContext context,
    UINode           node)
  {
    return _STYLE_CLASS;
  }

  /**
   * Renders the header, the contents and the footer of the page.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    for (int i = 0; i < _HEADER_CHILDREN.length; i++)
      renderNamedChildInDiv(context, node, _HEADER_CHILDREN[i]);

    Object title = node.getAttributeValue(context, TITLE_ATTR);
    // No heading is written when there is no title.
    if (title != null)
    {
      out.startElement("h1");
      renderStyleClassAttribute(context, _TITLE_STYLE_CLASS);
      out.writeText(title);
      out.endElement("h1");
    }

    UINode start = getNamedChild(context, node, _START_CHILD);
    UINode end = getNamedChild(context, node, _END_CHILD);
    // The body skips the table only when neither side child exists; either one alone still
    // produces the table with a single side cell.
    if ((start == null) && (end == null))
    {
      super.renderContent(context, node);
    }
    else
    {
      // The middle cell is given width 100%, so the side cells take only the width their content
      // needs.
      renderLayoutTableHeader(context, ZERO, "100%");
      out.startElement("tr");
      _renderNamedChildInCell(context, node, start, _START_CHILD);
      out.startElement("td");
      out.writeAttribute("valign", "top");
      out.writeAttribute("width", "100%");
      super.renderContent(context, node);
      out.endElement("td");
      _renderNamedChildInCell(context, node, end, _END_CHILD);
      out.endElement("tr");
      out.endElement("table");
    }

    for (int i = 0; i < _FOOTER_CHILDREN.length; i++)
      renderNamedChildInDiv(context, node, _FOOTER_CHILDREN[i]);
  }

  // Renders the named child, if any, in a table cell
  private void _renderNamedChildInCell(
    RenderingContext context,
    UINode           node,
    UINode           child,
    String           childName
    ) throws IOException
  {
    // A missing side child writes no cell, so the row holds only the cells that exist.
    if (child == null)
      return;

    OutputMethod out = context.getOutputMethod();
    out.startElement("td");
    out.writeAttribute("valign", "top");
    renderNamedChild(context, node, child, childName);
    out.endElement("td");
  }

  private static final String _STYLE_CLASS = "OraPageLayout";
  private static final String _TITLE_STYLE_CLASS = "OraHeader";
  private static final String _START_CHILD = "start";
  private static final String _END_CHILD = "end";

  private static final String[] _HEADER_CHILDREN =
  {
    "corporateBranding",
    "productBranding",
    "inContextBranding",
    "cobranding",
    "largeAdvertisement",
    "mediumAdvertisement",
    "globalButtons",
    "tabs",
    "pageHeader",
    "quickSearch",
    "location",
    "messages",
    "pageStatus",
    "contextSwitcher",
    "userInfo",
  };

  private static final String[] _FOOTER_CHILDREN =
  {
    "pageButtons",
    "returnNavigation",
    "contentFooter",
    "footnote",
    "footer",
    "about",
    "privacy",
    "copyright",
  };
}
