/*
 * Drives event handlers of the test pages through one TestServer and checks the rendered results.
 * The static methods getPeople, addRows and greet are the data source, handler and invoked method
 * that the pages call; getPeople and addRows share the static _PEOPLE list, so rows added by one
 * request stay for every later request in the same JVM. PdaFilter makes the server see a Palm
 * browser. Links are found in fetched markup by _findLink and resolved against the page's path
 * before they are followed.
 */
package oracle.cabo.servlet.event;

import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.TestServer;
import oracle.cabo.servlet.TestServer.Response;
import oracle.cabo.ui.RenderingContext;

import org.junit.ClassRule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Runs the invoke handler, the table events and the mobile date event
 * through UIXServlet: invoke.uix invokes a method on its "greet" event,
 * table.uix has a handler for the "goto" events of each of its two tables,
 * date.uix (served as to a PDA) takes the date picked in the calendar
 * dialog, and the "addRows" event of the add-row button of addRow.uix adds
 * rows to its table.
 */
public class EventHandlersTest
{
  /**
   * A class rule: one server for every test here, started before the first and stopped after the
   * last.
   */
  @ClassRule
  public static final TestServer SERVER =
    new TestServer(EventHandlersTest.class);

  @Test
  public void testInvoke() throws IOException
  {
    // The page shows greet's result for who=Ann; two greetings mean the page passed times as 2.
    String body = SERVER.postForm("/test/invoke.uix", "event=greet&who=Ann");
    assertTrue(body, body.contains("Hello, Ann! Hello, Ann!"));
  }

  @Test
  public void testTableEvents() throws IOException
  {
    String body = SERVER.getPage("/test/table.uix");

    // The "goto" link of table t, to its second block
    String link = _findLink(body, "source=t&");
    assertTrue(link, link.contains("event=goto"));

    // The link is relative to table.uix and is resolved to a path before it is fetched.
    body = SERVER.getPage(SERVER.resolve("/test/table.uix", link));
    // Matches "t from", any tags, then 3, such as "t from <b>3</b>"; \b keeps 30 from matching.
    assertTrue(body, Pattern.compile("t from\\s*(<[^>]*>\\s*)*3\\b")
                            .matcher(body).find());
    // The handler of table u did not run
    assertFalse(body, Pattern.compile("u from\\s*(<[^>]*>\\s*)*3\\b")
                             .matcher(body).find());
  }

  @Test
  public void testMobileDate() throws IOException
  {
    // The default cookie handler is swapped for one accepting all cookies, so cookies the server
    // sets are sent back on the later requests; finally puts the old one back for other tests.
    CookieHandler old = CookieHandler.getDefault();
    CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
    try
    {
      String body = SERVER.getPage("/test/date.uix");

      // The date button: the date event, which opens the calendar dialog
      String link = _findLink(body, "event=date");
      String path = SERVER.resolve("/test/date.uix", link);
      Response response = SERVER.get(path);
      // A single redirect from the date event is followed; a second one would fail the status
      // check.
      if (response.status == 302)
        response = SERVER.get(SERVER.resolve(path, response.location));
      assertEquals(response.body, 200, response.status);

      // A day of the calendar other than today, which the field starts with
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      String today = format.format(new Date());
      // Day links carry the date as milliseconds in value=; group 1 is the whole URL, group 2 the
      // number.
      Matcher day = Pattern.compile("href=\"([^\"]*event=date[^\"]*value=(\\d+))\"")
                           .matcher(response.body);
      String picked;
      // Days equal to today are skipped, since the field already holds today; if the calendar has
      // no other day, find fails the assertion.
      do
      {
        assertTrue(response.body, day.find());
        // The milliseconds are formatted in the JVM's default time zone, as today is, so both
        // compare as yyyy-MM-dd.
        picked = format.format(new Date(Long.parseLong(day.group(2))));
      }
      while (picked.equals(today));

      // The dialog sends the browser back to the page with the day
      path = SERVER.resolve(path, day.group(1));
      response = SERVER.get(path);
      assertEquals(response.body, 302, response.status);
      assertNotNull(response.location);
      body = SERVER.getPage(SERVER.resolve(path, response.location));
      // The field's value after the redirect must be the picked day in yyyy-MM-dd form.
      assertTrue(picked + ": " + body,
                 body.contains("value=\"" + picked + "\""));
    }
    finally
    {
      CookieHandler.setDefault(old);
    }
  }

  @Test
  public void testAddTableRow() throws IOException
  {
    String body = SERVER.getPage("/test/addRow.uix");
    assertTrue(body, body.contains("<span>Row 1</span>"));
    // The button submits the form with the addRows event of table t
    assertTrue(body, body.contains(
      "<button type=\"button\" onclick=\"_addRowSubmit('f',1,'addRows','t','1');" +
      "return false\">Add Another Row</button>"));

    // size=1 asks for one more row, which addRows names "Row 2".
    body = SERVER.postForm("/test/addRow.uix", "event=addRows&source=t&size=1");
    assertTrue(body, body.contains("<span>Row 2</span>"));
  }

  /**
   * The data of the table of addRow.uix: its rows, under "rows".
   */
  public static Map getPeople(
    RenderingContext context,
    String           namespace,
    String           name)
  {
    // The live list is returned, so rows added by addRows appear on the next render.
    return Collections.singletonMap("rows", _PEOPLE);
  }

  /**
   * The handler of the "addRows" event of addRow.uix: adds as many rows
   * to the table as the event's size asks for.
   */
  public static EventResult addRows(
    BajaContext context,
    Page        page,
    PageEvent   event)
  {
    // A missing or non-numeric size throws NumberFormatException; zero or a negative size adds
    // nothing.
    int size = Integer.parseInt(event.getParameter("size"));
    // Names count from the list's size before adding: with one row the new one is "Row 2".
    for (int i = 0; i < size; i++)
      _PEOPLE.add(Collections.singletonMap("name", "Row " + (_PEOPLE.size() + 1)));
    // The same page is rendered again with the longer table.
    return new EventResult(page);
  }

  /**
   * The method that invoke.uix invokes.
   */
  public static String greet(String who, int times)
  {
    StringBuilder greeting = new StringBuilder();
    // A space goes only between greetings: who=Ann, times=2 gives "Hello, Ann! Hello, Ann!"; times
    // of 0 or less gives "".
    for (int i = 0; i < times; i++)
      greeting.append((i == 0) ? "" : " ").append("Hello, ").append(who).append('!');
    return greeting.toString();
  }

  /**
   * Makes the requests it filters come from a PDA.
   */
  public static final class PdaFilter implements Filter
  {
    public void init(FilterConfig config)
    {
    }

    public void doFilter(
      ServletRequest  request,
      ServletResponse response,
      FilterChain     chain) throws IOException, ServletException
    {
      // The request is wrapped, not copied: only the User-Agent header is replaced and every other
      // call goes to the real request.
      chain.doFilter(new HttpServletRequestWrapper((HttpServletRequest)request)
        {
          @Override
          public String getHeader(String name)
          {
            // The header name is compared ignoring case, as HTTP header names are.
            return "User-Agent".equalsIgnoreCase(name)
                     ? "Mozilla/4.76 (PalmOS; U; WebPro/3.0.1a; Palm-Arz1)"
                     : super.getHeader(name);
          }
        }, response);
    }

    public void destroy()
    {
    }
  }

  // The rows of the table of addRow.uix
  private static final List _PEOPLE = new ArrayList(
    Collections.singletonList(Collections.singletonMap("name", "Row 1")));

  // Returns the first link of the page whose URL holds the text
  private static String _findLink(String body, String text)
  {
    Matcher href = Pattern.compile("href=\"([^\"]*)\"").matcher(body);
    while (href.find())
    {
      // The href is HTML-escaped, so &amp; is undone before matching and before the URL is
      // returned.
      String url = href.group(1).replace("&amp;", "&");
      // The first match in document order wins.
      if (url.contains(text))
        return url;
    }

    // No match fails the test with the whole body as the message.
    throw new AssertionError("No link with " + text + ": " + body);
  }
}
