/*
 * Renders pages with a Windows CE user agent, so the LookAndFeelManager picks a PDA look, and
 * checks the HTML by looking for substrings. Most tests render the sample page with the family
 * "oracle" or "minimal" into a temporary web application root. One test builds a form of
 * list-of-values, shuttle and date picker beans with _field, also renders a color picker, and
 * requires that none of it calls a script. The oracle look pages the table with image buttons, and
 * the minimal look pages it with text links.
 */
package oracle.cabo.ui.laf.base.pda;

import java.io.File;
import java.io.IOException;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.form.FormBean;
import oracle.cabo.ui.beans.form.OptionBean;
import oracle.cabo.ui.laf.SamplePage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Renders the sample page as a PDA asks for it, with the PDA looks and
 * feels that the LookAndFeelManager picks for the families "oracle" and
 * "minimal".
 */
public class PdaHtmlLookAndFeelTest
{
  /**
   * Each test writes the generated CSS into its own new root.
   */
  @Rule
  public TemporaryFolder webApp = new TemporaryFolder();

  @Test
  public void oracleLookLinksTheCssMadeFromItsStyleSheet() throws IOException
  {
    String html = SamplePage.render(PDA_AGENT, "oracle", webApp.getRoot());
    // The page links the CSS under the /app context path, but the file itself lies under the root
    // without that path.
    assertTrue(html.contains("href=\"/app/cabo/styles/cache/oracle-pda.css\""));
    File css = new File(webApp.getRoot(), "cabo/styles/cache/oracle-pda.css");
    String text = new String(Files.readAllBytes(css.toPath()),
                             StandardCharsets.UTF_8);
    // Both classes must come from the oracle look's style sheet; the second is the class of the
    // navigation bar's range text.
    assertTrue(text.contains(".OraHeader {"));
    assertTrue(text.contains(".OraNavBarViewOnly {"));
  }

  @Test
  public void oracleLookPagesTheTableWithArrowButtons() throws IOException
  {
    String html = SamplePage.render(PDA_AGENT, "oracle", webApp.getRoot());
    // On the first block only the button to the next one, the arrow that
    // the look registers, with the text of NAVBAR_MULTI_NEXT_TEXT
    assertTrue(html.contains("<span class=\"OraNavBarViewOnly\">1-3 of 7</span>"));
    assertTrue(html.contains(
      "<a href=\"orders.uix?event=goto&amp;source=orders&amp;value=4&amp;" +
      "size=3\"><img src=\"/app/cabo/images/navigationNext.gif\" " +
      "alt=\"Next 3\""));
    // The first block has no previous block, so no previous button is drawn.
    assertFalse(html.contains("navigationPrevious"));
  }

  @Test
  public void oracleLookComponents() throws IOException
  {
    String html = SamplePage.render(PDA_AGENT, "oracle", webApp.getRoot());
    assertTrue(html.contains("<h1 class=\"OraHeader\">" +
                             SamplePage.HEADER_TEXT + "</h1>"));
    assertTrue(html.contains(SamplePage.MESSAGE));
    assertTrue(html.contains(SamplePage.MESSAGE_ITEM));
    // All the crumbs, the last one too
    assertTrue(html.contains(">" + SamplePage.CRUMB_HOME + "</a>"));
    assertTrue(html.contains(">" + SamplePage.CRUMB_ORDER + "</a>"));
    assertTrue(html.contains(">" + SamplePage.TAB_ORDERS + "</a>"));
    assertTrue(html.contains(">" + SamplePage.NAV_DETAILS + "</a>"));
    // The train step keeps its title even on the PDA.
    assertTrue(html.contains("title=\"Shipping: the current step\""));
    assertTrue(html.contains("value=\"" + SamplePage.CUSTOMER + "\""));
    assertTrue(html.contains(">" + SamplePage.STATUS_CLOSED + "</option>"));
    assertTrue(html.contains(SamplePage.RUSH_TEXT));
    assertTrue(html.contains("name=\"" + SamplePage.DUE_NAME + "\""));
    // The date field's button, and the address of the date picker the form
    // sends with the date event
    assertTrue(html.contains("title=\"Select to pick a date\">Pick</a>"));
    assertTrue(html.contains(
      "<input type=\"hidden\" name=\"jsp\" value=\"/app/cabo/jsps/cd\"/>"));
    assertTrue(html.contains(">" + SamplePage.SAVE_TEXT + "</button>"));
    // The table's selection column header.
    assertTrue(html.contains(">Select</th>"));
    assertTrue(html.contains(SamplePage.ITEMS[2]));
    // No desktop side bar
    assertFalse(html.contains("p_OraSideBar"));
  }

  @Test
  public void oracleLookComponentsCallNoScripts() throws IOException
  {
    // Each field gets a name so its markup can be found, and the list-of-values fields also get a
    // destination.
    MarlinBean lovInput = _field("lovInput", "lov");
    lovInput.setAttributeValue(UIConstants.DESTINATION_ATTR, "lov.uix");
    MarlinBean lovChoice = _field("messageLovChoice", "lovChoice");
    lovChoice.setAttributeValue(UIConstants.DESTINATION_ATTR, "lov.uix");
    lovChoice.addIndexedChild(new OptionBean("A", "a"));
    MarlinBean shuttle = new MarlinBean("shuttle");
    // The shuttle's two lists are named children, from and to.
    shuttle.setNamedChild("leading", _field("list", "from"));
    shuttle.setNamedChild("trailing", _field("list", "to"));

    FormBean form = new FormBean("f");
    form.addIndexedChild(lovInput);
    form.addIndexedChild(lovChoice);
    form.addIndexedChild(shuttle);
    form.addIndexedChild(new MarlinBean("inlineDatePicker"));

    // Two renders are joined because the color picker is rendered on its own, outside the form.
    String html = SamplePage.render(form, PDA_AGENT, "oracle",
                                    webApp.getRoot()) +
                  SamplePage.render(new MarlinBean("colorPicker"), PDA_AGENT,
                                    "oracle", webApp.getRoot());
    // The page links no script library, so it has no script to call
    Matcher call = Pattern.compile("<[^>]*( on[a-z]+=|javascript:)[^>]*>")
                          .matcher(html);
    // The pattern finds any tag with an on... event attribute or a javascript: URL, and the
    // failure shows the first one found; for example, <a href="javascript:x()"> matches but <a
    // href="x.html"> does not.
    if (call.find())
      fail("Calls a script: " + call.group());
    // Without scripts, the list-of-values input is a bare text field.
    assertTrue(html, html.contains("<input type=\"text\" name=\"lov\"/>"));
    assertTrue(html, html.contains("<option value=\"a\">A</option></select>"));
    // The shuttle's trailing list.
    assertTrue(html, html.contains("<select name=\"to\""));
    // A day of the calendar is a link to the page with the date event
    assertTrue(html, Pattern.compile("<a href=\"\\?event=date&amp;value=\\d+\">")
                            .matcher(html).find());
    // A color of the picker is drawn as a background color.
    assertTrue(html, html.contains("style=\"background-color:#336699\""));
  }

  @Test
  public void minimalLookPagesTheTableWithLinks() throws IOException
  {
    // The minimal PDA look links its own CSS and pages with a text link instead of the
    // navigationNext image.
    String html = SamplePage.render(PDA_AGENT, "minimal", webApp.getRoot());
    assertTrue(html.contains("href=\"/app/cabo/styles/cache/minimal-pda.css\""));
    assertTrue(html.contains(
      "href=\"orders.uix?event=goto&amp;source=orders&amp;value=4&amp;" +
      "size=3\">Next 3</a>"));
    assertFalse(html.contains("navigationNext.gif"));
    assertTrue(html.contains("<h1 class=\"OraHeader\">" +
                             SamplePage.HEADER_TEXT + "</h1>"));
  }

  /**
   * A MarlinBean of the given component, named through NAME_ATTR.
   */
  private static MarlinBean _field(
    String component,
    String name)
  {
    MarlinBean field = new MarlinBean(component);
    field.setAttributeValue(UIConstants.NAME_ATTR, name);
    return field;
  }

  /**
   * The user agent string of a Windows CE device, which makes the manager pick a PDA look.
   */
  private static final String PDA_AGENT =
    "Mozilla/4.0 (compatible; MSIE 4.01; Windows CE; PPC; 240x320)";
}
