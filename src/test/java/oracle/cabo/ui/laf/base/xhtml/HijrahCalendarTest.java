/*
 * Starts a test server once for the class in UTC and loads hijrah.uix in Arabic for Saudi Arabia.
 * It follows the date field's link to the calendar dialog and checks which month and year the
 * dialog's lists select. It then follows the dialog's link with the greatest scrolledValue and
 * checks that this shows the following Hijrah month. _assertMonth reads month names from a
 * LocaleElements bundle and compares them with the selected options that _selected extracts.
 */
package oracle.cabo.ui.laf.base.xhtml;

import java.io.IOException;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;

import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.servlet.TestServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A date field on a page that the configuration (a request listener of
 * uix-config.xml) renders with the Hijrah calendar links to the Hijrah
 * calendar dialog, which shows the Hijrah month of the field's date and
 * moves to the next month by its link.
 */
public class HijrahCalendarTest
{
  @BeforeClass
  public static void startServer() throws Exception
  {
    // The page's date and the dialog's time zone offset agree only in a
    // zone without daylight saving time
    _defaultZone = TimeZone.getDefault();
    // The default zone is saved before the change and restored after the server stops, so other
    // tests see the original default zone.
    TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    _server = TestServer.start(HijrahCalendarTest.class);
  }

  @AfterClass
  public static void stopServer() throws Exception
  {
    _server.stop();
    TimeZone.setDefault(_defaultZone);
  }

  @Test
  public void testDateFieldOpensHijrahMonth() throws IOException
  {
    String page = _get("/test/hijrah.uix");
    // The first href containing hcd is the dialog link; group 1 holds the URL without its quotes.
    Matcher link = Pattern.compile("href=\"([^\"]*hcd[^\"]*)\"").matcher(page);
    assertTrue(page, link.find());

    // The link may be relative, so it is resolved against the page's path.
    String dialogPath = _server.resolve("/test/hijrah.uix", link.group(1));
    String dialog = _get(dialogPath);
    // One head, holding the dialog's title
    assertEquals(dialog, dialog.indexOf("<head>"), dialog.lastIndexOf("<head>"));
    // The field's date, converted to the Hijrah calendar, gives the expected month, year and
    // selected day.
    HijrahDate date = HijrahDate.from(LocalDate.of(2023, 11, 14));
    _assertMonth(dialog, date);
    assertTrue(dialog, dialog.contains(
      "<span class=\"OraCalendarSelected\">" +
      date.get(ChronoField.DAY_OF_MONTH) + "</span>"));

    // The link with the later scrolled value moves to the next month
    Matcher scroll = Pattern.compile("href=\"([^\"]*scrolledValue=(\\d+)[^\"]*)\"")
                            .matcher(dialog);
    String next = null;
    long scrolled = 0;
    // Keeps the link with the largest scrolledValue; because the search starts from 0, only a
    // positive value can be chosen, and next stays null if there is none.
    while (scroll.find())
    {
      if (Long.parseLong(scroll.group(2)) > scrolled)
      {
        scrolled = Long.parseLong(scroll.group(2));
        next = scroll.group(1);
      }
    }
    assertTrue(dialog, next != null);
    _assertMonth(_get(_server.resolve(dialogPath, next)),
                 date.plus(1, ChronoUnit.MONTHS));
  }

  // Asserts that the month and year chosen in the dialog are those of the
  // date, the month named as the Hijrah LocaleElements bundle names it
  private static void _assertMonth(String dialog, HijrahDate date)
  {
    String[] months = ResourceBundle.getBundle(
      "oracle.cabo.ui.laf.oracle.desktop.resource.LocaleElements",
      new Locale("ar", "SA", "ORACLE9IEH")).getStringArray("MonthNames");
    // MONTH_OF_YEAR counts from 1 and the array from 0, so month 5 reads months[4].
    String month = months[date.get(ChronoField.MONTH_OF_YEAR) - 1];
    assertEquals(dialog, month, _selected(dialog, "duemonth"));
    assertEquals(dialog, String.valueOf(date.get(ChronoField.YEAR)),
                 _selected(dialog, "dueyear"));
  }

  // Returns the text of the selected option of the named list
  private static String _selected(String dialog, String name)
  {
    // Without DOTALL, . stops at line breaks, so the select must be written on one line; .*? ends
    // the match at the first closing tag.
    Matcher list = Pattern.compile(
      "<select[^>]*name=\"" + name + "\".*?</select>").matcher(dialog);
    assertTrue(dialog, list.find());
    Matcher option = Pattern.compile(
      "<option selected=\"selected\"[^>]*>([^<]*)</option>").matcher(list.group());
    assertTrue(list.group(), option.find());
    // Names may hold an apostrophe written as either entity, so both entities are turned back into
    // the character.
    return option.group(1).replace("&#39;", "'").replace("&apos;", "'");
  }

  // Gets a page in Arabic (Saudi Arabia), checking that it is served
  private static String _get(String path) throws IOException
  {
    // Every page is requested with the ar-SA language.
    return _server.getPage(path, "ar-SA");
  }

  private static TestServer _server;
  private static TimeZone _defaultZone;
}
