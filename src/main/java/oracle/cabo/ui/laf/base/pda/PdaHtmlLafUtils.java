/*
 * Registers the base PDA look and feel with a LookAndFeelManager, scored to the family "base" and
 * the PDA agent type.
 */
package oracle.cabo.ui.laf.base.pda;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.NameAndAgentScorer;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

/**
 * Registers the base PDA look and feel, and holds helpers of the PDA looks
 * and feels.
 */
public class PdaHtmlLafUtils extends XhtmlLafUtils
{
  /**
   * Registers the base PDA look and feel for PDA agents, under the family
   * "base".
   * @param manager the LookAndFeelManager
   */
  public static void registerLookAndFeel(
    LookAndFeelManager manager
    )
  {
    // Returns early if "base.pda" is already registered, so repeated calls leave one registration;
    // this id must match PdaHtmlLookAndFeel.getId().
    if (manager.getLookAndFeelById(_BASE_PDA_ID) != null)
      return;

    manager.registerLookAndFeel(_SCORER, new PdaHtmlLookAndFeel());
  }

  /**
   * For subclasses holding more helpers.
   */
  protected PdaHtmlLafUtils()
  {
  }

  private static final String _BASE_PDA_ID = "base.pda";

  // suits every PDA agent
  private static final NameAndAgentScorer _SCORER =
    new NameAndAgentScorer("base",
                           IntegerUtils.getInteger(Agent.TYPE_PDA),
                           null,
                           null,
                           null);
}
