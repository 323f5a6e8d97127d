/*
 * Registers stub looks and feels with scorers in a fresh LookAndFeelManager and checks which one a
 * rendering context gets for a configured name and agent type. _choose puts the manager, and the
 * name if any, into a configuration, and sets that configuration on a Context whose agent reports
 * the given type. The context's getLookAndFeel then makes the choice. Look and Context give only
 * what that choice needs.
 */
package oracle.cabo.ui.laf;

import java.io.IOException;

import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.io.OutputMethod;

import org.junit.Test;

import static org.junit.Assert.assertSame;

public class LookAndFeelManagerTest
{
  @Test
  public void testChoosesByAgent()
  {
    LookAndFeelManager manager = new LookAndFeelManager();
    LookAndFeel desktop = new Look("test.desktop", "test");
    LookAndFeel pda = new Look("test.pda", "test");
    // Both looks share family "test" and differ only in agent type.
    manager.registerLookAndFeel(
      new NameAndAgentScorer("test", Integer.valueOf(Agent.TYPE_DESKTOP), null, null, null),
      desktop);
    manager.registerLookAndFeel(
      new NameAndAgentScorer("test", Integer.valueOf(Agent.TYPE_PDA), null, null, null),
      pda);

    // No configured name, so the agent type alone picks the desktop look.
    assertSame(desktop, _choose(manager, null, Agent.TYPE_DESKTOP));
    assertSame(pda, _choose(manager, "test", Agent.TYPE_PDA));
  }

  @Test
  public void testChoosesByConfiguredName()
  {
    LookAndFeelManager manager = new LookAndFeelManager();
    LookAndFeel base = new Look("base.desktop", "base");
    manager.registerLookAndFeel(
      new NameAndAgentScorer("base", Integer.valueOf(Agent.TYPE_DESKTOP), null, null, null),
      base);
    // An extension of base with its own id and family.
    LookAndFeelExtension minimal = new LookAndFeelExtension(base, "minimal.desktop", "minimal");
    manager.registerLookAndFeel(
      new NameOnlyScorer("minimal", manager.getLookAndFeelScorer(base)),
      minimal);

    assertSame(minimal, _choose(manager, "minimal", Agent.TYPE_DESKTOP));
    assertSame(base, _choose(manager, "base", Agent.TYPE_DESKTOP));
    // No look suits a phone: the first registered is the fallback
    assertSame(base, _choose(manager, "minimal", Agent.TYPE_PHONE));
  }

  private static LookAndFeel _choose(
    LookAndFeelManager manager,
    String             name,
    int                agentType)
  {
    ConfigurationImpl config = new ConfigurationImpl("test");
    config.putProperty(Configuration.LOOK_AND_FEEL_MANAGER, manager);
    if (name != null)
      config.putProperty(LookAndFeelManager.LOOK_AND_FEEL_NAME, name);

    Context context = new Context(agentType);
    context.setConfiguration(config);
    return context.getLookAndFeel();
  }

  private static class Look extends LookAndFeel
  {
    public Look(String id, String family)
    {
      _id = id;
      _family = family;
    }

    public String getId()
    {
      return _id;
    }

    public String getFamily()
    {
      return _family;
    }

    public String getStyleSheetName()
    {
      return null;
    }

    public Enumeration getSupportedFacets()
    {
      // A single facet, "default".
      Vector facets = new Vector();
      facets.addElement("default");
      return facets.elements();
    }

    public RendererManager getRendererManager(String facet)
    {
      return _manager;
    }

    private final String _id;
    private final String _family;
    /**
     * Each look holds its own empty RendererManager, whatever facet is asked for.
     */
    private final RendererManager _manager = new RendererManager();
  }

  private static class Context extends RootRenderingContext
  {
    /**
     * The agent reports only the type; application and OS are unknown, and version and
     * capabilities are null.
     */
    public Context(final int agentType)
    {
      _agent = new Agent()
      {
        public int getAgentType()
        {
          return agentType;
        }

        public int getAgentApplication()
        {
          return Agent.APPLICATION_UNKNOWN;
        }

        public String getAgentVersion()
        {
          return null;
        }

        public int getAgentOS()
        {
          return Agent.OS_UNKNOWN;
        }

        public Object getCapability(Object key)
        {
          return null;
        }
      };
    }

    public OutputMethod getOutputMethod() throws IOException
    {
      // Throws, so this context can choose a look and feel but cannot render.
      throw new IOException("no output");
    }

    public Agent getAgent()
    {
      return _agent;
    }

    private final Agent _agent;
  }
}
