/*
 * Registers the base desktop look and feel with a LookAndFeelManager at most once, under a scorer
 * that matches every desktop agent in the family "base". It also lets desktop renderers ask
 * whether partial rendering is supported, using the same check as the XHTML renderers.
 */
package oracle.cabo.ui.laf.base.desktop;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.NameAndAgentScorer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafRenderer;

/**
 * Registers the base desktop look and feel, and holds helpers of its
 * renderers.
 */
public class BaseDesktopUtils extends HtmlLafUtils implements BaseDesktopConstants
{
  /**
   * Registers the base desktop look and feel for desktop agents, under the
   * family "base"; the desktop looks and feels registered later extend it.
   * @param manager the LookAndFeelManager
   */
  public static void registerLookAndFeel(
    LookAndFeelManager manager
    )
  {
    // When the manager already holds a look and feel under BASE_DESKTOP_ID, nothing new is
    // registered, so repeated calls leave the manager unchanged.
    if (manager.getLookAndFeelById(BASE_DESKTOP_ID) != null)
      return;

    // The static _SCORER decides which requests pick this look and feel; it is built once with the
    // class.
    manager.registerLookAndFeel(_SCORER, new BaseDesktopLookAndFeel());
  }

  /**
   * Returns true if the agent updates parts of the page from a hidden
   * frame.
   */
  public static boolean supportsPartialRendering(RenderingContext context)
  {
    // Delegates so that desktop and XHTML renderers give the same answer for the same agent.
    return XhtmlLafRenderer.supportsPartialRendering(context);
  }

  /**
   * For subclasses holding more helpers.
   */
  protected BaseDesktopUtils()
  {
  }

  // suits every desktop agent
  private static final NameAndAgentScorer _SCORER =
    new NameAndAgentScorer("base",
                           IntegerUtils.getInteger(Agent.TYPE_DESKTOP),
                           null,
                           null,
                           null);
}
