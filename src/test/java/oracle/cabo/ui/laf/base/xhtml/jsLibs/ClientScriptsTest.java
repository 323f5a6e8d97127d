/*
 * Renders pages with the Oracle desktop look, or fetches pages from the test server, and writes
 * them as HTML files under target/client-scripts. Each page is run in node through run-page.js
 * with a list of steps such as click:, set:, submit:, eval:, load: and opener:. _run collects each
 * line the script prints, such as submit records, alerts, opened URLs and return values, and the
 * tests check those lines. Some submit records are posted back to the server with _postSubmitted
 * so that the page's event handlers run, among them the save method here. checkNode runs before
 * the tests and skips them all when node cannot be started.
 */
package oracle.cabo.ui.laf.base.xhtml.jsLibs;

import java.awt.Color;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import java.net.URLEncoder;

import java.text.ParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.TestServer;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.action.FireAction;
import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.ScriptBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.color.ColorFieldBean;
import oracle.cabo.ui.beans.form.DateFieldBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.LovInputBean;
import oracle.cabo.ui.beans.form.TextInputBean;
import oracle.cabo.ui.beans.layout.StackLayoutBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.collection.Parameter;
import oracle.cabo.ui.laf.SamplePage;
import oracle.cabo.ui.validate.ByteLengthValidater;
import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.ColorValidater;
import oracle.cabo.ui.validate.DateValidater;
import oracle.cabo.ui.validate.DecimalValidater;
import oracle.cabo.ui.validate.Formatter;
import oracle.cabo.ui.validate.NonEmptyValidater;
import oracle.cabo.ui.validate.RegExpValidater;
import oracle.cabo.ui.validate.Utf8LengthValidater;
import oracle.cabo.ui.validate.WMLPatternValidater;

import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Runs the scripts of pages that the renderers write, with the script
 * libraries of the web application (src/main/webapp), in node: run-page.js
 * loads a page into a small stand-in of a browser's document and reports
 * what the page does.  The pages of webapp/ are served through UIXServlet,
 * and what their scripts submit is posted back to it.  Skipped where node
 * is not installed.
 */
public class ClientScriptsTest
{
  /**
   * One server for the whole class; it both serves webapp pages and accepts posted submissions.
   */
  @ClassRule
  public static final TestServer SERVER =
    new TestServer(ClientScriptsTest.class);

  @BeforeClass
  public static void checkNode()
  {
    boolean found;
    try
    {
      // Node counts as present only if node --version starts and exits with 0; any exception, such
      // as a missing program, counts as absent.
      found = new ProcessBuilder("node", "--version").start().waitFor() == 0;
    }
    catch (Exception e)
    {
      found = false;
    }

    // Assume marks the tests as skipped instead of failed.
    Assume.assumeTrue("node is not installed", found);
  }

  @Test
  public void testLinkSubmitsItsFormWithItsEvent() throws Exception
  {
    // Clicking the link must submit form f with an empty target and the event, source and
    // parameter of the link's action.
    List<String> out = _run(_renderEventPage(), "click:Show");
    _assertSubmitted(out, "\"target\":\"\"", "\"event\":\"show\"",
                     "\"source\":\"show\"", "\"item\":\"42\"");
  }

  @Test
  public void testPartialRequestReplacesItsTargets() throws Exception
  {
    // The partial response: a new detail holding a script that sets a global variable, rendered as
    // a page of its own.
    StackLayoutBean detail = _detail("New detail");
    ScriptBean script = new ScriptBean();
    script.setText("var detailScript='ran';");
    detail.addIndexedChild(script);
    File response = _render("response", _document(detail));

    // load: supplies the response file as the answer to the partial request; the eval then reads
    // the new text and the variable the script set, which shows both that the target was replaced
    // and that its script ran.
    List<String> out = _run(_renderEventPage(), "click:Refresh",
                            "load:" + response.getPath(),
                            "eval:document.getElementById('detail')" +
                            ".getElementsByTagName('span')[0].textContent" +
                            "+' '+detailScript");
    // A partial request submits into the _pprFrame target and names its partial targets.
    _assertSubmitted(out, "\"target\":\"_pprFrame\"",
                     "\"event\":\"refresh\"", "\"source\":\"refresh\"",
                     "\"partialTargets\":\"detail\"", "\"partial\":\"true\"");
    assertTrue(out.toString(), out.contains("return \"New detail ran\""));
  }

  @Test
  public void testValidatersRejectBadValuesWithTheirMessages()
    throws Exception
  {
    // Three decimal validaters: one unrestricted, one allowing at most 2 decimal places and one
    // allowing at most 100.
    DecimalValidater decimal = new DecimalValidater();
    decimal.setMaxScale(2);
    DecimalValidater limited = new DecimalValidater();
    limited.setMaxValue(100);
    ClientValidater[] validaters =
    {
      new DecimalValidater(), decimal, limited,
      new DateValidater("yyyy-MM-dd"),
      new RegExpValidater("[A-Z]{3}"),
      new ByteLengthValidater(4, "ISO-8859-1"),
      new Utf8LengthValidater(3),
      new ColorValidater(new String[] { "#RRGGBB", "r,g,b" }, true),
      new WMLPatternValidater("NN\\-A"),
    };
    // good[i] passes and bad[i] fails validaters[i], so the three arrays must keep the same length
    // and order; for example, 3.125 has 3 decimals against a limit of 2, étés is 4 bytes in
    // ISO-8859-1 but étés! is 5, éa is 3 UTF-8 bytes but éé is 4, and #12345 has only five hex
    // digits.
    String[] good = { "-1,234.5", "3.25", "99.5", "2024-03-15", "ABC",
                      "\u00e9t\u00e9s", "\u00e9a", "10,20,30", "42-Z" };
    String[] bad = { "12a", "3.125", "150", "15.03.2024", "AbC",
                     "\u00e9t\u00e9s!", "\u00e9\u00e9", "#12345", "4" };

    FormBean form = new FormBean();
    form.setAttributeValue(UIConstants.NAME_ATTR, "v");
    List<String> steps = new ArrayList<String>();
    List<String> expected = new ArrayList<String>();
    for (int i = 0; i < validaters.length; i++)
    {
      // Each field validates on submit with one validater and starts with its good value.
      TextInputBean field = new TextInputBean();
      field.setAttributeValue(UIConstants.NAME_ATTR, "field" + i);
      field.setAttributeValue(UIConstants.ON_SUBMIT_VALIDATER_ATTR,
                              validaters[i]);
      form.addIndexedChild(field);
      steps.add(_set("field" + i, good[i]));
    }

    // The required field goes through the client's non-empty check instead of a validater.
    TextInputBean required = new TextInputBean();
    required.setAttributeValue(UIConstants.NAME_ATTR, "required");
    required.setAttributeValue(UIConstants.REQUIRED_ATTR, "yes");
    form.addIndexedChild(required);
    steps.add(_set("required", "x"));
    // With every field good, the submit handler returns true.
    steps.add("submit:v");
    expected.add("return true");

    for (int i = 0; i < validaters.length; i++)
    {
      // Only one field is bad at each submit, and it is set back to good at once, so each alert
      // comes from that validater alone.
      steps.add(_set("field" + i, bad[i]));
      steps.add("submit:v");
      steps.add(_set("field" + i, good[i]));
      // The client's alert must carry exactly the message the server's parser gives for the value;
      // quotes are escaped the way node prints them.
      expected.add("alert \"" + _serverMessage(validaters[i], bad[i])
                                  .replace("\"", "\\\"") + "\"");
      expected.add("return false");
    }

    // A single space counts as empty.
    steps.add(_set("required", " "));
    steps.add("submit:v");
    expected.add("alert \"" + NonEmptyValidater.getNonEmptyValidater()
                                .validate(null, " ")[0].getMessage() + "\"");
    expected.add("return false");

    List<String> out = _run(_render("validation", _document(form)),
                            steps.toArray(new String[steps.size()]));
    // The whole output must equal the expected lines, so any extra alert or return fails the test.
    assertEquals(expected, out);
  }

  @Test
  public void testCalendarAndWindows() throws Exception
  {
    // Midnight of 20 March 2024 in the time zone of a US locale context (Calendar months count
    // from 0, so 2 is March); the inline calendar must submit this value when its day 20 is
    // clicked.
    GregorianCalendar day = new GregorianCalendar(
      new LocaleContext(Locale.US).getTimeZone(), Locale.US);
    day.clear();
    day.set(2024, 2, 20);

    // In order: click day 20 of the calendar; type a customer and open the list of values; open
    // the color picker from the swatch; set a color, leave the field and read the swatch's color;
    // open the date picker; update the calendar dialog; then, acting as the dialog opened for due,
    // select a date.
    List<String> out = _run(_renderEventPage(), "click:20",
                            _set("customer", "Ann Smith"), "click:...",
                            "click:shade$sw", _set("shade", "#00ff00"),
                            "blur:shade",
                            "eval:document.getElementById('shade$sw')" +
                            ".style.backgroundColor", "click:Pick",
                            "eval:_updateCal({value:'86400000'}," +
                            "'/app/cabo/jsps/hcd?source=due',0)",
                            "opener:?source=due", "eval:_selectDate(86400000)");
    _assertSubmitted(out, "\"event\":\"date\"", "\"source\":\"cal\"",
                     "\"value\":\"" + day.getTimeInMillis() + "\"");
    // The search text is URL-encoded, with the space as %20.
    assertTrue(out.toString(), out.contains("open \"lov.uix?searchText=Ann%20Smith\""));
    // The picker opens with the field's red value, with its # encoded as %23.
    assertTrue(out.toString(), out.contains("open \"/app/cabo/jsps/cp?value=%23ff0000\""));
    // (?s) lets . cross the line breaks of the list's text; the value is the date field's 15 March
    // 2024 in the default time zone.
    assertTrue(out.toString(), out.toString().matches(
      "(?s).*open \"/app/cabo/jsps/cd\\?[^\"]*source=due&value=" +
      new GregorianCalendar(2024, 2, 15).getTimeInMillis() + "[^\"]*\".*"));
    assertTrue(out.toString(), out.contains("return \"#00ff00\""));
    assertTrue(out.toString(), out.contains(
      "location \"/app/cabo/jsps/hcd?source=due&scrolledValue=86400000\""));
    // Selecting a date passes the field name and the millisecond value to the opener, then closes
    // the dialog.
    assertTrue(out.toString(), out.contains("opener [\"due\",86400000]"));
    assertTrue(out.toString(), out.contains("close null"));
  }

  @Test
  public void testScriptedEventBesideEventSubmitButton() throws Exception
  {
    // The form has a list of values, which needs a hidden "event" field
    List<String> out = _run("/test", _servedPage("events.uix"),
                            "eval:submitForm('f',0," +
                            "{'event':'b','source':'dept'})",
                            "click:btnA");
    // The first submission carries the scripted event, whose source the page echoes; the second
    // comes from button btnA.
    String body = _postSubmitted("events.uix", out, 0);
    assertTrue(body, body.contains("<span id=\"msg\">dept</span>"));
    body = _postSubmitted("events.uix", out, 1);
    assertTrue(body, body.contains("<span id=\"msg\">a ran</span>"));
  }

  @Test
  public void testShuttlePostsTheItemsOfItsLists() throws Exception
  {
    // Selects the second item of avail, moves it to the other list, then submits the save event.
    List<String> out = _run("/test", _servedPage("shuttle.uix"),
                            "eval:document.forms.f.avail.options[1]" +
                            ".selected=true", "click:Move",
                            "eval:submitForm('f',0,{'event':'save'})");
    String body = _postSubmitted("shuttle.uix", out, 0);
    // The items of fruit, then those of avail, joined as save joins them.
    assertTrue(body, body.contains(
      "<span id=\"chosen\">fig,pear | apple,plum</span>"));
  }

  /**
   * The method handler of shuttle.uix's "save" event: the items of the
   * trailing list, and of the leading one, as the result "chosen".
   */
  public static EventResult save(BajaContext context, Page page, PageEvent event)
  {
    // Joins each parameter's values with commas, the trailing list fruit first and then avail,
    // separated by " | ".
    EventResult result = new EventResult(page);
    result.setProperty("chosen",
                       String.join(",", event.getParameterValues("fruit")) +
                       " | " +
                       String.join(",", event.getParameterValues("avail")));
    return result;
  }

  // Gets the page of webapp/ from the server and writes it to a file
  private static File _servedPage(String name) throws IOException
  {
    // The file name keeps the page name and adds .html, as in events.uix.html.
    _DIRECTORY.mkdirs();
    File file = new File(_DIRECTORY, name + ".html");
    Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
    out.write(SERVER.getPage("/test/" + name));
    out.close();
    return file;
  }

  // Posts the body of the submission of the index to the served page,
  // returning the page that answers
  private static String _postSubmitted(
    String       name,
    List<String> out,
    int          index) throws IOException
  {
    for (int i = 0; i < out.size(); i++)
    {
      Matcher body = _SUBMITTED_BODY.matcher(out.get(i));
      // matches() needs the whole line to be a submit record, and index counts down only on such
      // lines, so index 1 skips the first submission and posts the second.
      if (body.matches() && (index-- == 0))
        return SERVER.postForm("/test/" + name, body.group(1));
    }

    throw new AssertionError("No submission " + index + ": " + out);
  }

  // Asserts that the form "f" was submitted, with the texts in the record
  private static void _assertSubmitted(List<String> out, String... texts)
  {
    for (int i = 0; i < out.size(); i++)
    {
      // Only the first submission of form f is checked; later ones are ignored.
      if (out.get(i).startsWith("submit {\"form\":\"f\""))
      {
        for (int j = 0; j < texts.length; j++)
          assertTrue(out.get(i), out.get(i).contains(texts[j]));
        return;
      }
    }

    throw new AssertionError("No submission: " + out);
  }

  // The step that sets the field to the value
  private static String _set(String field, String value) throws IOException
  {
    // URLEncoder writes a space as +, which is turned into %20: "Ann Smith" gives
    // set:customer=Ann%20Smith, and "#00ff00" gives %2300ff00.
    return "set:" + field + "=" +
           URLEncoder.encode(value, "UTF-8").replace("+", "%20");
  }

  // Renders a form "f" with the link "Show" firing "show" with item=42, the
  // link "Refresh" firing "refresh" for the partial target "detail", the
  // stack layout "detail", the inline calendar "cal" at 15 March 2024, the
  // list of values "customer", the color field "shade" and the date field
  // "due" at 15 March 2024
  private static File _renderEventPage() throws IOException
  {
    FormBean form = new FormBean();
    // f is the form name that _assertSubmitted looks for.
    form.setAttributeValue(UIConstants.NAME_ATTR, "f");

    FireAction show = new FireAction();
    show.setEvent("show");
    Parameter item = new Parameter();
    item.setKey("item");
    item.setValue("42");
    show.setParameters(new Parameter[] { item });
    form.addIndexedChild(_link("show", "Show", show));

    FirePartialAction refresh = new FirePartialAction();
    refresh.setEvent("refresh");
    refresh.setTargets(new String[] { "detail" });
    form.addIndexedChild(_link("refresh", "Refresh", refresh));
    form.addIndexedChild(_detail("Old detail"));

    MarlinBean calendar = new MarlinBean("inlineDatePicker");
    calendar.setAttributeValue(UIConstants.ID_ATTR, "cal");
    // Calendar months count from 0, so 2024, 2, 15 is 15 March 2024 at midnight in the default
    // zone.
    calendar.setAttributeValue(UIConstants.VALUE_ATTR,
                               new GregorianCalendar(2024, 2, 15).getTime());
    form.addIndexedChild(calendar);

    LovInputBean lov = new LovInputBean();
    lov.setAttributeValue(UIConstants.NAME_ATTR, "customer");
    lov.setAttributeValue(UIConstants.ID_ATTR, "customer");
    // The destination that the list of values opens with its search text.
    lov.setDestination("lov.uix");
    form.addIndexedChild(lov);

    ColorFieldBean color = new ColorFieldBean();
    color.setAttributeValue(UIConstants.NAME_ATTR, "shade");
    // The color field starts red, and the picker opens with this value.
    color.setAttributeValue(UIConstants.VALUE_ATTR, Color.red);
    form.addIndexedChild(color);
    form.addIndexedChild(new DateFieldBean(
      "due", new GregorianCalendar(2024, 2, 15).getTime()));

    return _render("events", _document(form));
  }

  private static MutableUINode _link(String id, String text, FireAction action)
  {
    // A link with no destination, so its client action decides what a click does.
    LinkBean link = new LinkBean(text, (String)null);
    link.setAttributeValue(UIConstants.ID_ATTR, id);
    link.setAttributeValue(UIConstants.PRIMARY_CLIENT_ACTION_ATTR, action);
    return link;
  }

  private static StackLayoutBean _detail(String text)
  {
    StackLayoutBean detail = new StackLayoutBean();
    detail.setAttributeValue(UIConstants.ID_ATTR, "detail");
    StyledTextBean styledText = new StyledTextBean();
    styledText.setAttributeValue(UIConstants.TEXT_ATTR, text);
    detail.addIndexedChild(styledText);
    return detail;
  }

  private static DocumentBean _document(MutableUINode content)
  {
    // The content is wrapped in a body and the body in a document, so the rendered page is a
    // complete document.
    BodyBean body = new BodyBean();
    body.addIndexedChild(content);
    DocumentBean document = new DocumentBean();
    document.addIndexedChild(body);
    return document;
  }

  // Renders the page for a desktop browser with the Oracle look and feel
  // and writes it to a file in target/
  private static File _render(String name, DocumentBean page)
    throws IOException
  {
    _DIRECTORY.mkdirs();
    // The directory is passed as the web application root, so files generated by rendering land
    // beside the pages.
    String html = SamplePage.render(page, _USER_AGENT, "oracle", _DIRECTORY);
    File file = new File(_DIRECTORY, name + ".html");
    Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
    out.write(html);
    out.close();
    return file;
  }

  // Runs the page's scripts and the steps; returns the lines of what the
  // page did, after checking that it found its scripts and images
  private static List<String> _run(File page, String... steps)
    throws IOException, InterruptedException
  {
    return _run("/app", page, steps);
  }

  // Runs the page, whose URLs start with the context path, as _run() does
  private static List<String> _run(
    String    contextPath,
    File      page,
    String... steps) throws IOException, InterruptedException
  {
    // The script gets the webapp directory, the context path and the page file, followed by the
    // steps.
    List<String> command = new ArrayList<String>(Arrays.asList(
      "node", _script().getPath(), new File("src/main/webapp").getPath(),
      contextPath, page.getPath()));
    command.addAll(Arrays.asList(steps));
    // Standard error is merged into the output, so node's errors appear in the assertion messages.
    Process process = new ProcessBuilder(command).redirectErrorStream(true)
                                                  .start();
    InputStream in = process.getInputStream();
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    // Reading to the end before waitFor keeps node from blocking on a full output pipe.
    for (int count; (count = in.read(buffer)) >= 0; )
      bytes.write(buffer, 0, count);

    String out = new String(bytes.toByteArray(), "UTF-8");
    // A nonzero exit fails the test with the full output as the message.
    assertEquals(out, 0, process.waitFor());
    assertFalse(out, out.contains("missing "));
    // One entry per printed line; a trailing line break leaves no empty last entry, because split
    // drops trailing empty strings.
    return Arrays.asList(out.split("\n"));
  }

  private static File _script() throws IOException
  {
    try
    {
      // run-page.js is a class path resource beside this class; converting its URL to a File works
      // only when it lies in a directory, not inside a jar.
      return new File(ClientScriptsTest.class.getResource("run-page.js")
                                             .toURI());
    }
    catch (java.net.URISyntaxException e)
    {
      throw new IOException(e.toString());
    }
  }

  // The message the validater gives the server for the text
  private static String _serverMessage(ClientValidater validater, String text)
  {
    // Every validater passed here must also be a Formatter, or the cast throws ClassCastException;
    // parsing with a US locale context gives the server's message.
    try
    {
      ((Formatter)validater).parseString(text, new LocaleContext(Locale.US));
    }
    catch (ParseException e)
    {
      return e.getMessage();
    }

    // A value that parses is not a bad value, so the test fails.
    throw new AssertionError(text + " is valid");
  }

  private static final File _DIRECTORY = new File("target/client-scripts");
  /**
   * Captures the body field of a submit record; the body must contain no double quote.
   */
  private static final Pattern _SUBMITTED_BODY =
    Pattern.compile("submit \\{.*\"body\":\"([^\"]*)\"\\}");
  /**
   * A desktop Firefox agent on Linux, so the desktop Oracle look is chosen.
   */
  private static final String _USER_AGENT =
    "Mozilla/5.0 (X11; Linux x86_64; rv:109.0) Gecko/20100101 Firefox/115.0";
}
