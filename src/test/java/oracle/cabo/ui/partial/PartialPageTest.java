/*
 * Runs partial.uix and partialRoot.uix through a test server started once for the class, and
 * checks both full and partial responses. A query with event=count and n=... reaches the static
 * count handler below, and the pages show the value it returns. A partial request with
 * partialTargets must return only the named parts, without the heading or the form. One test reads
 * the page's own client scripts to build the requests a browser would send, so it fails if the
 * shape of those generated calls changes.
 */
package oracle.cabo.ui.partial;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.TestServer;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;

import org.junit.ClassRule;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Partial page requests through UIXServlet: partial.uix has a heading and
 * two stack layouts, "first" and "second", that show the count its "count"
 * event handler was sent; a choice whose client action sends that event
 * for "second", and a table that renders itself and "first" partially;
 * partialRoot.uix is a partialRoot as the page.
 */
public class PartialPageTest
{
  /**
   * A class rule, so the one server is shared by all tests and must be a static field.
   */
  @ClassRule
  public static final TestServer SERVER =
    new TestServer(PartialPageTest.class);

  @Test
  public void testFullPage() throws IOException
  {
    String body = _get("event=count&n=7");
    assertTrue(body, body.contains("Page heading"));
    assertTrue(body, body.contains("First count:"));
    assertTrue(body, body.contains("Second count:"));
    assertTrue(body, body.contains("7"));
  }

  @Test
  public void testOneTarget() throws IOException
  {
    // Only "second" is asked for, so "first", the heading and the form must all be left out.
    String body = _get("event=count&n=8&partial=true&partialTargets=second");
    assertTrue(body, body.contains("id=\"second\""));
    assertTrue(body, body.contains("Second count:"));
    assertTrue(body, body.contains("8"));
    assertFalse(body, body.contains("First count:"));
    assertFalse(body, body.contains("Page heading"));
    assertFalse(body, body.contains("<form"));
  }

  @Test
  public void testTwoTargets() throws IOException
  {
    // In a query, "+" decodes to a space, so the targets sent are "first second".
    String body = _get("event=count&n=9&partial=true&partialTargets=first+second");
    assertTrue(body, body.contains("First count:"));
    assertTrue(body, body.contains("Second count:"));
    assertFalse(body, body.contains("Page heading"));
  }

  @Test
  public void testPageScriptsAskForParts() throws IOException
  {
    String page = _get("");

    // The choice's firePartialAction submits the form, choice "n" among
    // its fields, with its targets
    Matcher choice = Pattern.compile(
      "onchange=\"_submitPartialChange\\('f',1,\\{([^}]*)\\}").matcher(page);
    assertTrue(page, choice.find());
    // The post sends n=2, followed by every name and value pair from the script.
    StringBuffer fields = new StringBuffer("n=2");
    Matcher field = Pattern.compile("'([^']*)':'([^']*)'").matcher(choice.group(1));
    while (field.find())
      fields.append('&').append(field.group(1)).append('=').
        append(URLEncoder.encode(field.group(2), "UTF-8"));
    // Relies on the script listing partialTargets before partial.
    assertTrue(fields.toString(),
               fields.toString().contains("partialTargets=second&partial=true"));
    String body = SERVER.postForm("/test/partial.uix", fields.toString());
    assertTrue(body, body.contains("Second count:"));
    assertTrue(body, body.contains("2"));
    assertFalse(body, body.contains("First count:"));

    // The table's Next link asks for the table and its partial targets
    Matcher next = Pattern.compile(
      "onclick=\"_firePartialChange\\('([^']*)'\\)").matcher(page);
    assertTrue(page, next.find());
    // The onclick holds a URL relative to the page, resolved here against the page's path.
    body = SERVER.getPage(SERVER.resolve("/test/partial.uix", next.group(1)));
    // With six rows shown two at a time, the second block is 3-4.
    assertTrue(body, body.contains("3-4 of 6"));
    assertTrue(body, body.contains("First count:"));
    assertFalse(body, body.contains("Second count:"));
    assertFalse(body, body.contains("Page heading"));
  }

  @Test
  public void testPartialRootAsThePage() throws IOException
  {
    // The whole document, as a document element would write it
    String body = SERVER.getPage("/test/partialRoot.uix");
    // The response must begin with the html element itself, with nothing written before it.
    assertTrue(body, body.startsWith("<html lang=\"en\"><head><link " +
                                     "rel=\"stylesheet\""));
    assertTrue(body, body.contains("/cabo/jsLibs/Common.js\"></script>" +
                                   "</head><body><span>Root heading</span>"));
    assertTrue(body, body.endsWith("</body></html>"));

    // A partial request for "part" alone must leave out the root's heading.
    body = SERVER.getPage("/test/partialRoot.uix?partial=true&partialTargets=part");
    assertTrue(body, body.contains("Part text"));
    assertFalse(body, body.contains("Root heading"));
  }

  /**
   * The handler of the "count" event: shows its parameter "n".
   */
  public static EventResult count(BajaContext context, Page page, PageEvent event)
  {
    // The result is for the same page and carries n under "count", the property the page displays.
    EventResult result = new EventResult(page);
    result.setProperty("count", event.getParameter("n"));
    return result;
  }

  private static String _get(String query) throws IOException
  {
    // An empty query still adds "?", giving "/test/partial.uix?".
    return SERVER.getPage("/test/partial.uix?" + query);
  }
}
