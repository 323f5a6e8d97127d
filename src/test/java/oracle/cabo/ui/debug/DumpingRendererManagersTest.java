/*
 * Swaps the renderer manager used for pages of the test server, through a page broker passed as an
 * init parameter, and checks what the two debug managers produce for dump.uix. The choice is made
 * for each request in the UI factory, from the dump parameter. The UIX dump is checked as markup
 * with the whitespace between tags removed. The Java dump is a source file written to the working
 * directory, which the test reads, checks and compiles with the system Java compiler before
 * deleting it.
 */
package oracle.cabo.ui.debug;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.TestServer;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.DefaultUIFactory;
import oracle.cabo.servlet.xml.UIXPageBroker;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;

import org.junit.ClassRule;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The debug renderer managers, through UIXServlet: its page broker here
 * renders a page with UIXDumpingRendererManager when the request has
 * "dump=uix", and with NodeDumpingRendererManager when it has "dump=java".
 * dump.uix has a stack layout holding a styled text and a link.
 */
public class DumpingRendererManagersTest
{
  @ClassRule
  public static final TestServer SERVER =
    new TestServer(DumpingRendererManagersTest.class,
                   "oracle.cabo.servlet.pageBroker",
                   DumpingPageBroker.class.getName());

  @Test
  public void testDumpAsUIX() throws IOException
  {
    String body = SERVER.getPage("/test/dump.uix?dump=uix").
      replaceAll(">\\s+<", "><");
    assertTrue(body, body.contains(
      "<stackLayout xmlns=\"http://xmlns.oracle.com/uix/ui\""));
    assertTrue(body, body.contains("id=\"outer\""));
    // (?s) lets .* cross line breaks, and the pattern needs the styled text to come before the
    // link.
    assertTrue(body, body.matches(
      "(?s).*<styledText[^>]*text=\"Hello\".*<link[^>]*destination=\"next.uix\".*"));
    assertTrue(body, body.contains("styleClass=\"OraInstructionText\""));
    // No span means the page came out as UIX elements and was not rendered to HTML.
    assertFalse(body, body.contains("<span"));
  }

  @Test
  public void testDumpAsJava() throws IOException
  {
    // A relative path, so the file lands in the working directory; it is deleted first so that a
    // file from an earlier run cannot pass the exists check.
    File file = new File(_DUMPED_CLASS + ".java");
    file.delete();
    try
    {
      SERVER.getPage("/test/dump.uix?dump=java");
      assertTrue(file.getPath(), file.exists());

      String java = new String(Files.readAllBytes(file.toPath()), "UTF-8");
      assertTrue(java, java.contains("package oracle.cabo.ui.debug;"));
      assertTrue(java, java.contains("public class " + _DUMPED_CLASS));
      assertTrue(java, java.contains(
        "new BaseMutableUINode(\"http://xmlns.oracle.com/uix/ui\", \"stackLayout\""));
      assertTrue(java, java.contains("\"styledText\""));
      assertTrue(java, java.contains("\"Hello\""));
      assertTrue(java, java.contains("node.addIndexedChild("));

      // and it compiles
      File classes = Files.createTempDirectory("dumped").toFile();
      // Exit code 0 means the dump compiled; the test class path lets its imports resolve, and the
      // class files go to a temporary directory.
      assertEquals(java, 0, ToolProvider.getSystemJavaCompiler().run(
        null, null, null, "-d", classes.getPath(),
        "-cp", System.getProperty("java.class.path"), file.getPath()));
    }
    finally
    {
      // Deleted whatever the outcome, so the next run starts without it.
      file.delete();
    }
  }

  /**
   * A page broker whose rendering contexts render with the debug renderer
   * manager that the request's "dump" parameter names.
   */
  public static class DumpingPageBroker extends UIXPageBroker
  {
    /**
     * Creates the broker.
     */
    public DumpingPageBroker()
    {
      // Set in the constructor, so every page the broker serves goes through the dumping factory.
      setUIFactory(new DumpingUIFactory());
    }
  }

  private static class DumpingUIFactory extends DefaultUIFactory
  {
    public RenderingContext createRenderingContext(
      BajaContext context,
      PrintWriter out,
      Page        page,
      String      tagName)
    {
      String dump = context.getServletRequest().getParameter("dump");
      // Any value other than "java", including none at all, picks the UIX dumper.
      final RendererManager manager = "java".equals(dump)
        ? new NodeDumpingRendererManager(
            "oracle.cabo.ui.debug." + _DUMPED_CLASS)
        : UIXDumpingRendererManager.sharedInstance();

      // Only the renderer manager is replaced; everything else comes from BajaRenderingContext.
      return new BajaRenderingContext(context, out, page, tagName)
      {
        public RendererManager getRendererManager()
        {
          return manager;
        }
      };
    }
  }

  /**
   * The dumped source's class name, from which both the file name and the checked class
   * declaration derive.
   */
  private static final String _DUMPED_CLASS = "DumpedTestPage";
}
