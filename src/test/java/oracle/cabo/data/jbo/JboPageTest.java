/*
 * Drives an embedded web application over HTTP and checks the rendered HTML of emp.uix,
 * components.uix and items.uix by pulling values out of the markup with regular expressions. One
 * TestServer serves the whole class. Before each test a fresh CookieManager replaces the default
 * cookie handler, so the test starts without a session, and the old handler is put back
 * afterwards. Requests go through _get, which also asserts status 200 and that no "Invalid key"
 * text appears. Every extractor (_list, _records, _departments, _values, _checked, _options)
 * reduces to _matches, which returns one string per regex hit.
 */
package oracle.cabo.data.jbo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import oracle.cabo.servlet.TestServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Serves webapp/emp.uix, bound through the bc4j namespace to the view
 * objects of the stand-in application module EmpModule.data.xml, and sends
 * it the events of its handlers, and webapp/components.uix, the form
 * components of that namespace; each test has its own HTTP session, and so
 * its own module.  Only the editing test commits, and only to DeptView.
 */
public class JboPageTest
{
  @BeforeClass
  public static void startServer() throws Exception
  {
    _server = TestServer.start(JboPageTest.class);
  }

  @AfterClass
  public static void stopServer() throws Exception
  {
    _server.stop();
  }

  @Before
  public void startSession()
  {
    // Saved so that endSession can restore the JVM-wide default that this class replaces.
    _oldCookies = CookieHandler.getDefault();
    _newSession();
  }

  @After
  public void endSession()
  {
    CookieHandler.setDefault(_oldCookies);
  }

  @Test
  public void testNavigation() throws IOException
  {
    // An empty query gives the page's initial state, with the first employee as the current
    // record.
    String page = _get("");
    assertEquals("[SMITH, ALLEN, WARD, JONES, BLAKE]", _list(page).toString());
    assertEquals("[SMITH]", _records(page).toString());

    // Each event moves the current row kept in this test's session, so the expected names depend
    // on the order of these calls: next from SMITH gives ALLEN, next again gives WARD, and
    // previous goes back to ALLEN.
    assertEquals("[ALLEN]", _records(_get("?event=next")).toString());
    assertEquals("[WARD]", _records(_get("?event=next")).toString());
    assertEquals("[ALLEN]", _records(_get("?event=previous")).toString());
    assertEquals("[BLAKE]", _records(_get("?event=last")).toString());
    assertEquals("[SMITH]", _records(_get("?event=first")).toString());

    // The range of the 3rd and 4th rows
    assertEquals("[WARD, JONES]",
                 _records(_get("?event=goto&value=3&size=2")).toString());
  }

  @Test
  public void testEditingCycle() throws IOException
  {
    assertEquals("[10 ACCOUNTING, 20 RESEARCH, 30 SALES]",
                 _departments(_get("")).toString());

    // Set an attribute, then commit: a new session sees the change
    assertEquals("[10 FINANCE, 20 RESEARCH, 30 SALES]",
                 _departments(_get("?event=update&key=10&Dname=FINANCE")).toString());

    // Create and insert a row, remove one, then roll both back
    List departments =
      _departments(_get("?event=insert&Deptno=40&Dname=OPERATIONS"));
    assertTrue(departments.toString(), departments.contains("40 OPERATIONS"));
    // The inserted row joins the three departments; contains is used because the new row's
    // position is not asserted.
    assertEquals(4, departments.size());

    departments = _departments(_get("?event=remove&key=20"));
    // Sorted before comparing, since only which departments remain is checked, not their order
    // after the insert.
    assertEquals("[10 FINANCE, 30 SALES, 40 OPERATIONS]",
                 _sorted(departments).toString());

    // Rollback undoes the insert and the remove but not the update, which was already committed.
    assertEquals("[10 FINANCE, 20 RESEARCH, 30 SALES]",
                 _departments(_get("?event=rollback")).toString());

    // A new session gets its own module, so seeing FINANCE here shows that the update outlived the
    // first session.
    _newSession();
    assertEquals("[10 FINANCE, 20 RESEARCH, 30 SALES]",
                 _departments(_get("")).toString());
  }

  @Test
  public void testQueries() throws IOException
  {
    // Sorting by a column already in ascending order sorts it descending
    String page = _get("?event=sort&value=Ename&state=ascending");
    // Descending by name puts WARD first and ALLEN last, and the current record moves to the first
    // row of the new order.
    assertEquals("[WARD, SMITH, JONES, BLAKE, ALLEN]", _list(page).toString());
    assertEquals("[WARD]", _records(page).toString());

    // findByKey makes the row with that key current; here that row is JONES.
    assertEquals("[JONES]", _records(_get("?event=findByKey&key=7566")).toString());

    page = _get("?event=findByExample&job=manager");
    // findByExample narrows the list itself, not only the current record.
    assertEquals("[JONES, BLAKE]", _list(page).toString());
  }

  @Test
  public void testBadKey() throws IOException
  {
    // Sent through _server directly rather than through _get, because _get fails on any "Invalid
    // key" text.
    TestServer.Response response = _server.get(_PAGE + "?event=findByKey&key=abc");
    assertEquals(200, response.status);
    assertTrue(response.body, response.body.contains("Invalid key: abc"));

    // The rest of the page is still there
    assertEquals("[SMITH]", _records(response.body).toString());
  }

  @Test
  public void testFormComponents() throws IOException
  {
    String page = _get(_COMPONENTS, "");
    // components.uix starts at the first employee, key 7369, whose name link points back to
    // emp.uix.
    assertEquals("[7369]", _values(page, "key").toString());
    assertEquals("[CLERK]", _values(page, "Job").toString());
    assertTrue(page,
               page.matches("(?s).*<a [^>]*href=\"emp.uix[^\"]*\"[^>]*>SMITH</a>.*"));
    // _field returns the whole start tag, so the checked attribute is looked for inside it.
    assertTrue(page, _field(page, "Fulltime").contains(" checked"));
    assertTrue(page, page.contains("<label class=\"OraPrompt\">Hired</label>"));
    assertTrue(page, _values(page, "Hiredate").toString().contains("80"));
    assertEquals("[10, 20, 30]", _options(page).toString());
    // Two options with value 10 are selected: one in the employee's department choice and one in
    // the second select.
    assertEquals("[10, 10]",
                 _matches("<option value=\"([0-9]+)\" selected", page).toString());
    assertTrue(page, page.contains("<option value=\"20\">RESEARCH</option>"));
    // The second select must directly follow the first one's closing tag and list the same three
    // departments; any capitals are allowed as the name of department 10.
    assertTrue(page, page.matches("(?s).*</select>\\s*<select [^>]*>\\s*" +
      "<option value=\"10\" selected=\"selected\">[A-Z]+</option>\\s*" +
      "<option value=\"20\">RESEARCH</option>\\s*" +
      "<option value=\"30\">SALES</option>\\s*</select>.*"));

    // The next employee and department
    page = _get(_COMPONENTS, "?event=next");
    assertEquals("[7499]", _values(page, "key").toString());
    assertEquals("[SALESMAN]", _values(page, "Job").toString());
    assertTrue(page, page.matches("(?s).*>ALLEN</a>.*"));
    // The next employee's checkbox renders without checked.
    assertTrue(page, !_field(page, "Fulltime").contains(" checked"));
    assertEquals("[10, 20, 30]", _options(page).toString());
    assertTrue(page, page.contains(
      "<option value=\"20\" selected=\"selected\">RESEARCH</option>"));
  }

  @Test
  public void testRadioSets() throws IOException
  {
    // Both sets' buttons are named by the attribute, its value checked
    String page = _get(_ITEMS, "");
    // Five radio buttons in all, across both sets, and all of them are named Grade.
    assertEquals("[Grade, Grade, Grade, Grade, Grade]",
                 _matches("<input type=\"radio\" [^>]*name=\"([^\"]*)\"", page).toString());
    // One checked button per set, both on value 2.
    assertEquals("[2, 2]", _checked(page).toString());

    // The value posted under that name is set
    assertEquals("[3]", _checked(_get(_ITEMS, "?event=grade&key=11&Grade=3")).toString());
  }

  @Test
  public void testRegionDate() throws IOException
  {
    // The region's date, posted back as shown, is read as the same date
    String page = _get(_ITEMS, "");
    // Exactly one Added field, whose shown text is sent back unchanged.
    List added = _values(page, "Added");
    assertEquals(1, added.size());
    // Encoded because the shown text goes into the query as it is.
    page = _get(_ITEMS, "?event=region&key=11&Id=11&Grade=1&Photo=&Added=" +
                        URLEncoder.encode((String)added.get(0), "UTF-8"));
    assertTrue(page, !page.contains("not a valid"));
    assertEquals(added, _values(page, "Added"));
    // Grade=1 was posted, so both sets now check 1.
    assertEquals("[1, 1]", _checked(page).toString());
  }

  @Test
  public void testMedia() throws IOException
  {
    ByteArrayOutputStream photo = new ByteArrayOutputStream();
    // A 2 by 3 PNG made in memory, so the expected size and content type are known exactly.
    ImageIO.write(new BufferedImage(2, 3, BufferedImage.TYPE_INT_RGB), "png", photo);
    TestServer.Response response =
      _server.postFile(_ITEMS, "Photo", "p.png", "image/png", photo.toByteArray(),
                       "event", "upload", "key", "13");
    assertEquals(response.body, 200, response.status);

    // The image and the media link the photo, which is served with its type
    List sources = _matches("(?:<img src|<object data)=\"(ordmedia[^\"]*key=13[^\"]*)\"",
                            response.body);
    // One img and one object element must both carry the media URL for key 13.
    assertEquals(response.body, 2, sources.size());
    assertTrue(response.body, response.body.contains("width=\"2\" height=\"3\""));
    assertTrue(response.body, response.body.contains("type=\"image/png\""));
    TestServer.Response media =
      _server.get(_server.resolve(_ITEMS, (String)sources.get(0)));
    assertEquals(200, media.status);
    assertEquals("image/png", media.contentType);
    // Compared as strings because Response keeps only the UTF-8 decoded body; both sides go
    // through the same decoding, so equal bytes give equal strings.
    assertEquals(new String(photo.toByteArray(), "UTF-8"), media.body);
  }

  // Drops the cookies, so that the next request starts a new session
  private static void _newSession()
  {
    // A new manager with no store holds no cookies, so no earlier session cookie is sent.
    // ACCEPT_ALL lets it keep the new session's cookie for the rest of the test.
    CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
  }

  // Requests the page with the query, returning its body
  private static String _get(String query) throws IOException
  {
    return _get(_PAGE, query);
  }

  private static String _get(String path, String query) throws IOException
  {
    TestServer.Response response = _server.get(path + query);
    assertEquals(response.body, 200, response.status);
    // Fails on the page's own error text, so tests that expect the error call _server.get instead.
    assertTrue(response.body, !response.body.contains("Invalid key"));
    return response.body;
  }

  // The employees of the list, in order
  private static List _list(String page)
  {
    int start = page.indexOf("LIST-START");
    int end = page.indexOf("LIST-END");
    // Both markers must be present and in order; otherwise the test fails here instead of matching
    // across the whole page.
    assertTrue(page, (start >= 0) && (end > start));
    // Each run of capitals standing alone between two tags counts as one employee.
    return _matches(">\\s*([A-Z]+)\\s*<", page.substring(start, end));
  }

  // The employees of the record
  private static List _records(String page)
  {
    // Markup is stripped first, so a record is found even when tags split it; for example,
    // "[record <b>SMITH</b>]" gives SMITH.
    return _matches("\\[record\\s*([A-Z]*)\\s*\\]", _text(page));
  }

  // The departments, as their number, a space and their name
  private static List _departments(String page)
  {
    // _matches joins the two groups with a space, so "[dept 10 ACCOUNTING]" gives "10 ACCOUNTING".
    return _matches("\\[dept\\s*([0-9]+)\\s+([A-Z]+)\\s*\\]", _text(page));
  }

  // The start tag of the field of the given name
  private static String _field(String page, String name)
  {
    // The name goes into the pattern unquoted, and only the first matching start tag is returned.
    Matcher matcher =
      Pattern.compile("<[a-z]+ [^>]*name=\"" + name + "\"[^>]*>").matcher(page);
    assertTrue(page, matcher.find());
    return matcher.group();
  }

  // The values of the fields of the given name
  private static List _values(String page, String name)
  {
    // Finds only inputs whose value attribute directly follows the name attribute.
    return _matches("<input [^>]*name=\"" + name + "\" value=\"([^\"]*)\"",
                    page);
  }

  // The values of the checked radio buttons
  private static List _checked(String page)
  {
    // Matches only when checked directly follows the value attribute.
    return _matches("<input type=\"radio\" [^>]*value=\"([^\"]*)\" checked", page);
  }

  // The values of the options of the choice of departments
  private static List _options(String page)
  {
    // Starts at the Deptno field's tag and stops at the next </select>, so options of later
    // selects are not counted.
    int start = page.indexOf(_field(page, "Deptno"));
    int end = page.indexOf("</select>", start);
    return _matches("<option value=\"([0-9]+)\"", page.substring(start, end));
  }

  private static List _sorted(List list)
  {
    List sorted = new ArrayList(list);
    Collections.sort(sorted);
    return sorted;
  }

  // The page's text, without its markup
  private static String _text(String page)
  {
    // Removes tags only; entities stay as written.
    return page.replaceAll("<[^>]*>", "");
  }

  private static List _matches(String regex, String text)
  {
    List found = new ArrayList();
    Matcher matcher = Pattern.compile(regex).matcher(text);
    while (matcher.find())
    {
      String match = matcher.group(1);
      // Groups after the first are appended with single spaces; a group that took no part in the
      // match is appended as "null".
      for (int i = 2; i <= matcher.groupCount(); i++)
        match = match + " " + matcher.group(i);
      found.add(match);
    }
    return found;
  }

  private static final String _PAGE = "/test/emp.uix";
  private static final String _COMPONENTS = "/test/components.uix";
  private static final String _ITEMS = "/test/items.uix";

  private static TestServer _server;
  private CookieHandler _oldCookies;
}
