/*
 * Renders the sample page, and several small bean trees, with the "minimal" look and feel for a
 * Firefox user agent, then checks fragments of the HTML that comes out. Each render goes through
 * SamplePage.render with a temporary folder as the web application's root, and the generated style
 * sheet is written into that folder. Five tests render the whole sample page through _render, and
 * five build their own tree from the _text and _column helpers. The last two render nothing: one
 * checks that the look and feel is registered with a renderer for each component, the other runs
 * HtmlIncludeFixer on a string.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import java.nio.file.Files;

import java.util.HashMap;
import java.util.Map;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.FormattedTextBean;
import oracle.cabo.ui.beans.HeadBean;
import oracle.cabo.ui.beans.MarlinBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.TryBean;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataBoundValue;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelManager;
import oracle.cabo.ui.laf.SamplePage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Renders the sample page with the minimal desktop look and feel, which a
 * LookAndFeelManager picks for a desktop browser and a configuration naming
 * the "minimal" family.
 */
public class MinimalDesktopLookAndFeelTest
{
  /**
   * JUnit makes a fresh folder for each test and deletes it afterwards, so a style sheet generated
   * by one test is never seen by another.
   */
  @Rule
  public TemporaryFolder webApp = new TemporaryFolder();

  @Test
  public void testPageHeadLinksStyleSheet() throws IOException
  {
    String html = _render();
    // The lang value is the language of the translation locale, written by DocumentRenderer; no
    // dir attribute follows it, so the page is rendered left to right.
    _assertContains(html, "<html lang=\"en\"><head><title>" +
                          SamplePage.TITLE + "</title>");
    // Under the "/app" prefix, the href's path names the very file that is read back from the web
    // app root below.
    _assertContains(html, "<link rel=\"stylesheet\" type=\"text/css\" " +
                          "href=\"/app/cabo/styles/cache/minimal-desktop.css\"/>");
    // "<body>" comes right after the head, so the body element was opened straight after the
    // head's last script.
    _assertContains(html, "<script type=\"text/javascript\" " +
                          "src=\"/app/cabo/jsLibs/Common.js\"></script></head><body>");
    assertTrue(html.endsWith("</body></html>"));

    File css = new File(webApp.getRoot(), "cabo/styles/cache/minimal-desktop.css");
    String styles = new String(Files.readAllBytes(css.toPath()), "UTF-8");
    // The generated sheet must hold the rule for the class that the tab bar in testNavigation
    // uses.
    _assertContains(styles, ".OraTabBar {");
  }

  @Test
  public void testForm() throws IOException
  {
    String html = _render();
    _assertContains(html, "<form name=\"" + SamplePage.FORM_NAME + "\"");
    _assertContains(html, "<input type=\"text\" name=\"customer\" value=\"" +
                          SamplePage.CUSTOMER + "\"/>");
    _assertContains(html, "<select name=\"status\"><option value=\"open\">" +
                          SamplePage.STATUS_OPEN + "</option><option " +
                          "value=\"closed\" selected=\"selected\">" +
                          SamplePage.STATUS_CLOSED + "</option></select>");
    _assertContains(html, "type=\"checkbox\"");
    _assertContains(html, "name=\"rush\" value=\"t\" checked=\"checked\"/>");
    _assertContains(html, ">" + SamplePage.RUSH_TEXT + "</label>");
    _assertContains(html, "name=\"ship\" value=\"ground\"/>");
    _assertContains(html, "name=\"ship\" value=\"air\" checked=\"checked\"/>");
    _assertContains(html, ">" + SamplePage.SHIP_AIR + "</label>");
    _assertContains(html, "<input type=\"text\" name=\"due\" value=\"3/15/24\"/>");
    _assertContains(html, ">Pick</a>");
    // Save submits through the page's submitForm script, passing the form name and the event
    // parameters; "return false" stops the browser's own submission, so the form is not posted
    // twice.
    _assertContains(html, "<button type=\"submit\" onclick=\"submitForm(" +
                          "'orderForm',1,{'event':'save','source':null});" +
                          "return false;\">" + SamplePage.SAVE_TEXT +
                          "</button>");
    _assertContains(html, "<button type=\"reset\">" + SamplePage.RESET_TEXT +
                          "</button>");
    // Cancel navigates by script instead of submitting, and "return false" again stops the default
    // action.
    _assertContains(html, "<button type=\"button\" onclick=\"document.location." +
                          "href='cancel.html';return false;\">" +
                          SamplePage.CANCEL_TEXT + "</button>");
  }

  @Test
  public void testTable() throws IOException
  {
    String html = _render();
    // The selection column, its first row selected
    _assertContains(html, "<input type=\"radio\" name=\"orders:selected\" " +
                          "value=\"0\" checked=\"checked\"/>");
    // The sortable header, sorted ascending, sorts descending when chosen
    _assertContains(html, "href=\"orders.uix?event=sort&amp;source=orders&amp;" +
                          "value=item&amp;state=descending\">" +
                          SamplePage.ITEM_HEADER);
    // Record navigation to the next block of 3 of the 7 rows
    _assertContains(html, "href=\"orders.uix?event=goto&amp;source=orders&amp;" +
                          "value=4&amp;size=3\"");
    // Every item is checked, not only those in the first block of three.
    for (int i = 0; i < SamplePage.ITEMS.length; i++)
      _assertContains(html, "<span>" + SamplePage.ITEMS[i] + "</span></td>");
  }

  @Test
  public void testColumnGroup() throws IOException
  {
    // The keys are the names that the DataBoundValues below read, one per column.
    Map row = new HashMap();
    row.put("id", "7");
    row.put("name", "Ann");
    row.put("dept", "Sales");

    MarlinBean group = new MarlinBean("columnGroup");
    group.setNamedChild("columnHeader", _text("Person"));
    group.addIndexedChild(_column("Name", new DataBoundValue("name")));
    group.addIndexedChild(_column("Dept", new DataBoundValue("dept")));

    MarlinBean table = new MarlinBean("table");
    // An array of one map gives exactly one data row.
    table.setAttributeValue(UIConstants.TABLE_DATA_ATTR, new Map[]{row});
    table.addIndexedChild(_column("Id", new DataBoundValue("id")));
    table.addIndexedChild(group);

    // Class and scope attributes are stripped, so the string compared checks only the table's
    // structure. The Id column has no subheaders, so its header spans the two header rows (rowspan
    // 2), while the group's header spans its two columns (colspan 2).
    String html = SamplePage.render(table, _FIREFOX, "minimal",
                                    webApp.getRoot())
                    .replaceAll(" (class|scope)=\"[^\"]*\"", "");
    // The group's header spans its columns, whose headers follow in the
    // next row; their cells are siblings of the other cells of the row
    _assertContains(html, "<tr><th rowspan=\"2\"><span>Id</span></th>" +
                          "<th colspan=\"2\"><span>Person</span></th></tr>" +
                          "<tr><th><span>Name</span></th>" +
                          "<th><span>Dept</span></th></tr>" +
                          "<tr><td><span>7</span></td><td><span>Ann</span></td>" +
                          "<td><span>Sales</span></td></tr></table>");
  }

  @Test
  public void testNavigation() throws IOException
  {
    String html = _render();
    // Tabs are separated by " | ", and the selected tab sits in an OraSelected span with an
    // OraLinkSelected link.
    _assertContains(html, "<div class=\"OraTabBar\"><a class=\"OraLink\" " +
                          "href=\"home.html\">" + SamplePage.TAB_HOME +
                          "</a> | <span class=\"OraSelected\"><a " +
                          "class=\"OraLinkSelected\" href=\"orders.html\">" +
                          SamplePage.TAB_ORDERS + "</a></span></div>");
    // Crumbs are joined by a non-breaking space, "&gt;" and another non-breaking space.
    _assertContains(html, "href=\"start.html\">" + SamplePage.CRUMB_HOME +
                          "</a>&#160;&gt;&#160;");
    _assertContains(html, "href=\"order42.html\">" + SamplePage.CRUMB_ORDER +
                          "</a>");
    _assertContains(html, "<div class=\"OraSideNav\"><div><span " +
                          "class=\"OraSelected\"><a class=\"OraLinkSelected\" " +
                          "href=\"summary.html\">" + SamplePage.NAV_SUMMARY +
                          "</a></span></div><div><a class=\"OraLink\" " +
                          "href=\"details.html\">" + SamplePage.NAV_DETAILS +
                          "</a></div></div>");
    // The train: a visited step, the current one, the next, and one beyond
    _assertContains(html, "<td class=\"OraTrainVisited\"><a href=\"step0.html\" " +
                          "title=\"Customer: a step visited before\">Customer</a></td>" +
                          "<td class=\"OraTrainSelected\"><span title=\"Shipping: " +
                          "the current step\">Shipping</span></td>" +
                          "<td class=\"OraTrainUnvisited\"><a href=\"step2.html\" " +
                          "title=\"Payment: the next step\">Payment</a></td>" +
                          "<td class=\"OraTrainDisabled\"><span title=\"Review\">" +
                          "Review</span></td>");
  }

  @Test
  public void testHeaderWithMessageBox() throws IOException
  {
    String html = _render();
    // The message box is written inside the header's own div, right after its h1.
    _assertContains(html, "<div><h1 class=\"OraHeader\">" +
                          SamplePage.HEADER_TEXT + "</h1><div " +
                          "class=\"OraMessageBoxError\"><div>" +
                          SamplePage.MESSAGE + "</div><ul><li><span>" +
                          SamplePage.MESSAGE_ITEM + "</span></li></ul></div>");
  }

  @Test
  public void testDocumentWithoutHeadOrBody() throws IOException
  {
    // With neither a head nor a body child, DocumentRenderer finds head = -1 and hasBody = false,
    // so it writes the generated head and then wraps the text in a body element that it opens
    // itself.
    DocumentBean document = new DocumentBean();
    StyledTextBean text = new StyledTextBean();
    text.setAttributeValue(UIConstants.TEXT_ATTR, "Hello");
    document.addIndexedChild(text);

    String html = SamplePage.render(document, _FIREFOX, "minimal",
                                    webApp.getRoot());
    // The generated head begins with the style sheet link, not with a title.
    assertTrue(html, html.startsWith("<html lang=\"en\"><head><link "));
    assertTrue(html, html.endsWith("</head><body><span>Hello</span></body></html>"));
  }

  @Test
  public void testDocumentHeadBeforeBody() throws IOException
  {
    // The head is child 0, so DocumentRenderer renders it before the body it opens and stores 0
    // under its local key; renderIndexedChild then skips index 0 inside the body, which leaves
    // only Hello there.
    DocumentBean document = new DocumentBean();
    HeadBean head = new HeadBean();
    head.setTitle("Own head");
    document.addIndexedChild(head);
    document.addIndexedChild(_text("Hello"));

    String html = SamplePage.render(document, _FIREFOX, "minimal",
                                    webApp.getRoot());
    assertTrue(html, html.startsWith("<html lang=\"en\"><head><title>Own head"));
    assertTrue(html, html.endsWith("</head><body><span>Hello</span></body></html>"));
  }

  @Test
  public void testFormattedTextKeepsOnlyItsMarkup() throws IOException
  {
    // Traced through FormattedTextRenderer: "<B>" becomes "<b>" because the tag name is
    // lowercased; "<br/>" becomes "<br>" because the attribute part, "/" included, is dropped;
    // script is not a simple-markup element, so its whole tag is written as escaped text; the i
    // tag loses its onmouseover; and the lone "<" before 2 becomes "&lt;".
    String html = SamplePage.render(
      new FormattedTextBean("A <B>bold</b> word<br/><script>alert(1)</script>" +
                            "<i onmouseover='alert(2)'>it</i> 1 < 2"),
      _FIREFOX, "minimal", webApp.getRoot());
    _assertContains(html, "<span>A <b>bold</b> word<br>&lt;script&gt;alert(1)" +
                          "&lt;/script&gt;<i>it</i> 1 &lt; 2</span>");
  }

  @Test
  public void testTryReplacesFailedChildren() throws IOException
  {
    TryBean tryBean = new TryBean();
    tryBean.addIndexedChild(_text("Partial"));
    // Rendering this child throws an IllegalStateException, which is a RuntimeException, so
    // TryRenderer logs it and renders the catch child instead.
    tryBean.addIndexedChild(_text(new BoundValue()
    {
      public Object getValue(RenderingContext context)
      {
        throw new IllegalStateException("No value");
      }
    }));
    tryBean.setCatch(_text("Failed"));
    MarlinBean stack = new MarlinBean("stackLayout");
    stack.addIndexedChild(tryBean);
    stack.addIndexedChild(_text("After"));

    String html = SamplePage.render(stack, _FIREFOX, "minimal",
                                    webApp.getRoot());
    // "Partial" rendered into the buffer before the failure, and its absence shows that the buffer
    // was thrown away. The sibling after the try still renders normally.
    assertEquals("<div><div><span>Failed</span></div>" +
                 "<div><span>After</span></div></div>",
                 html.replaceAll(" class=\"[^\"]*\"", ""));
  }

  @Test
  public void testEveryComponentHasARenderer()
  {
    LookAndFeelManager manager =
      LookAndFeelManager.createDefaultLookAndFeelManager();
    // The look and feel is looked up by its id, family "minimal" and platform "desktop"; the
    // rendered sheet, minimal-desktop.css, bears the base name of the .xss sheet checked here.
    LookAndFeel minimal = manager.getLookAndFeelById("minimal.desktop");
    assertNotNull(minimal);
    assertEquals("minimal-desktop.xss", minimal.getStyleSheetName());

    for (int i = 0; i < _COMPONENTS.length; i++)
    {
      // The message is the component's name, so a failure reports which renderer is missing.
      assertNotNull(_COMPONENTS[i],
                    minimal.getRendererManager(null).getRenderer(
                      UIConstants.MARLIN_NAMESPACE, _COMPONENTS[i]));
    }
  }

  @Test
  public void testIncludedLinksMadeAbsolute() throws IOException
  {
    StringWriter out = new StringWriter();
    // Relative "b.html" is joined to the base directory, while root-relative "/i.gif" keeps only
    // the scheme, host and port. The absolute URL and "#top" are left as they are, and each
    // attribute keeps its single, double or missing quotes.
    new HtmlIncludeFixer().fix(
      new StringReader("<a href=\"b.html\">b</a><img src='/i.gif'>" +
                       "<a href=\"http://x.org/\">x</a><a href=#top>t</a>"),
      out,
      "http://host:80/dir/");
    assertEquals("<a href=\"http://host:80/dir/b.html\">b</a>" +
                 "<img src='http://host:80/i.gif'>" +
                 "<a href=\"http://x.org/\">x</a><a href=#top>t</a>",
                 out.toString());
  }

  /**
   * A column whose header is a named child and whose one indexed child is text bound to a key of
   * the row.
   */
  private static MarlinBean _column(
    String     header,
    BoundValue text)
  {
    MarlinBean column = new MarlinBean("column");
    column.setNamedChild("columnHeader", _text(header));
    column.addIndexedChild(_text(text));
    return column;
  }

  /**
   * Takes either a plain string or a BoundValue, since both are stored as the text attribute.
   */
  private static StyledTextBean _text(Object text)
  {
    StyledTextBean styledText = new StyledTextBean();
    styledText.setAttributeValue(UIConstants.TEXT_ATTR, text);
    return styledText;
  }

  /**
   * Each call builds a new sample page, so no test sees a tree changed by another.
   */
  private String _render() throws IOException
  {
    return SamplePage.render(SamplePage.createPage(), _FIREFOX, "minimal",
                             webApp.getRoot());
  }

  private static void _assertContains(
    String text,
    String fragment)
  {
    // The message carries both the fragment and the whole text, so a failure shows what was
    // rendered instead.
    assertTrue("Missing " + fragment + " in " + text, text.contains(fragment));
  }

  /**
   * A desktop browser's user agent, so the manager picks the desktop variant of the family.
   */
  private static final String _FIREFOX =
    "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:109.0) Gecko/20100101 " +
    "Firefox/115.0";

  // Components of the beans of ui.beans and of the first commit's
  // renderers whose renderers compile without the later layers
  private static final String[] _COMPONENTS =
  {
    "applicationSwitcher", "body", "borderLayout", "breadCrumbs",
    "browseMenu", "bulletedList", "button", "cellFormat", "checkBox",
    "choice", "colorPalette", "colorPicker", "column", "contentContainer",
    "contentFooter", "dataScope", "dateField", "displayException",
    "document", "fileUpload", "flowLayout", "footer", "form",
    "formParameter", "formValue", "formattedText", "frame",
    "frameBorderLayout", "globalButton", "globalButtonBar", "globalHeader",
    "hGrid", "head", "header", "hideShow", "hideShowHeader", "icon",
    "iconKey", "image", "importScript", "include", "inlineDatePicker",
    "inlineMessage", "labeledFieldLayout", "link", "list", "lovButton",
    "lovField", "media", "messageBox", "messageCheckBox", "messageChoice",
    "messageComponentLayout", "messageDateField", "messageFileUpload",
    "messageList", "messageLovField", "messageRadioGroup", "messageRadioSet",
    "messageStyledText", "messageTextInput", "multipleSelection",
    "navigationBar", "option", "pageButtonBar", "pageHeaderLayout",
    "pageLayout", "productBranding", "quickLinks", "radioButton",
    "radioGroup", "radioSet", "rawText", "resetButton", "rowLayout",
    "script", "separator", "servletInclude", "shuttle", "sideBar",
    "sideNav", "singleSelection", "sortableHeader", "spacer", "stackLayout",
    "styleSheet", "styledItem", "styledText", "subTabBar", "submitButton",
    "switcher", "tabBar", "table", "tableFooter", "tableLayout",
    "textInput", "tip", "totalRow", "train", "tree", "try", "urlInclude",
  };
}
