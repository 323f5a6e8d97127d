package oracle.cabo.ui;

/**
 * Supplies the Renderers of one namespace, by local name.
 */
public interface RendererFactory
{
  /**
   * Returns the Renderer for the local name, or null if there is none.
   */
  public Renderer getRenderer(String localName);
}
