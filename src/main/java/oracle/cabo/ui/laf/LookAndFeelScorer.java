/*
 * Scores a look and feel for a request as the sum of an agent score and a family-name score, both
 * supplied by subclasses. The agent score acts as a veto: NO_MATCH ends scoring before the name is
 * checked. A name match is worth __NAME_MATCH (100), so a family asked for by name outranks any
 * fit by agent alone.
 */
package oracle.cabo.ui.laf;

import oracle.cabo.share.agent.Agent;

/**
 * Scores how well a look and feel suits a request: by the name of the look
 * and feel family that the configuration asks for, and by the agent.
 */
public abstract class LookAndFeelScorer
{
  /**
   * The score of a look and feel that does not suit the request.
   */
  public static final int NO_MATCH = -1;

  /**
   * Returns the score of the request, higher for a better fit, or NO_MATCH
   * if the look and feel does not suit the agent.
   * @param name the family asked for, or null
   */
  public int score(
    String name,
    Agent  agent)
  {
    int agentScore = scoreAgent(agent);
    if (agentScore == NO_MATCH)
      return NO_MATCH;

    // With an agent score of 2, a matching name gives 2 + 100 = 102 and any other name gives 2.
    return agentScore + scoreName(name);
  }

  /**
   * Returns the score of the family asked for: at least 0, and more than
   * any agent score if it is the family scored for.
   */
  protected abstract int scoreName(String name);

  /**
   * Returns the score of the agent, at least 0, or NO_MATCH if the look and
   * feel does not suit it.
   */
  protected abstract int scoreAgent(Agent agent);

  /**
   * The name score of a matching family, above any agent score.
   */
  static final int __NAME_MATCH = 100;
}
