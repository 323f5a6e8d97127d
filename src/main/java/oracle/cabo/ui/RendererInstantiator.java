package oracle.cabo.ui;

/**
 * Creates a Renderer when it is first needed, so that registering a Renderer
 * costs nothing until a node of its type is rendered.
 */
public interface RendererInstantiator
{
  /**
   * Creates the Renderer, or returns null if it cannot be created.
   */
  public Renderer instantiate();
}
