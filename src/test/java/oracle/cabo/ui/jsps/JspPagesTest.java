/*
 * Starts one Jetty server for the whole class, with a web application that serves this package's
 * test pages together with the application directory. The tests then fetch pages over HTTP through
 * the shared _server and check the markup. Most checks compare indexOf positions, so they confirm
 * the order in which parts appear as well as their presence. Regular expressions pick out single
 * tags and their attributes. startServer must run before any test and stopServer after all of
 * them, as the JUnit class annotations arrange.
 */
package oracle.cabo.ui.jsps;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.servlet.TestServer;

import org.eclipse.jetty.util.resource.Resource;
import org.eclipse.jetty.util.resource.ResourceCollection;
import org.eclipse.jetty.webapp.WebAppContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Serves the web application (src/main/webapp, with its web.xml and tag
 * library) and the test pages in Jetty with Jasper: JSP pages built with
 * the tags, and the date picker, frame redirect and calendar dialog of the
 * framework's own pages.
 */
public class JspPagesTest
{
  @BeforeClass
  public static void startServer() throws Exception
  {
    // The "webapp" resource beside this class must be a plain directory, since it is turned from a
    // URI into a File.
    File testPages =
      new File(JspPagesTest.class.getResource("webapp").toURI());
    // A relative path, so the tests must run with the project root as working directory.
    File webApp = new File("src/main/webapp");

    WebAppContext context = new WebAppContext();
    context.setContextPath("/test");
    // The test pages are listed first, so a path present in both is served from them.
    context.setBaseResource(new ResourceCollection(new Resource[]{
      Resource.newResource(testPages), Resource.newResource(webApp)}));
    context.setDescriptor(new File(webApp, "WEB-INF/web.xml").getPath());
    // Classes come from the test class path first, so the server runs the same framework classes
    // as the tests.
    context.setParentLoaderPriority(true);
    _server = TestServer.start(context, true);
  }

  @AfterClass
  public static void stopServer() throws Exception
  {
    _server.stop();
  }

  @Test
  public void testReadmeExample() throws IOException
  {
    // The web application's own page: its greet event shows the name
    String page = _server.getPage("/test/hello.uix");
    assertTrue(page, page.contains("<span>Hello, </span><span></span>"));

    // Posting the name with the greet event fills the second span that was empty above.
    page = _server.postForm("/test/hello.uix", "who=Ann&event=greet");
    assertTrue(page, page.contains("<span>Hello, </span><span>Ann</span>"));
  }

  @Test
  public void testTagPage() throws IOException
  {
    String page = _get("/test/tags.jsp");

    assertTrue(page, Pattern.compile("<html", Pattern.CASE_INSENSITIVE)
                            .matcher(page).find());
    // form.start() is kept to check that the table comes after the form opens.
    Matcher form = Pattern.compile("<form[^>]*name=\"order\"",
                                   Pattern.CASE_INSENSITIVE).matcher(page);
    assertTrue(page, form.find());
    Matcher input = Pattern.compile(
      "<input[^>]*name=\"who\"[^>]*>", Pattern.CASE_INSENSITIVE).matcher(page);
    assertTrue(page, input.find());
    // input.group() is the whole input tag, so the value must be an attribute of that tag.
    assertTrue(input.group(), input.group().contains("value=\"Ann\""));

    // The table's rows come from the provider, below their header
    int header = page.indexOf("Fruit");
    assertTrue(page, header > form.start());
    assertTrue(page, page.indexOf("Apple", header) > header);
    // Pear is searched from the first Apple on, so it must follow it.
    assertTrue(page, page.indexOf("Pear", page.indexOf("Apple")) > 0);

    // The included page's node, and only the switcher's chosen case, in
    // the form
    assertTrue(page, page.indexOf("Included text") > page.indexOf("Pear"));
    assertTrue(page, page.indexOf("Second case") > page.indexOf("Included text"));
    assertTrue(page, page.indexOf("First case") < 0);
    // The closing tag is searched in lower case to match it in either case.
    assertTrue(page, page.indexOf("Second case") <
                     page.toLowerCase().indexOf("</form>"));
  }

  @Test
  public void testNamedChildrenAndText() throws IOException
  {
    String page = _get("/test/children.jsp");

    assertTrue(page, Pattern.compile("<label[^>]*>Small size</label>")
                            .matcher(page).find());

    // The page layout's switcher and user info above its title and
    // contents, its footnote below them
    int title = page.indexOf("Layout title");
    assertTrue(page, page.indexOf("Switch context") >= 0);
    // Each indexOf pair fixes order: switcher, then user info, then title; the filter text lies
    // between title and table, and the footnote after the table.
    assertTrue(page, page.indexOf("Switch context") <
                     page.indexOf("Signed in as Ann"));
    assertTrue(page, page.indexOf("Signed in as Ann") < title);
    int table = page.indexOf("<table", title);
    assertTrue(page, table > 0);
    assertTrue(page, page.indexOf("Filter of sizes", title) > 0);
    assertTrue(page, page.indexOf("Filter of sizes") < table);
    assertTrue(page, page.indexOf("A footnote") > table);

    // The reluctant group stops at the first closing div, so both footer links must sit in this
    // div on one line.
    Matcher footer = Pattern.compile("<div class=\"OraFooter\">(.*?)</div>")
                            .matcher(page);
    assertTrue(page, footer.find());
    assertTrue(footer.group(), footer.group(1).contains(">First foot</a>"));
    assertTrue(footer.group(), footer.group(1).contains(">Second foot</a>"));
  }

  @Test
  public void testDialogPages() throws IOException
  {
    // The frame redirect's outer frameset carries both handlers, and the
    // function of the unload handler is on the page
    String page = _get("/test/cabo/jsps/fr?redirect=cd&source=when");
    // The first frameset tag found is the outer one.
    Matcher frameset = Pattern.compile("<frameset[^>]*>").matcher(page);
    assertTrue(page, frameset.find());
    assertTrue(frameset.group(), frameset.group().contains(
      "onload=\"top.document.title = top.frames[0].document.title\""));
    assertTrue(frameset.group(),
               frameset.group().contains("onunload=\"_checkUnload(event)\""));
    assertTrue(page, page.indexOf("function _checkUnload(") >= 0);
    // The unload handler's function must be defined before the frameset that calls it.
    assertTrue(page, page.indexOf("function _checkUnload(") < frameset.start());

    // The calendar dialog's Cancel link, without the access key marker
    page = _get("/test/cabo/jsps/cd?source=when&uri=/test/hello.uix&tok=1");
    assertTrue(page, Pattern.compile(
      "<a[^>]*event=cancel[^>]*accesskey=\"C\"[^>]*>Cancel</a>")
                            .matcher(page).find());
  }

  @Test
  public void testDatePicker() throws IOException
  {
    // clear() zeroes every field first, so the millisecond value depends only on the fields set
    // and the default time zone.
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
    // Keeps the link with the largest scrolledValue: of the two that scroll, the later month has
    // the later time.
    while (link.find())
    {
      if (Long.parseLong(link.group(2)) > scrolled)
      {
        scrolled = Long.parseLong(link.group(2));
        next = link.group(1);
      }
    }
    // Fails when no link was found, since scrolled is then still 0; that keeps next from being
    // used while null.
    assertTrue(page, scrolled > date.getTimeInMillis());
    // A query alone stays at the page's path, as browsers resolve it
    assertTrue(next, next.startsWith("?"));
    // The href is HTML-escaped, so "&amp;" is turned back into "&" before the request.
    String nextPage = _get("/test/cabo/jsps/idp" + next.replace("&amp;", "&"));
    assertTrue(nextPage, nextPage.contains("March 2004"));
    assertTrue(nextPage, !nextPage.contains("February 2004"));
  }

  @Test
  public void testUnknownEntry() throws IOException
  {
    assertEquals(404, _server.get("/test/cabo/jsps/nosuchentry").status);
  }

  // Gets a page in English, checking that it is served
  private static String _get(String path) throws IOException
  {
    // Asks for en-US so month names and labels come out in English.
    return _server.getPage(path, "en-US");
  }

  private static TestServer _server;
}
