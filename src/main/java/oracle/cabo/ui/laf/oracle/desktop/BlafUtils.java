/*
 * Registers the Oracle desktop look and feel, built on the already registered base desktop look
 * and feel, with a LookAndFeelManager. registerLookAndFeel needs "base.desktop" to be registered
 * before it runs. It then registers one look and feel object under two name-and-agent scorers that
 * differ only in the family name.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.NameAndAgentScorer;
import oracle.cabo.ui.laf.base.desktop.HtmlLafUtils;

/**
 * Registers the Oracle desktop look and feel.
 */
public class BlafUtils
  extends HtmlLafUtils
  implements BlafConstants
{
  /**
   * Registers oracle look and feel for desktop client.
   * Matches all oracle user agents.
   * @param manager the LookAndFeelManager
   */
  public static void registerLookAndFeel(
    LookAndFeelManager manager
    )
  {
    LookAndFeel baseDesktopLaf = 
        manager.getLookAndFeelById("base.desktop");
    // Without the base look and feel nothing is built or registered, and the method returns
    // quietly with no error.
    if (baseDesktopLaf == null)
      return;

    // The Oracle look and feel is constructed from the base one found above.
    OracleDesktopLookAndFeel oracleDesktopLookAndFeel = new OracleDesktopLookAndFeel(baseDesktopLaf);
   
    // Both registrations share this one instance, so a request for either name gets the same look
    // and feel object.
    manager.registerLookAndFeel(_SCORER, oracleDesktopLookAndFeel);
    // also register under the old "blaf" name
    manager.registerLookAndFeel(_OLD_SCORER, oracleDesktopLookAndFeel);
  }
  /**
   * Scorer for the name "oracle" with the desktop agent type; it is static, so every call to
   * registerLookAndFeel reuses it.
   */
  private static final NameAndAgentScorer
                                       _SCORER = new NameAndAgentScorer("oracle",
                                                                        IntegerUtils.getInteger(Agent.TYPE_DESKTOP),
                                                                        null,
                                                                        null,
                                                                        null);
  /**
   * Same as the scorer above but for the name "blaf", so both names reach the same look and feel.
   */
  private static final NameAndAgentScorer
                                       _OLD_SCORER = new NameAndAgentScorer("blaf",
                                                                            IntegerUtils.getInteger(Agent.TYPE_DESKTOP),
                                                                            null,
                                                                            null,
                                                                            null);
  
  // don't allow instances of this class
  private BlafUtils()
  {
  }
}
