package oracle.cabo.ui;

/**
 * A Renderer that reports the role that the nodes it renders play.
 */
public interface RoledRenderer extends Renderer
{
  /**
   * Returns the role of the node when rendered by this Renderer.
   */
  public NodeRole getNodeRole(
    RenderingContext context,
    UINode           node);
}
