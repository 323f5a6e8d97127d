/*
 * Renders the node held in the node attribute as a named child, then the include's own indexed
 * children after it.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders an include: the node that its node attribute holds, in its
 * place, and then its indexed children.
 */
public class IncludeRenderer extends XhtmlLafRenderer
{
  /**
   * Renders the included node and the children.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    Object included = node.getAttributeValue(context, NODE_ATTR);
    // A value that is not a UINode, including null, is ignored; a UINode is rendered under the
    // child name "node".
    if (included instanceof UINode)
      renderNamedChild(context, node, (UINode)included, _NODE_CHILD);

    super.renderContent(context, node);
  }

  private static final String _NODE_CHILD = "node";
}
