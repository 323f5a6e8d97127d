/*
 * Fetches editor.uix from a test server and checks the rich text editors it renders: the editor
 * with toolbar groups gets one button per command, and the one without groups gets none.
 */
package oracle.cabo.ui.laf.base.desktop;

import java.io.IOException;

import oracle.cabo.servlet.TestServer;

import org.junit.ClassRule;
import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Serves a page of rich text editors through UIXServlet, in the
 * accessibility mode that keeps their rich mode.
 */
public class RichTextEditorRendererTest
{
  /**
   * Started once for the class and shared by its test.
   */
  @ClassRule
  public static final TestServer SERVER =
    new TestServer(RichTextEditorRendererTest.class);

  @Test
  public void testToolbarGroupsFromParsedAttributes() throws IOException
  {
    String html = SERVER.getPage("/test/editor.uix");

    assertTrue(html, html.contains("RichTextEditorProxy('rf','notes','R',"));
    // Each command must appear as the onclick of a button of the notes editor.
    String[] commands = {"Bold", "Italic", "UnderLine",
                         "JustifyLeft", "JustifyCenter", "JustifyRight"};
    for (int i = 0; i < commands.length; i++)
      assertTrue(commands[i], html.contains(
                   "onclick=\"notes_rte.execHTMLCommand('" + commands[i] + "')\""));

    // The editor without groups has no buttons
    assertTrue(html, html.contains("RichTextEditorProxy('rf','plain','R',"));
    // No button of the plain editor calls execHTMLCommand.
    assertFalse(html, html.contains("plain_rte.execHTMLCommand("));
  }
}
