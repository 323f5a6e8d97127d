/*
 * Renders pages/help.uix in a test server started once for the class and checks the help links it
 * writes for two request languages. The topic name is URL-encoded, so its space becomes %20, and
 * fr-CA is served by a different help servlet name than en-US. A third test starts its own server
 * for the same page with no configuration and checks that the link is written without an address.
 */
package oracle.cabo.ui.data.help;

import java.io.IOException;

import oracle.cabo.servlet.TestServer;
import oracle.cabo.servlet.UIXServlet;

import org.eclipse.jetty.webapp.WebAppContext;

import org.junit.ClassRule;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The help provider configured in WEB-INF/uix-config.xml, through
 * UIXServlet: pages/help.uix links to a topic of the helpTopics data object
 * and to the front page of the helpSystem one, which the rendering context
 * gets from that provider.
 */
public class OracleHelpProviderTest
{
  @ClassRule
  public static final TestServer SERVER =
    new TestServer(OracleHelpProviderTest.class);

  @Test
  public void testTopicURL() throws IOException
  {
    // The front page link carries no topic parameter, unlike the topic link.
    String page = _get("en-US");
    assertTrue(page, page.contains(
      "href=\"http://help.example.com/ohw/servlet?topic=getting%20started\""));
    assertTrue(page, page.contains(
      "href=\"http://help.example.com/ohw/servlet\""));
  }

  @Test
  public void testLocaleSpecificServlet() throws IOException
  {
    String page = _get("fr-CA");
    assertTrue(page, page.contains(
      "href=\"http://help.example.com/ohw/aide?topic=getting%20started\""));
  }

  @Test
  public void testWithoutConfiguration() throws Exception
  {
    // The same page in an application without WEB-INF/uix-config.xml
    WebAppContext webApp = new WebAppContext();
    webApp.setContextPath("/test");
    // The resource base is the pages directory itself, so the page sits at /test/help.uix and the
    // WEB-INF beside it is not part of this application.
    webApp.setResourceBase("target/test-webapps/" +
                           OracleHelpProviderTest.class.getName() + "/pages");
    webApp.setParentLoaderPriority(true);
    webApp.addServlet(UIXServlet.class, "*.uix");
    TestServer server = TestServer.start(webApp, false);
    try
    {
      String page = server.getPage("/test/help.uix");
      // With no provider, the link has no href and shows only its text.
      assertTrue(page, page.contains("<a class=\"OraLink\">Start</a>"));
    }
    finally
    {
      // Stopped whatever the outcome, so this second server does not outlive the test.
      server.stop();
    }
  }

  private static String _get(String language) throws IOException
  {
    // Both languages ask for the same page; only the language sent with the request differs.
    return SERVER.getPage("/test/pages/help.uix", language);
  }
}
