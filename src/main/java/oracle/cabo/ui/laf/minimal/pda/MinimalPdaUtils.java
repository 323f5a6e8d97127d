package oracle.cabo.ui.laf.minimal.pda;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.NameAndAgentScorer;
import oracle.cabo.ui.laf.base.pda.PdaHtmlLafUtils;

/**
 * Registers the look and feels for rendering Cabo components
 * in HTML that is appropriate for mobile user agents
 */
public class MinimalPdaUtils
  extends PdaHtmlLafUtils
{
  /**
   * Registers the PDA look and feel.
   * @param manager the LookAndFeelManager.
   */
  public static void registerLookAndFeel(
     LookAndFeelManager manager
     )
  {
    // Unlike the desktop variant, this does not look up base.desktop, so it registers even when
    // that look and feel is absent.
    MinimalPdaLookAndFeel laf = new MinimalPdaLookAndFeel();

    // Each call registers a new instance. The scorer is one static object shared by every
    // registration.
    manager.registerLookAndFeel(_PDA_SCORER, laf);
  }

  // don't allow instances of this class
  private MinimalPdaUtils()
  {
  }

  // the PDA scorer that we use
  private static final NameAndAgentScorer _PDA_SCORER =
    new NameAndAgentScorer("minimal",
                           IntegerUtils.getInteger(Agent.TYPE_PDA),
                           null,
                           null,
                           null);
}
