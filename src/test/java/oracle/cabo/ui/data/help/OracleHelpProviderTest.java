package oracle.cabo.ui.data.help;

import java.io.IOException;

import oracle.cabo.servlet.TestServer;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

import org.junit.ClassRule;
import org.junit.Test;

import static org.junit.Assert.assertTrue;

/**
 * The help provider configured in WEB-INF/uix-config.xml, through
 * UIXServlet: help.uix links to a topic of the helpTopics data object and to
 * the front page of the helpSystem one, which it gets from that provider.
 */
public class OracleHelpProviderTest
{
  @ClassRule
  public static final TestServer SERVER =
    new TestServer(OracleHelpProviderTest.class);

  @Test
  public void testTopicURL() throws IOException
  {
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

  /**
   * The data provider of help.uix: the data object that the application's
   * help provider gives for the name.
   */
  public static DataObject getHelpData(
    RenderingContext context,
    String           namespace,
    String           name)
  {
    ApplicationConfiguration configuration =
      ApplicationConfiguration.getInstance(
        ServletRenderingContext.getServletContext(context));
    DataProvider provider =
      (DataProvider)configuration.getProperty("help-provider");
    return provider.getDataObject(context, namespace, name);
  }

  private static String _get(String language) throws IOException
  {
    return SERVER.getPage("/test/help.uix", language);
  }
}
