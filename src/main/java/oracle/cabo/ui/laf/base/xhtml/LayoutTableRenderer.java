/*
 * Renders a layout as a "table" element. renderAttributes writes the layout-table attributes
 * first, with ZERO and a width, and then the inherited ones. Subclasses change only
 * getDefaultWidth, to give a width when the node's width attribute is unset.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Base of the renderers of layouts that are a layout table: a "table"
 * element whose attributes are those of a layout table of the node's width,
 * or else the default width, followed by those of the node.
 */
public abstract class LayoutTableRenderer extends XhtmlLafRenderer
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
   * Writes the attributes of a layout table of the layout's width, or else
   * the default width, then those of the node.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderAttributes(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object width = node.getAttributeValue(context, WIDTH_ATTR);
    // A width attribute set on the node always wins, and getDefaultWidth is asked only when that
    // attribute is null. With the base getDefaultWidth, null is then passed as the width of the
    // layout table.
    renderLayoutTableAttributes(context, ZERO,
                                (width == null)
                                  ? getDefaultWidth(context, node)
                                  : width);
    super.renderAttributes(context, node);
  }

  /**
   * Returns the width of the table when the node sets none: null, none.
   */
  protected Object getDefaultWidth(
    RenderingContext context,
    UINode           node)
  {
    return null;
  }
}
