/*
 * Renders the shared sample page before each test, with a desktop browser's agent string, into a
 * fresh temporary web application. Each test then searches the HTML for fragments: the style sheet
 * generated into the styles cache, the header and error box, the tab bar, bread crumbs, side
 * navigation, train, form controls, and the table with its record navigation. Because the checks
 * are plain substring matches, they depend on the exact markup, including the order of attributes.
 * One test renders again under a second family name and expects the same style sheet.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.io.File;
import java.io.IOException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import oracle.cabo.ui.laf.SamplePage;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Renders the sample page as a desktop browser asks for it, with the look
 * and feel that the LookAndFeelManager picks for the family "oracle".
 */
public class OracleDesktopLookAndFeelTest
{
  @Rule
  public TemporaryFolder webApp = new TemporaryFolder();

  @Before
  public void render() throws IOException
  {
    // Runs before every test; the TemporaryFolder rule gives each test a new root, so the caches
    // are generated again each time.
    _html = SamplePage.render(DESKTOP_AGENT, "oracle", webApp.getRoot());
  }

  @Test
  public void linksTheCssMadeFromBlafXss() throws IOException
  {
    // The style sheet is linked by a URI under the context /app and written to the matching
    // directory inside the web app.
    assertTrue(_html.contains("href=\"/app/cabo/styles/cache/blaf.css\""));
    File css = new File(webApp.getRoot(), "cabo/styles/cache/blaf.css");
    String text = new String(Files.readAllBytes(css.toPath()),
                             StandardCharsets.UTF_8);
    assertTrue(text.contains(".OraHeader {"));
    assertTrue(text.contains(".OraMessageBoxErrorParagraph {"));
  }

  @Test
  public void theOldFamilyNameGetsTheSameLook() throws IOException
  {
    String html = SamplePage.render(DESKTOP_AGENT, "blaf", webApp.getRoot());
    // Only the end of the link is checked, so any path ending in /blaf.css passes.
    assertTrue(html.contains("/blaf.css\""));
  }

  @Test
  public void headerAndMessageBox()
  {
    assertTrue(_html.contains("<h1 class=\"OraHeader\">" +
                              SamplePage.HEADER_TEXT + "</h1>"));
    // The title of the box is the English text of ERROR_MESSAGE_TEXT, by
    // the icon the look registers for errors
    assertTrue(_html.contains("<td class=\"OraErrorHeader\">Error</td>"));
    assertTrue(_html.contains("/app/cabo/images/headerError.gif"));
    assertTrue(_html.contains("<span class=\"OraErrorText\">" +
                              SamplePage.MESSAGE + "</span>"));
    assertTrue(_html.contains(SamplePage.MESSAGE_ITEM));
    // The content is indented by the width of the icon and its gap
    assertTrue(_html.contains("<div style=\"margin-left:21px\">"));
  }

  @Test
  public void navigation()
  {
    // The tab bar is an image whose map leads to the tabs' destinations
    assertTrue(_html.contains("alt=\"" + SamplePage.TAB_ORDERS + "\" href=\"" +
                              SamplePage.TAB_ORDERS_DESTINATION + "\""));
    // The bread crumbs leave out the crumb of the page itself
    assertTrue(_html.contains(">" + SamplePage.CRUMB_HOME + "</a>"));
    // The crumb text must not appear anywhere in the page, whether as a link or as plain text.
    assertFalse(_html.contains(SamplePage.CRUMB_ORDER));
    // The side navigation is in a side bar
    assertTrue(_html.contains("class=\"p_OraSideBar\""));
    assertTrue(_html.contains(">" + SamplePage.NAV_SUMMARY + "</a>"));
    assertTrue(_html.contains(">" + SamplePage.NAV_DETAILS + "</a>"));
    // The stations of the train say what they are
    assertTrue(_html.contains("title=\"Customer: a step visited before\""));
    // The current station is not a link; its name sits in a titled span inside the selected cell.
    assertTrue(_html.contains("<td class=\"OraTrainSelected\">" +
                              "<span title=\"Shipping: the current step\">" +
                              "Shipping</span></td>"));
    assertTrue(_html.contains("title=\"Payment: the next step\""));
  }

  @Test
  public void form()
  {
    assertTrue(_html.contains("<form name=\"" + SamplePage.FORM_NAME + "\""));
    assertTrue(_html.contains("name=\"" + SamplePage.CUSTOMER_NAME + "\""));
    assertTrue(_html.contains("value=\"" + SamplePage.CUSTOMER + "\""));
    assertTrue(_html.contains("<select name=\"" + SamplePage.STATUS_NAME +
                              "\">"));
    assertTrue(_html.contains(">" + SamplePage.STATUS_CLOSED + "</option>"));
    assertTrue(_html.contains("type=\"checkbox\""));
    assertTrue(_html.contains(SamplePage.RUSH_TEXT));
    assertTrue(_html.contains("name=\"" + SamplePage.SHIP_NAME +
                              "\" value=\"air\" checked=\"checked\""));
    assertTrue(_html.contains("name=\"" + SamplePage.DUE_NAME + "\""));
    assertTrue(_html.contains(">" + SamplePage.SAVE_TEXT + "</button>"));
    assertTrue(_html.contains(">" + SamplePage.RESET_TEXT + "</button>"));
    assertTrue(_html.contains(">" + SamplePage.CANCEL_TEXT + "</button>"));
  }

  @Test
  public void table()
  {
    // The texts the table adds are the English ones of the look's bundle
    assertTrue(_html.contains(">Select</th>"));
    // The selection radio of each row is named after the table with ":selected" added, and the
    // first row, value 0, is checked.
    assertTrue(_html.contains("name=\"" + SamplePage.TABLE_NAME +
                              ":selected\" value=\"0\" checked=\"checked\""));
    assertTrue(_html.contains(">" + SamplePage.ITEM_HEADER));
    for (int i = 0; i < SamplePage.ITEMS.length; i++)
      assertTrue(_html.contains(SamplePage.ITEMS[i]));

    // Seven rows shown three at a time: the first block is 1-3, and the next block holds 4-6,
    // hence "Next 3".
    assertTrue(_html.contains("1-3 of 7"));
    assertTrue(_html.contains("Next 3"));
    // On the first block, the previous link is disabled, without a count
    assertTrue(_html.contains(">Previous</span>"));
    // The arrow is the icon the look registers for the navigation bar
    assertTrue(_html.contains("/app/cabo/images/navigationNext.gif"));
  }

  /**
   * Set by render before each test.
   */
  private String _html;

  private static final String DESKTOP_AGENT =
    "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:115.0) Gecko/20100101 " +
    "Firefox/115.0";
}
