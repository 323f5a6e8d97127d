/*
 * Checks style sheet handling in two ways. The first test parses test.xss from the class path into
 * a StyleMap and queries styles by class, by selector and by name. The second lets BaseLafUtils
 * write the same sheet as a CSS file under a configured cache directory. Both must give the same
 * text, held in _CSS. The second test supplies a minimal RootRenderingContext and a look and feel
 * that names test.xss and gives the id test, which becomes the file name.
 */
package oracle.cabo.style;

import java.awt.Color;

import java.io.File;
import java.io.IOException;

import java.nio.file.Files;

import java.util.Enumeration;
import java.util.Vector;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.style.xml.parse.StyleSheetParser;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.LookAndFeel;
import oracle.cabo.ui.laf.base.BaseLafUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class StyleMapTest
{
  @Test
  public void testStylesReadFromStyleSheet() throws Exception
  {
    // Resources resolve relative to this class, so test.xss sits in its package.
    StyleMap map = StyleSheetParser.parseStyleSheet(
                     new ClassResourceNameResolver(StyleMapTest.class),
                     "test.xss", new BaseErrorLog());

    // getParsedProperty gives the background as a Color, not as the text of the sheet.
    assertEquals(new Color(0x33, 0x66, 0x99),
                 map.getStyleByClass(null, "OraBGColorDark")
                    .getParsedProperty(Style.BACKGROUND_KEY));
    // A second style of a selector adds to it
    Style link = map.getStyleBySelector(null, ".OraLink");
    assertEquals("red", link.getProperty("color"));
    assertEquals("none", link.getProperty("text-decoration"));
    assertEquals("#663300", map.getStyleByName(null, "LinkStyle").getProperty("color"));
    // An unknown class gives null, not an empty style.
    assertNull(map.getStyleByClass(null, "OraMissing"));

    // LinkStyle has no line in _CSS, so a style reached only by name is left out of the CSS.
    assertEquals(_CSS, map.toCSS());
  }

  @Test
  public void testStyleSheetWrittenAsCSS() throws IOException
  {
    File root = Files.createTempDirectory("styles").toFile();
    ConfigurationImpl config = new ConfigurationImpl("test");
    // The cache directory is taken relative to the context path set below.
    config.putRelativeURI(StyleConstants.STYLES_CACHE_DIRECTORY, "/cache/");

    Context context = new Context();
    context.setConfiguration(config);
    // The context path is the real directory the file goes into; the context URI is the prefix of
    // its URL.
    context.setProperty(UIConstants.MARLIN_NAMESPACE,
                        RenderingContext.CONTEXT_PATH_PROPERTY, root.getPath());
    context.setProperty(UIConstants.MARLIN_NAMESPACE,
                        RenderingContext.CONTEXT_URI_PROPERTY, "/app");

    // "/app" plus "/cache/" plus the look and feel id "test" plus ".css"; the file read back next
    // exists only because of this call.
    assertEquals("/app/cache/test.css", BaseLafUtils.getStyleSheetURI(context));
    assertEquals(_CSS, new String(Files.readAllBytes(
                                    new File(root, "cache/test.css").toPath()),
                                  "UTF-8"));
  }

  private static final String _CSS =
    ".OraBGColorDark {background-color:#336699;}\n" +
    ".OraLink {color:red;text-decoration:none;}\n";

  /**
   * Gives only what the sheet lookup needs: output is refused, there is no agent, and the look and
   * feel is _LOOK.
   */
  private static class Context extends RootRenderingContext
  {
    public OutputMethod getOutputMethod() throws IOException
    {
      throw new IOException("no output");
    }

    public Agent getAgent()
    {
      return null;
    }

    public LookAndFeel getLookAndFeel()
    {
      return _LOOK;
    }
  }

  private static final LookAndFeel _LOOK = new LookAndFeel()
  {
    public String getId()
    {
      return "test";
    }

    public String getFamily()
    {
      return "test";
    }

    public String getStyleSheetName()
    {
      // The same sheet the first test loads, here named from the root of the class path.
      return "/oracle/cabo/style/test.xss";
    }

    public Enumeration getSupportedFacets()
    {
      return new Vector().elements();
    }

    public RendererManager getRendererManager(String facet)
    {
      return null;
    }
  };
}
