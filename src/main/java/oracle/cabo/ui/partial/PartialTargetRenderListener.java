package oracle.cabo.ui.partial;

import oracle.cabo.ui.RenderingContext;

/**
 * Listener for notifications about when a partial page
 * target is rendered.
 *
 */
public interface PartialTargetRenderListener
{
  /**
   * Notification that a partial target is about to be rendered.
   */
  public void partialTargetRenderStarted(
    RenderingContext context,
    PartialPageContext pageContext,
    String targetName);


  /**
   * Notification that a partial target has just finished rendering.
   */
  public void partialTargetRenderEnded(
    RenderingContext context,
    PartialPageContext pageContext,
    String targetName);
}
