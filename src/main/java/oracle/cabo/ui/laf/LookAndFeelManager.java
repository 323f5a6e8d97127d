package oracle.cabo.ui.laf;

import oracle.cabo.ui.RenderingContext;

/**
 * Chooses the look and feel of a rendering among the registered ones.
 */
public abstract class LookAndFeelManager
{
  /**
   * Returns the look and feel that suits the agent and configuration of the
   * context, or null if none does.
   */
  public abstract LookAndFeel getLookAndFeel(RenderingContext context);
}
