/*
 * Scores a look and feel by an exact family name and by up to four agent properties fixed at
 * construction. Each property that is set must match the agent, or the whole score is NO_MATCH.
 * Each matching property adds a point. For example, a scorer with type and OS set scores 2 for a
 * matching agent, or 102 if the name also matches.
 */
package oracle.cabo.ui.laf;

import oracle.cabo.share.agent.Agent;

/**
 * Scores a look and feel by its family name and the agents it suits: each
 * agent property given must be that of the agent, and each scores a point;
 * a null property suits any agent.
 */
public class NameAndAgentScorer extends LookAndFeelScorer
{
  /**
   * Creates a scorer.
   * @param name the family name
   * @param agentType the Agent.TYPE_* suited, or null for any
   * @param agentApplication the Agent.APPLICATION_* suited, or null for any
   * @param agentVersion the agent version suited, or null for any; a version
   *   also suits the agent versions that it starts, so "5" suits "5.5"
   * @param agentOS the Agent.OS_* suited, or null for any
   */
  public NameAndAgentScorer(
    String  name,
    Integer agentType,
    Integer agentApplication,
    String  agentVersion,
    Integer agentOS)
  {
    _name = name;
    _agentType = agentType;
    _agentApplication = agentApplication;
    _agentVersion = agentVersion;
    _agentOS = agentOS;
  }

  /**
   * Scores the family name.
   */
  protected int scoreName(String name)
  {
    // The match is exact and case-sensitive. A null name asked for never matches, even when _name
    // is null.
    return ((name != null) && name.equals(_name)) ? __NAME_MATCH : 0;
  }

  /**
   * Scores the agent.
   */
  protected int scoreAgent(Agent agent)
  {
    // With no agent there is nothing to check, so the agent suits with score 0 rather than
    // NO_MATCH.
    if (agent == null)
      return 0;

    int score = 0;
    if (_agentType != null)
    {
      if (_agentType.intValue() != agent.getAgentType())
        return NO_MATCH;
      score++;
    }

    if (_agentApplication != null)
    {
      if (_agentApplication.intValue() != agent.getAgentApplication())
        return NO_MATCH;
      score++;
    }

    if (_agentVersion != null)
    {
      String version = agent.getAgentVersion();
      // This is a prefix test: "5" suits "5" and "5.5", and also "50". An agent with no version
      // fails whenever a version is required.
      if ((version == null) || !version.startsWith(_agentVersion))
        return NO_MATCH;
      score++;
    }

    if (_agentOS != null)
    {
      if (_agentOS.intValue() != agent.getAgentOS())
        return NO_MATCH;
      score++;
    }

    // The result runs from 0, when no property is set, up to 4.
    return score;
  }

  private final String  _name;
  private final Integer _agentType;
  private final Integer _agentApplication;
  private final String  _agentVersion;
  private final Integer _agentOS;
}
