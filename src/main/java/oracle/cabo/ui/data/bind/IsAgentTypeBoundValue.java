package oracle.cabo.ui.data.bind;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * ValueEvaluation returning a boolean indicating whether or not
 * the runtime Agent of this RenderingContext is the given
 * Agent Software type.
 *
 * @see oracle.cabo.ui.agent.Agent#getAgentType()
 */
public class IsAgentTypeBoundValue implements BoundValue
{
  /**
   * Creates a ValueEvaluation which returns the result of a test
   * that the Agent of the RenderingContext is the
   * given Agent Software type.
   *
   * @see oracle.cabo.ui.agent.Agent#getAgentType()
   */
  public IsAgentTypeBoundValue(int type)
  {
    // The code is stored unchecked; any int is accepted and matches only if the agent reports the
    // same value.
    _type = type;
  }

  /**
   * Returns a Boolean indicating whether or not the runtime
   * Agent is the given Agent.
   *
   * @see oracle.cabo.ui.agent.Agent#getAgentType()
   */
  public Object getValue(RenderingContext context)
  {
    // This needs a non-null context and agent. Matching is exact int equality, and the result is a
    // Boolean object.
    return BooleanUtils.getBoolean(_type == context.getAgent().getAgentType());
  }

  private int _type;
}
