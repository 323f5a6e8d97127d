package oracle.cabo.ui.data.bind;

import oracle.bali.share.util.BooleanUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * ValueEvaluation returning a boolean indicating whether or not
 * the runtime Agent of this RenderingContext is the given
 * Agent Operating System type.
 *
 * @see oracle.cabo.ui.agent.Agent#getAgentOS()
 */
public class IsAgentOperatingSystemBoundValue implements BoundValue
{
  /**
   * Creates a ValueEvaluation which returns the result of a test
   * that the Agent of the RenderingContext is the
   * given Agent Operating System type.
   *
   * @see oracle.cabo.ui.agent.Agent#getAgentOS()
   */
  public IsAgentOperatingSystemBoundValue(int os)
  {
    // The code is stored unchecked; any int is accepted and matches only if the agent reports the
    // same value.
    _os = os;
  }

  /**
   * Returns a Boolean indicating whether or not the runtime
   * Agent is the given Agent Operating System.
   *
   * @see oracle.cabo.ui.agent.Agent#getAgentOS()
   */
  public Object getValue(RenderingContext context)
  {
    // This needs a non-null context and agent. Matching is exact int equality, and the result is a
    // Boolean object.
    return BooleanUtils.getBoolean(_os == context.getAgent().getAgentOS());
  }
  
  private int _os;
}
