/*
 * Writes a table cell, th when the header attribute is true and td otherwise, then adds abbr,
 * align, valign, colspan, rowspan and headers from the node's attributes. Alignment is the only
 * computed value: start and end follow the reading direction, and other hAlign values pass through
 * unchanged.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renderer for a cell of a table layout: a TD, or a TH if its header
 * attribute is true, with its alignment, spans, abbreviation and headers.
 */
public class CellFormatRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "th" for a header cell, else "td".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    // header defaults to false, so an unset attribute gives a td.
    return getBooleanAttributeValue(context, node, HEADER_ATTR, Boolean.FALSE)
             ? "th"
             : "td";
  }

  /**
   * Writes the attributes of the cell.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    super.renderAttributes(context, node);
    renderAttribute(context, node, "abbr", SHORT_TEXT_ATTR);
    renderAttribute(context, "align", _getAlign(context, node));
    renderAttribute(context, node, "valign", V_ALIGN_ATTR);
    renderAttribute(context, node, "colspan", COLUMN_SPAN_ATTR);
    renderAttribute(context, node, "rowspan", ROW_SPAN_ATTR);
    renderAttribute(context, node, "headers", HEADERS_ATTR);
  }

  /**
   * Returns the HTML alignment of the cell's hAlign: "start" and "end" are
   * the left and right sides, swapped for right-to-left pages.
   */
  private static Object _getAlign(
    RenderingContext context,
    UINode           node)
  {
    // Example: hAlign start becomes left in a left-to-right page and right in a right-to-left one;
    // center passes through as center, and null stays null.
    Object hAlign = node.getAttributeValue(context, H_ALIGN_ATTR);
    if ("start".equals(hAlign))
      return isRightToLeft(context) ? "right" : "left";
    if ("end".equals(hAlign))
      return isRightToLeft(context) ? "left" : "right";

    return hAlign;
  }
}
