/*
 * Scores a look and feel that builds on another. The family name is its own, but suiting an agent
 * is left to the scorer of the base look and feel, so both accept and reject the same agents with
 * the same agent score.
 */
package oracle.cabo.ui.laf;

import oracle.cabo.share.agent.Agent;

/**
 * Scores a look and feel by its own family name, and by the agents that the
 * scorer of the look and feel it is based on suits.
 */
public class NameOnlyScorer extends LookAndFeelScorer
{
  /**
   * Creates a scorer.
   * @param name the family name
   * @param baseScorer the scorer that scores the agent, or null to suit any
   *   agent
   */
  public NameOnlyScorer(
    String            name,
    LookAndFeelScorer baseScorer)
  {
    _name = name;
    _baseScorer = baseScorer;
  }

  /**
   * Scores the family name.
   */
  protected int scoreName(String name)
  {
    return ((name != null) && name.equals(_name)) ? __NAME_MATCH : 0;
  }

  /**
   * Scores the agent with the base scorer.
   */
  protected int scoreAgent(Agent agent)
  {
    // Calls the base's scoreAgent directly, so the base's own family name never counts here.
    // Without a base, every agent, null included, scores 0.
    return (_baseScorer == null) ? 0 : _baseScorer.scoreAgent(agent);
  }

  private final String            _name;
  private final LookAndFeelScorer _baseScorer;
}
