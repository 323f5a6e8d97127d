/*
 * Fetches three pages through the servlet of a web application configured for the parse-errors
 * page and checks its text: a page without errors renders its own content and no error list, a
 * page with an unknown element shows a warning with file, line and element name in place of its
 * content, and a page that is not well formed reports the parse failure and its line.
 */
package oracle.cabo.servlet.debug;

import java.io.IOException;

import oracle.cabo.servlet.TestServer;

import org.junit.ClassRule;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The parse-errors page, through UIXServlet, in a web application whose
 * WEB-INF/uix-config.xml asks for it: broken.uix has an unknown element,
 * unclosed.uix is not well formed, good.uix has no error.
 */
public class ParseErrorsPageDescriptionTest
{
  @ClassRule
  public static final TestServer SERVER =
    new TestServer(ParseErrorsPageDescriptionTest.class);

  @Test
  public void testGoodPage() throws IOException
  {
    String page = SERVER.getPage("/test/good.uix");
    assertTrue(page, page.contains("A good page"));
    assertFalse(page, page.contains("Errors while parsing"));
  }

  @Test
  public void testWarning() throws IOException
  {
    String page = SERVER.getPage("/test/broken.uix");
    assertTrue(page, page.contains("Errors while parsing"));
    assertTrue(page, page.contains("warning"));
    // The location is the file name followed by the line of the unknown element.
    assertTrue(page, page.contains("broken.uix, line 6"));
    assertTrue(page, page.contains("noSuchElement"));
    // Even a warning replaces the page's own content with the error list.
    assertFalse(page, page.contains("A broken page"));
  }

  @Test
  public void testNotWellFormed() throws IOException
  {
    String page = SERVER.getPage("/test/unclosed.uix");
    assertTrue(page, page.contains("Errors while parsing"));
    assertTrue(page, page.contains("unclosed.uix, line 6"));
    assertTrue(page, page.contains("Failed to parse"));
  }
}
