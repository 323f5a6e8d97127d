/*
 * Immutable pair of the agent and the locale that a style lookup is made for. Both are stored as
 * given, null included; StyleMap's lookups accept a context without reading it.
 */
package oracle.cabo.style;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.nls.LocaleContext;

/**
 * The agent and locale that a rendering looks styles up for.
 */
public class StyleContext
{
  /**
   * Creates a context for the agent and locale.
   */
  public StyleContext(
    Agent         agent,
    LocaleContext localeContext)
  {
    _agent = agent;
    _localeContext = localeContext;
  }

  /**
   * Returns the agent styles are looked up for.
   */
  public Agent getAgent()
  {
    return _agent;
  }

  /**
   * Returns the locale styles are looked up for.
   */
  public LocaleContext getLocaleContext()
  {
    return _localeContext;
  }

  private final Agent         _agent;
  private final LocaleContext _localeContext;
}
