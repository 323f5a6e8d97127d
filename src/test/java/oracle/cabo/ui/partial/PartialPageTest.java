package oracle.cabo.ui.partial;

import java.io.IOException;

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
 * event handler was sent.
 */
public class PartialPageTest
{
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
    String body = _get("event=count&n=9&partial=true&partialTargets=first+second");
    assertTrue(body, body.contains("First count:"));
    assertTrue(body, body.contains("Second count:"));
    assertFalse(body, body.contains("Page heading"));
  }

  /**
   * The handler of the "count" event: shows its parameter "n".
   */
  public static EventResult count(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = new EventResult(page);
    result.setProperty("count", event.getParameter("n"));
    return result;
  }

  private static String _get(String query) throws IOException
  {
    return SERVER.getPage("/test/partial.uix?" + query);
  }
}
