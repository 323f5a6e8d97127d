package oracle.cabo.ui.laf.base.xhtml;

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
}
