/*
 * Stacks children vertically inside an outer div. renderIndexedChild wraps each child in its own
 * div so that it starts on a new line, and renderBetweenIndexedChildren puts the "separator" named
 * child between neighbours.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;

/**
 * Renders a stack layout: its indexed children one below the other, each
 * in a "div" element, with its "separator" child between each two.
 */
public class StackLayoutRenderer extends XhtmlLafRenderer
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
   * Renders the indexed child in a "div" element.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderIndexedChild(
    RenderingContext context,
    UINode           node,
    int              index
    ) throws IOException
  {
    OutputMethod out = context.getOutputMethod();
    // The block-level divs make the children stack; the separator is rendered outside them,
    // directly in the outer div.
    out.startElement("div");
    super.renderIndexedChild(context, node, index);
    out.endElement("div");
  }

  /**
   * Renders the "separator" child.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    // The same separator node is rendered in every gap, so three children render it twice; with no
    // separator child nothing goes between.
    renderNamedChild(context, node, "separator");
  }
}
