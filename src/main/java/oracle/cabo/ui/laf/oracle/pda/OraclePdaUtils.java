package oracle.cabo.ui.laf.oracle.pda;

import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.NameAndAgentScorer;
import oracle.cabo.ui.laf.base.pda.PdaHtmlLafUtils;

/**
 * Static utility methods for the Oracle PDA look and feel.
 */
public class OraclePdaUtils extends PdaHtmlLafUtils
{
  /**
   * Holds only static methods and is never instantiated.
   */
  private OraclePdaUtils()
  {
  }
  
  /**
   * Registers the Oracle PDA look and feel with the given manager.
   */
  public static void registerLookAndFeel(LookAndFeelManager manager)
  {
    OraclePdaLookAndFeel lafInstance = new OraclePdaLookAndFeel();
    
    // One instance is registered under both "oracle" and "blaf" with the same scorer settings, so
    // either name selects it.
    manager.registerLookAndFeel(_PDA_SCORER, lafInstance);
    manager.registerLookAndFeel(_OLD_PDA_SCORER, lafInstance);
  }

  private static final NameAndAgentScorer _PDA_SCORER = 
    new NameAndAgentScorer("oracle", IntegerUtils.getInteger(Agent.TYPE_PDA), null, null, null);
    
  private static final NameAndAgentScorer _OLD_PDA_SCORER = 
    new NameAndAgentScorer("blaf", IntegerUtils.getInteger(Agent.TYPE_PDA), null, null, null);
}
