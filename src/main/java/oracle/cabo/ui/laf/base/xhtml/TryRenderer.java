/*
 * Renders the indexed children inside a try block, so that a runtime failure is logged and the
 * catch child is rendered.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * Renders a try: its indexed children, or, if rendering them fails with a
 * RuntimeException, which is logged, its catch child in their place.
 */
public class TryRenderer extends XhtmlLafRenderer
{
  /**
   * Renders the children, or the catch child.
   * @exception IOException if an I/O error occurs during rendering
   */
  @Override
  protected void renderContent(
    RenderingContext context,
    UINode           node
    ) throws IOException
  {
    try
    {
      // Only RuntimeException is caught; an IOException from the children propagates to the caller
      // unchanged.
      super.renderContent(context, node);
    }
    catch (RuntimeException e)
    {
      context.getErrorLog().log("Error rendering the contents of a try", e, 1);
      renderNamedChild(context, node, _CATCH_CHILD);
    }
  }

  private static final String _CATCH_CHILD = "catch";
}
