/*
 * Emits an hr element: getElementName names it, and the empty renderContent writes nothing into
 * it.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders a separator: a horizontal rule.
 */
public class SeparatorRenderer extends XhtmlLafRenderer
{
  /**
   * Returns "hr".
   */
  @Override
  protected String getElementName(
    RenderingContext context,
    UINode           node)
  {
    return "hr";
  }

  /**
   * Renders nothing inside the rule.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
  }
}
