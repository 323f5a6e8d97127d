/*
 * Lays out the indexed children inline inside a div. renderBetweenIndexedChildren supplies what
 * goes between them: the named separator child, or else a single space. With three children and no
 * separator, the output is the first child, a space, the second child, a space, the third child.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders a flow layout: its indexed children one after the other in a
 * "div" element, with its separator child, or else a space, between them.
 */
public class FlowLayoutRenderer extends XhtmlLafRenderer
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
   * Renders the separator child, or else a space.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderBetweenIndexedChildren(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    UINode separator = getNamedChild(context, node, _SEPARATOR_CHILD);
    // Without a separator child, a plain space keeps adjacent inline children from running
    // together.
    if (separator == null)
      context.getOutputMethod().writeText(" ");
    else
      renderNamedChild(context, node, separator, _SEPARATOR_CHILD);
  }

  private static final String _SEPARATOR_CHILD = "separator";
}
