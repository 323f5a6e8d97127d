/*
 * Builds a request through a dynamic proxy that answers only the User-Agent header and checks the
 * type, application, version, operating system and capabilities HttpAgents reads from it. The
 * cases cover desktop Internet Explorer, a Pocket PC browser naming MSIE, and Safari, whose header
 * mentions Gecko.
 */
package oracle.cabo.share.agent;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Reads the agent of a desktop browser and of a PDA from their User-Agent headers.
 */
public class HttpAgentsTest
{
  @Test
  public void testDesktopInternetExplorer()
  {
    Agent agent = HttpAgents.getAgent(
      _request("Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)"));

    assertEquals(Agent.TYPE_DESKTOP, agent.getAgentType());
    assertEquals(Agent.APPLICATION_IEXPLORER, agent.getAgentApplication());
    assertEquals("6.0", agent.getAgentVersion());
    assertEquals(Agent.OS_WINDOWS, agent.getAgentOS());
    // Desktop Internet Explorer reports multiple windows as possible; the PDA case below reports
    // false.
    assertEquals(Boolean.TRUE, agent.getCapability(Agent.CAP_MULTIPLE_WINDOWS));
  }

  @Test
  public void testPocketPC()
  {
    Agent agent = HttpAgents.getAgent(
      _request("Mozilla/4.0 (compatible; MSIE 4.01; Windows CE; PPC; 240x320)"));

    // Windows CE with PPC makes the agent a PDA although the header names MSIE.
    assertEquals(Agent.TYPE_PDA, agent.getAgentType());
    assertEquals(Agent.APPLICATION_IEXPLORER, agent.getAgentApplication());
    assertEquals(Agent.OS_WINDOWS, agent.getAgentOS());
    assertEquals(Boolean.FALSE, agent.getCapability(Agent.CAP_MULTIPLE_WINDOWS));
  }

  @Test
  public void testSafariIsNotTakenForGecko()
  {
    // The header contains "like Gecko", yet the agent must still be read as Safari.
    Agent agent = HttpAgents.getAgent(
      _request("Mozilla/5.0 (Macintosh; Intel Mac OS X 10_15_7) AppleWebKit/605.1.15 " +
               "(KHTML, like Gecko) Version/17.0 Safari/605.1.15"));

    assertEquals(Agent.TYPE_DESKTOP, agent.getAgentType());
    assertEquals(Agent.APPLICATION_SAFARI, agent.getAgentApplication());
    assertEquals(Agent.OS_MACOS, agent.getAgentOS());
  }

  // A request whose only header is the given User-Agent
  private static HttpServletRequest _request(final String userAgent)
  {
    // Every call other than getHeader("User-Agent") returns null, so only methods with object
    // results may be called on the proxy; a primitive result would throw on unboxing.
    InvocationHandler handler = new InvocationHandler()
    {
      public Object invoke(Object proxy, Method method, Object[] args)
      {
        // The name is compared ignoring case, so getHeader("user-agent") finds the value too.
        if ("getHeader".equals(method.getName()) &&
            "User-Agent".equalsIgnoreCase((String)args[0]))
          return userAgent;

        return null;
      }
    };

    return (HttpServletRequest)Proxy.newProxyInstance(
      HttpAgentsTest.class.getClassLoader(),
      new Class[]{HttpServletRequest.class},
      handler);
  }
}
