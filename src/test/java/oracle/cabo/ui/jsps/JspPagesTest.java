package oracle.cabo.ui.jsps;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.Configuration;
import org.eclipse.jetty.webapp.WebAppContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Serves the web application (src/main/webapp, with its web.xml and tag
 * library) and the test pages in Jetty with Jasper: a JSP page built with
 * the tags, and the date picker of the framework's own pages.
 */
public class JspPagesTest
{
  @BeforeClass
  public static void startServer() throws Exception
  {
    File testPages =
      new File(JspPagesTest.class.getResource("webapp").toURI());
    File webApp = new File("src/main/webapp");

    WebAppContext context = new WebAppContext();
    context.setContextPath("/test");
    context.setBaseResource(new ResourceCollection(new Resource[]{
      Resource.newResource(testPages), Resource.newResource(webApp)}));
    context.setDescriptor(new File(webApp, "WEB-INF/web.xml").getPath());
    context.setParentLoaderPriority(true);

    _server = new Server(new InetSocketAddress("127.0.0.1", 0));
    // Jasper starts as a container initializer, which the annotation
    // configuration finds
    Configuration.ClassList.setServerDefault(_server).addBefore(
      "org.eclipse.jetty.webapp.JettyWebXmlConfiguration",
      "org.eclipse.jetty.annotations.AnnotationConfiguration");
    _server.setHandler(context);
    _server.start();
    _base = "http://127.0.0.1:" +
            ((ServerConnector)_server.getConnectors()[0]).getLocalPort();
  }

  @AfterClass
  public static void stopServer() throws Exception
  {
    _server.stop();
  }

  @Test
  public void testTagPage() throws IOException
  {
    String page = _get("/test/tags.jsp");

    assertTrue(page, Pattern.compile("<html", Pattern.CASE_INSENSITIVE)
                            .matcher(page).find());
    Matcher form = Pattern.compile("<form[^>]*name=\"order\"",
                                   Pattern.CASE_INSENSITIVE).matcher(page);
    assertTrue(page, form.find());
    Matcher input = Pattern.compile(
      "<input[^>]*name=\"who\"[^>]*>", Pattern.CASE_INSENSITIVE).matcher(page);
    assertTrue(page, input.find());
    assertTrue(input.group(), input.group().contains("value=\"Ann\""));

    // The table's rows come from the provider, below their header
    int header = page.indexOf("Fruit");
    assertTrue(page, header > form.start());
    assertTrue(page, page.indexOf("Apple", header) > header);
    assertTrue(page, page.indexOf("Pear", page.indexOf("Apple")) > 0);

    // The included page's node, and only the switcher's chosen case, in
    // the form
    assertTrue(page, page.indexOf("Included text") > page.indexOf("Pear"));
    assertTrue(page, page.indexOf("Second case") > page.indexOf("Included text"));
    assertTrue(page, page.indexOf("First case") < 0);
    assertTrue(page, page.indexOf("Second case") <
                     page.toLowerCase().indexOf("</form>"));
  }

  @Test
  public void testDatePicker() throws IOException
  {
    Calendar date = Calendar.getInstance();
    date.clear();
    date.set(2004, Calendar.FEBRUARY, 10, 12, 0);

    String page = _get("/test/cabo/jsps/idp?source=when&value=" +
                       date.getTimeInMillis());
    assertTrue(page, page.contains("February 2004"));
    assertTrue(page, !page.contains("March 2004"));

    // The link to the next month, the later of the two that scroll,
    // brings the picker back with that month
    Matcher link = Pattern.compile("href=\"([^\"]*scrolledValue=(\\d+)[^\"]*)\"")
                          .matcher(page);
    String next = null;
    long scrolled = 0;
    while (link.find())
    {
      if (Long.parseLong(link.group(2)) > scrolled)
      {
        scrolled = Long.parseLong(link.group(2));
        next = link.group(1);
      }
    }
    assertTrue(page, scrolled > date.getTimeInMillis());
    // A query alone stays at the page's path, as browsers resolve it
    assertTrue(next, next.startsWith("?"));
    String nextPage = _get("/test/cabo/jsps/idp" + next.replace("&amp;", "&"));
    assertTrue(nextPage, nextPage.contains("March 2004"));
    assertTrue(nextPage, !nextPage.contains("February 2004"));
  }

  @Test
  public void testUnknownEntry() throws IOException
  {
    HttpURLConnection connection = (HttpURLConnection)
      new URL(_base + "/test/cabo/jsps/nosuchentry").openConnection();
    assertEquals(404, connection.getResponseCode());
  }

  // Gets a page in English, checking that it is served
  private static String _get(String path) throws IOException
  {
    HttpURLConnection connection =
      (HttpURLConnection)new URL(_base + path).openConnection();
    connection.setRequestProperty("Accept-Language", "en-US");
    int status = connection.getResponseCode();

    InputStream in = (status < 400) ? connection.getInputStream()
                                    : connection.getErrorStream();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    if (in != null)
    {
      byte[] buffer = new byte[4096];
      int count;
      while ((count = in.read(buffer)) >= 0)
        bytes.write(buffer, 0, count);
      in.close();
    }

    String body = new String(bytes.toByteArray(), "UTF-8");
    assertEquals(path + ": " + body, 200, status);
    return body;
  }

  private static Server _server;
  private static String _base;
}
