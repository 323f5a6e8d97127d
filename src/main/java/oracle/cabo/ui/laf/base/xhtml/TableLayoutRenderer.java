/*
 * Renders a table element used only for layout, whose rows come from its indexed children. The
 * element name is fixed, and the attribute step writes the shared element attributes first and
 * then the layout table attributes. Cell padding, cell spacing and border default to ZERO when
 * unset, while width passes through as found, possibly null.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders a table layout: a "table" element used for layout, whose
 * indexed children render its rows.
 */
public class TableLayoutRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "table".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "table";
  }

  /**
   * Writes the attributes of the table: those of every element, and its
   * cell padding, cell spacing, border (all 0 by default) and width.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The shared element attributes are written before the layout ones, so both sets land on the
    // same start tag.
    super.renderAttributes(context, node);
    renderLayoutTableAttributes(context,
                                _getSize(context, node, CELL_PADDING_ATTR),
                                _getSize(context, node, CELL_SPACING_ATTR),
                                _getSize(context, node, BORDER_WIDTH_ATTR),
                                node.getAttributeValue(context, WIDTH_ATTR));
  }

  private static Object _getSize(
    RenderingContext context,
    UINode           node,
    AttributeKey     key)
  {
    Object size = node.getAttributeValue(context, key);
    // An unset size is passed on as ZERO rather than null, so padding, spacing and border are
    // always written with a value.
    return (size == null) ? ZERO : size;
  }
}
