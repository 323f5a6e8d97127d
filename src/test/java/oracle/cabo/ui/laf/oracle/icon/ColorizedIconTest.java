/*
 * Colorizes a bundled help icon through CoreColorizedIcon inside a minimal rendering context. The
 * context has a web app at /app, an images cache at /cache/ and a core color property. The first
 * render must write exactly one img tag whose src, under /app/cache/, names a file in the web app
 * with the tag's dimensions and the core color at pixel (10, 3). A second context with the same
 * settings must write the same markup without rewriting the file, which the unchanged modification
 * time shows.
 */
package oracle.cabo.ui.laf.oracle.icon;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.config.ConfigurationImpl;
import oracle.cabo.share.io.ClassResourceNameResolver;
import oracle.cabo.ui.RendererManager;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.io.XMLOutputMethod;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A colorized icon of a page: generated in the look's core color into the
 * images cache directory of the web application, its img tag pointing at
 * it with its size; generated once.
 */
public class ColorizedIconTest
{
  @BeforeClass
  public static void setHeadless()
  {
    System.setProperty("java.awt.headless", "true");
  }

  @Test
  public void testIconGeneratedIntoCacheOnceAndShownByImgTag() throws IOException
  {
    File webApp = _folder.newFolder("webapp");
    // The source path is resolved as a class resource through the test class.
    CoreColorizedIcon icon =
      new CoreColorizedIcon("/oracle/cabo/image/help.gif",
                            new ClassResourceNameResolver(ColorizedIconTest.class),
                            true, false, Object.class, null, null);

    Context context = new Context(webApp);
    icon.renderIcon(context, null);
    // The writer only reaches the StringWriter once flushed, so the text is read after this call.
    context.getOutputMethod().flush();

    Matcher img = _IMG.matcher(context.getText());
    // matches() requires the whole output to be this single img tag.
    assertTrue(context.getText(), img.matches());
    assertTrue(img.group(1), img.group(1).startsWith("/app/cache/"));
    // The src after "/app/cache/" is the file's path inside the web app's cache directory.
    File file = new File(webApp, "cache/" + img.group(1).substring("/app/cache/".length()));
    assertTrue(file + " exists", file.isFile());
    BufferedImage image = ImageIO.read(file);
    assertNotNull(image);
    assertEquals(Integer.parseInt(img.group(2)), image.getWidth());
    assertEquals(Integer.parseInt(img.group(3)), image.getHeight());
    // The core color the source is drawn in became the look's core color
    assertEquals(_CORE_COLOR.getRGB(), image.getRGB(10, 3));

    // Another page with the icon: the same image, not written again
    assertTrue(file.setLastModified(_LONG_AGO));
    Context next = new Context(webApp);
    icon.renderIcon(next, null);
    next.getOutputMethod().flush();
    // Identical text means the same file name and the same size.
    assertEquals(context.getText(), next.getText());
    assertEquals(_LONG_AGO, file.lastModified());
  }

  // A page of a web application at /app whose images cache is /cache/
  private static class Context extends RootRenderingContext
  {
    /**
     * The configuration and properties are set before ImageProviderUtils is called, so the context
     * it receives is already complete.
     */
    public Context(File webApp)
    {
      ConfigurationImpl configuration = new ConfigurationImpl("test");
      // A relative URI, which with the context URI /app gives the /app/cache/ prefix the test
      // expects, backed by webApp/cache.
      configuration.putRelativeURI(Configuration.IMAGES_CACHE_DIRECTORY, "/cache/");
      setConfiguration(configuration);
      // The path locates the web app on disk; the URI below is the prefix that links are written
      // with.
      setProperty(UIConstants.MARLIN_NAMESPACE, RenderingContext.CONTEXT_PATH_PROPERTY,
                  webApp.getPath());
      setProperty(UIConstants.MARLIN_NAMESPACE, RenderingContext.CONTEXT_URI_PROPERTY,
                  "/app");
      // The core color of the look
      setProperty(UIConstants.MARLIN_NAMESPACE, "_coreColor", _CORE_COLOR);
      // _text is a field initializer, which runs before the constructor body, so it is already set
      // here.
      _out = new XMLOutputMethod(new PrintWriter(_text));
      // As the look does before its icons are shown
      ImageProviderUtils.getImageProvider(this);
    }

    public OutputMethod getOutputMethod()
    {
      return _out;
    }

    public RendererManager getRendererManager()
    {
      // No renderer manager and no agent are supplied; only an icon is rendered.
      return null;
    }

    public Agent getAgent()
    {
      return null;
    }

    public String getText()
    {
      return _text.toString();
    }

    private final StringWriter _text = new StringWriter();
    private final OutputMethod _out;
  }

  @Rule
  public TemporaryFolder _folder = new TemporaryFolder();

  private static final Pattern _IMG =
    Pattern.compile("<img src=\"([^\"]+)\" width=\"(\\d+)\" height=\"(\\d+)\"[^>]*>");
  private static final Color _CORE_COLOR = new Color(0x99, 0x33, 0x00);
  private static final long _LONG_AGO = 1000000000000L;
}
