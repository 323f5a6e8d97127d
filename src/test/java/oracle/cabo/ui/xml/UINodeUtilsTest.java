/*
 * Parses .uix test resources and checks two things: how they render, and what gets logged when
 * they are malformed. _parse must run before _render. It builds the TemplateUIExtension kept in
 * _templates, which _render then registers with a new LookAndFeelManager so the templates are
 * known at render time as well. Parsing, template loading and rendering all report to the one
 * RecordingErrorLog, _log. As a result, _messages() returns everything a test has logged so far.
 * JUnit makes a new instance for each test, so the logs of different tests stay apart.
 */
package oracle.cabo.ui.xml;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.error.LogEntry;
import oracle.cabo.share.error.RecordingErrorLog;
import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.xml.ParseContextImpl;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.composite.TemplateLibrary;
import oracle.cabo.ui.composite.TemplateUIExtension;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.LookAndFeelManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Parses .uix pages as the page broker and the JSP tags do: a
 * ParserManager from UINodeUtils.createDefaultManager(), with the
 * templates of a library registered through a TemplateUIExtension.
 */
public class UINodeUtilsTest
{
  @Test
  public void testPageParsesAndRendersWithTheLook() throws Exception
  {
    UINode page = _parse("page.uix");
    // An empty string means nothing was logged while the page and its templates were parsed.
    assertEquals("", _messages());

    String html = _render(page);
    // _messages() reads the whole log again, so this asserts that neither parsing nor rendering
    // logged anything.
    assertEquals("", _messages());

    // data: bindings over the inline provider, and the template's attribute
    assertTrue(html, html.indexOf("Staff list") >= 0);
    assertTrue(html, html.indexOf("Welcome") >= 0);
    // the switcher's case, the table's rows over the provider
    assertFalse(html, html.indexOf("No staff") >= 0);
    assertTrue(html, html.indexOf("Department") >= 0);
    assertTrue(html, html.indexOf("Ann") >= 0);
    assertTrue(html, html.indexOf("Ann") < html.indexOf("Research"));
    // the include, whose page binds with ${...}
    assertTrue(html, html.indexOf("Staff list from an include") >= 0);
    // the literal date, parsed outside a request, shown in its pattern
    assertTrue(html, html.indexOf("value=\"2004-01-01\"") >= 0);
    // the page layout's switcher and user info above its title, its footnote
    assertTrue(html, html.indexOf("Other team") >= 0);
    // indexOf gives -1 for a missing string, so each ordering assertion also proves that its later
    // string is present. The first string is checked separately above.
    assertTrue(html, html.indexOf("Other team") < html.indexOf("Signed in"));
    assertTrue(html, html.indexOf("Signed in") < html.indexOf("Staff page"));
    assertTrue(html, html.indexOf("Staff footnote") > html.indexOf("Staff page"));
  }

  @Test
  public void testUnknownElementAndMalformedValueAreLogged() throws Exception
  {
    UINode stack = _parse("errors.uix");

    String messages = _messages();
    // Only the element name and the attribute name must appear in the messages; the rest of their
    // wording is free.
    assertTrue(messages, messages.indexOf("<bogusWidget>") >= 0);
    assertTrue(messages, messages.indexOf("\"width\"") >= 0);

    // the rest of the page is kept: the spacer, with its good attribute
    assertEquals(1, stack.getIndexedChildCount(null));
    UINode spacer = stack.getIndexedChild(null, 0);
    assertTrue(spacer instanceof SpacerBean);
    // The valid height arrives parsed into an Integer, not as the attribute's text.
    assertEquals(Integer.valueOf(5),
                 spacer.getAttributeValue(null, UIConstants.HEIGHT_ATTR));
    // The malformed width is dropped rather than kept.
    assertNull(spacer.getAttributeValue(null, UIConstants.WIDTH_ATTR));
  }

  private UINode _parse(String name) throws Exception
  {
    // Page and template names are resolved as resources next to this class.
    NameResolver resolver = new ClassResourceNameResolver(getClass());
    ParserManager manager = UINodeUtils.createDefaultManager();
    TemplateLibrary library =
      new TemplateLibrary(resolver, "templates.uit", manager, null, _log);
    _templates = new TemplateUIExtension(library);
    // The extension is registered before parseSource so that the page's template elements are
    // known while it is parsed.
    _templates.registerSelf(manager);

    return (UINode)XMLUtils.parseSource(new ParseContextImpl(_log), null,
                                        manager, resolver, name,
                                        UINode.class);
  }

  // Renders with the look that the default LookAndFeelManager picks for a
  // desktop browser, with the templates registered in it
  private String _render(UINode page) throws IOException
  {
    // A fresh manager is made for each render; the templates are registered in it so that their
    // elements can be rendered.
    LookAndFeelManager looks =
      LookAndFeelManager.createDefaultLookAndFeelManager();
    looks.registerUIExtension(_templates);

    Context context = new Context(looks);
    StringWriter text = new StringWriter();
    // out is assigned after the context is built because the output method comes from the
    // context's renderer manager. getOutputMethod() returns out, so it must be set before render()
    // runs.
    context.out = context.getRendererManager().createOutputMethod(
                    new PrintWriter(text), "text/html", null);

    page.render(context);
    // Flushing pushes any buffered output into the StringWriter before its text is taken.
    context.out.flush();
    return text.toString();
  }

  private String _messages()
  {
    StringBuffer buffer = new StringBuffer();
    LogEntry[] entries = _log.getLogEntries();
    for (int i = 0; i < entries.length; i++)
      buffer.append(entries[i].getMessage()).append('\n');

    return buffer.toString();
  }

  /**
   * A root rendering context that takes its look from the manager for this context, reports the
   * fixed desktop agent and logs to the test's _log.
   */
  private final class Context extends RootRenderingContext
  {
    public Context(LookAndFeelManager looks)
    {
      _looks = looks;
    }

    public OutputMethod getOutputMethod()
    {
      return out;
    }

    public Agent getAgent()
    {
      return _DESKTOP;
    }

    public LookAndFeel getLookAndFeel()
    {
      // The manager picks the look from this context, whose agent is always _DESKTOP.
      return _looks.getLookAndFeel(this);
    }

    public ErrorLog getErrorLog()
    {
      return _log;
    }

    /**
     * Left null by the constructor; _render sets it before rendering.
     */
    public OutputMethod out;
    private final LookAndFeelManager _looks;
  }

  private final RecordingErrorLog _log = new RecordingErrorLog(null);
  private TemplateUIExtension _templates;

  /**
   * A fixed agent: a desktop Mozilla 5.0 browser on Linux, with null for every capability. The
   * look chosen for rendering follows from these values.
   */
  private static final Agent _DESKTOP = new Agent()
  {
    public int getAgentType()
    {
      return TYPE_DESKTOP;
    }

    public int getAgentApplication()
    {
      return APPLICATION_MOZILLA;
    }

    public String getAgentVersion()
    {
      return "5.0";
    }

    public int getAgentOS()
    {
      return OS_LINUX;
    }

    public Object getCapability(Object key)
    {
      return null;
    }
  };
}
