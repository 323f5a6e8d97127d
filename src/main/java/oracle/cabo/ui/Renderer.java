package oracle.cabo.ui;

import java.io.IOException;

/**
 * Writes out a UINode of one type; a RendererManager finds the Renderer for a
 * node by the node's namespace and local name.
 */
public interface Renderer
{
  /**
   * Renders the node to the output method of the context.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(
    RenderingContext context,
    UINode           node
    ) throws IOException;
}
