package oracle.cabo.servlet;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.servlet.event.ErrorTextException;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.io.UploadedFile;
import oracle.cabo.servlet.io.UploadedFileMap;
import oracle.cabo.servlet.TestServer.Response;
import oracle.cabo.servlet.util.RedirectUtils;

import org.junit.ClassRule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Serves the pages of a test web application through UIXServlet in Jetty:
 * page1.uix has a form whose events run a set, two method and a go handler,
 * upload.uix a method handler for an uploaded file, quickLinks.uix quick
 * links to its headers, include.uix includes page2.uix, picker.uix is a
 * color picker as the page.
 */
public class UIXServletTest
{
  @ClassRule
  public static final TestServer SERVER =
    new TestServer(UIXServletTest.class);

  @Test
  public void testGetPage() throws IOException
  {
    Response response = _request("GET", "/test/page1.uix", null, null);
    assertEquals(200, response.status);
    assertTrue(response.contentType, response.contentType.startsWith("text/html"));
    assertTrue(response.body, response.body.contains("First page"));

    // The look's style sheet is linked, and served
    Matcher link = Pattern.compile("<link[^>]*stylesheet[^>]*>",
                                   Pattern.CASE_INSENSITIVE).matcher(response.body);
    assertTrue(response.body, link.find());
    Matcher href = Pattern.compile("href=\"([^\"]+)\"").matcher(link.group());
    assertTrue(link.group(), href.find());
    String styleSheet = _resolve("/test/page1.uix", _unescape(href.group(1)));
    Response css = _request("GET", styleSheet, null, null);
    assertEquals(styleSheet, 200, css.status);
  }

  @Test
  public void testGoHandler() throws IOException
  {
    Response response = _postForm("event=next&who=Ann");
    assertEquals(200, response.status);
    assertTrue(response.body, response.body.contains("Second page"));
    // Its form posts to the page reached, not to the first one
    assertTrue(response.body, response.body.contains("action=\"/test/page2.uix"));
  }

  @Test
  public void testFailingHandler() throws IOException
  {
    // The handler's exception is not dropped: the page is not rendered as if
    // the event had succeeded
    Response response = _postForm("event=fail&who=Ann");
    assertEquals(response.body, 500, response.status);
  }

  @Test
  public void testSetHandler() throws IOException
  {
    Response response = _postForm("event=set&who=Ada");
    assertEquals(200, response.status);
    assertTrue(response.body, response.body.contains("First page"));
    assertTrue(response.body,
               Pattern.compile(">\\s*Ada\\s*<").matcher(response.body).find());
  }

  @Test
  public void testMethodHandler() throws IOException
  {
    Response response = _postForm("event=ask&who=Bob");
    assertEquals(200, response.status);
    assertTrue(response.body, response.body.contains("Hello, Bob"));
  }

  @Test
  public void testUpload() throws IOException
  {
    byte[] data = new byte[]{0, 1, (byte)0xff, 'a', '\r', '\n', '-', '-', 'z'};
    Response response = SERVER.postFile("/test/upload.uix", "file", "data.bin",
                                        "application/octet-stream", data,
                                        "event", "upload");

    // The handler redirects to a page with what it received
    assertEquals(302, response.status);
    assertNotNull(response.location);
    assertTrue(response.location, response.location.contains("page2.uix"));
    assertTrue(response.location, response.location.contains("~name=data.bin"));
    Matcher content = Pattern.compile("[?&]~content=([0-9a-f]*)")
                             .matcher(response.location);
    assertTrue(response.location, content.find());
    assertEquals(_hex(data), content.group(1));
  }

  @Test
  public void testQuickLinkAnchor() throws IOException
  {
    // Each header gets its link, the first one found too
    String page = SERVER.getPage("/test/quickLinks.uix");
    assertTrue(page, page.contains("href=\"#Overview\" class=\"OraLink\">"));
    assertTrue(page, page.contains("href=\"#Details\" class=\"OraLink\">"));
    assertTrue(page, page.contains(
      "<a name=\"Details\"></a><div><h1 class=\"OraHeader\">Details</h1>"));
  }

  @Test
  public void testIncludedPage() throws IOException
  {
    String body = SERVER.getPage("/test/include.uix");
    assertEquals(body, 1, body.split("Including page", -1).length - 1);
    assertEquals(body, 1, body.split("Second page", -1).length - 1);
    // The stack layout's element around the include is closed before it
    assertTrue(body, body.contains("<div><html"));
  }

  @Test
  public void testDocumentAsThePage() throws IOException
  {
    // A color picker is a document: the page adds no second one around it
    String body = SERVER.getPage("/test/picker.uix");
    assertTrue(body, body.startsWith("<html"));
    assertEquals(body, 1, body.split("<html", -1).length - 1);
  }

  @Test
  public void testMissingPage() throws IOException
  {
    Response response = _request("GET", "/test/nosuchpage.uix", null, null);
    assertEquals(404, response.status);
  }

  /**
   * The method handler of page1's "ask" event.
   */
  public static EventResult ask(BajaContext context, Page page, PageEvent event)
  {
    EventResult result = new EventResult(page);
    result.setProperty("answer", "Hello, " + event.getParameter("who"));
    return result;
  }

  /**
   * The method handler of page1's "fail" event.
   */
  public static EventResult fail(BajaContext context, Page page, PageEvent event)
    throws ErrorTextException
  {
    throw new ErrorTextException("No answer", page, event);
  }

  /**
   * The method handler of upload's "upload" event: redirects to page2 with
   * the file's name and content (in hexadecimal) as properties.
   */
  public static EventResult upload(BajaContext context, Page page, PageEvent event)
    throws IOException
  {
    UploadedFile file =
      UploadedFileMap.getUploadedFileMap(context).getUploadedFile("file");

    ByteArrayOutputStream content = new ByteArrayOutputStream();
    InputStream in = file.getInputStream();
    try
    {
      byte[] buffer = new byte[256];
      int count;
      while ((count = in.read(buffer)) >= 0)
        content.write(buffer, 0, count);
    }
    finally
    {
      in.close();
    }

    Page received = new Page(page, "page2");
    received.setProperty("name", event.getParameter("file"));
    received.setProperty("content", _hex(content.toByteArray()));
    return new EventResult(RedirectUtils.getRedirectPage(context, received));
  }

  // Gets page1's form and posts the parameters to its action
  private Response _postForm(String parameters) throws IOException
  {
    Response page = _request("GET", "/test/page1.uix", null, null);
    assertEquals(200, page.status);
    Matcher form = Pattern.compile("<form[^>]*>", Pattern.CASE_INSENSITIVE)
                          .matcher(page.body);
    assertTrue(page.body, form.find());

    // A form without an action posts to the page's own URL
    Matcher action = Pattern.compile("action=\"([^\"]*)\"").matcher(form.group());
    String url = action.find() ? _unescape(action.group(1)) : "";
    url = _resolve("/test/page1.uix", url);

    return _request("POST", url, "application/x-www-form-urlencoded",
                    parameters.getBytes("UTF-8"));
  }

  private static Response _request(
    String method,
    String path,
    String contentType,
    byte[] body) throws IOException
  {
    return SERVER.request(method, path, contentType, body, null);
  }

  // Resolves a URL of a page against the page's path, giving a path
  private static String _resolve(String pagePath, String url)
    throws IOException
  {
    return SERVER.resolve(pagePath, url);
  }

  private static String _unescape(String attribute)
  {
    return attribute.replace("&amp;", "&");
  }

  private static String _hex(byte[] bytes)
  {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < bytes.length; i++)
      builder.append(String.format("%02x", bytes[i] & 0xff));
    return builder.toString();
  }
}
