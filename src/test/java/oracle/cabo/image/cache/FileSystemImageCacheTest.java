/*
 * Checks that the shared file-system image cache renders images into a given directory and answers
 * with their URI, size and map areas. It also checks that equal requests are served from files
 * already written. Each test gives the cache its own temporary directory and uses a minimal
 * ImageContext with a US locale, a fixed reading direction and no properties. Images are read back
 * from disk with ImageIO and compared with what the response reported, by size or pixel by pixel.
 */
package oracle.cabo.image.cache;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Locale;

import javax.imageio.ImageIO;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderRequestImpl;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.image.util.Tab;
import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.io.URLInputStreamProvider;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.nls.MutableLocaleContext;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class FileSystemImageCacheTest
{
  @BeforeClass
  public static void setHeadless()
  {
    // Must be set before AWT initializes for it to take effect.
    System.setProperty("java.awt.headless", "true");
  }

  @Test
  public void testButtonAndTabBarWrittenOnceThenServedFromCache() throws IOException
  {
    File directory = _folder.newFolder("cache");
    ImageProvider cache = FileSystemImageCache.getSharedCache(directory.getPath());
    Context context = new Context();

    Hashtable tabProperties = new Hashtable();
    tabProperties.put(ImageConstants.TABS_KEY,
                      new Tab[]{new Tab("Home", false), new Tab("Mail", false),
                                new Tab("Archive", true)});
    // Index 1 selects the second tab, which the color checks below rely on.
    tabProperties.put(ImageConstants.SELECTED_INDEX_KEY, Integer.valueOf(1));
    ImageProviderResponse tabBar =
      cache.getImage(context, new TabBarKey(context, tabProperties));

    Hashtable buttonProperties = new Hashtable();
    buttonProperties.put(ImageConstants.SOURCE_KEY, "help.gif");
    buttonProperties.put(ImageConstants.SOURCE_INPUT_STREAM_PROVIDER_KEY,
                         new URLInputStreamProvider(_SOURCE_ICON));
    ImageProviderResponse button =
      cache.getImage(context, new ImageProviderRequestImpl(
                                ImageConstants.IMAGE_NAMESPACE,
                                ImageConstants.GLOBAL_BUTTON_NAME,
                                buttonProperties));

    BufferedImage tabImage = _readImage(directory, tabBar);
    // One map area per tab.
    assertEquals(3, tabBar.getMapAreas().length);
    assertEquals("rect", tabBar.getMapAreas()[0].getShape());
    BufferedImage buttonImage = _readImage(directory, button);
    assertEquals(32, buttonImage.getWidth());
    assertEquals(32, buttonImage.getHeight());
    // The selected tab is drawn in the dark core color, the others not
    assertEquals(_DARK_CORE_COLOR, _getColorInside(tabImage, tabBar, 1));
    // Compared as packed ARGB ints, so a difference in any channel counts.
    assertTrue(_DARK_CORE_COLOR != _getColorInside(tabImage, tabBar, 0));

    // Equal requests again: same images, files not written again
    File tabFile = new File(directory, tabBar.getImageURI());
    File buttonFile = new File(directory, button.getImageURI());
    // Gives both files an old time. If the cache wrote them again their time would change, which
    // the asserts below would catch.
    assertTrue(tabFile.setLastModified(_LONG_AGO));
    assertTrue(buttonFile.setLastModified(_LONG_AGO));
    assertEquals(tabBar.getImageURI(),
                 cache.getImage(context, new TabBarKey(context, tabProperties)).getImageURI());
    assertEquals(button.getImageURI(),
                 cache.getImage(context, new ImageProviderRequestImpl(
                                           ImageConstants.IMAGE_NAMESPACE,
                                           ImageConstants.GLOBAL_BUTTON_NAME,
                                           buttonProperties)).getImageURI());
    assertEquals(_LONG_AGO, tabFile.lastModified());
    assertEquals(_LONG_AGO, buttonFile.lastModified());
    // Only the two images exist, so the second round added no files.
    assertEquals(2, directory.list().length);
  }

  @Test
  public void testColorizedIconTakesTheColorOfTheLook() throws IOException
  {
    File directory = _folder.newFolder("icons");
    ImageProvider cache = FileSystemImageCache.getSharedCache(directory.getPath());
    Context context = new Context();
    Color red = new Color(0xcc, 0x00, 0x00);

    ImageProviderResponse icon =
      cache.getImage(context, new CoreColorizedIconKey(context, _SOURCE_ICON.toString(),
                                                       Object.class, 1, red, null));

    BufferedImage image = _readImage(directory, icon);
    assertEquals(21, image.getWidth());
    // The source's core color became the requested color; the corner stays transparent
    assertEquals(red.getRGB(), image.getRGB(10, 3));
    // Alpha is the top byte, so >>> 24 gives 0 for a fully transparent pixel.
    assertEquals(0, image.getRGB(0, 0) >>> 24);
  }

  @Test
  public void testFlippedIconMirroredForRightToLeft() throws IOException
  {
    File directory = _folder.newFolder("flipped");
    ImageProvider cache = FileSystemImageCache.getSharedCache(directory.getPath());
    Hashtable properties = new Hashtable();
    properties.put(ImageConstants.SOURCE_KEY, _SOURCE_ICON.toString());

    ImageProviderResponse icon =
      cache.getImage(new Context(_RIGHT_TO_LEFT),
                     new ImageProviderRequestImpl(ImageConstants.IMAGE_NAMESPACE,
                                                  ImageConstants.FLIPPED_ICON_NAME,
                                                  properties));

    BufferedImage flipped = _readImage(directory, icon);
    BufferedImage source = ImageIO.read(_SOURCE_ICON);
    int width = source.getWidth();
    for (int y = 0; y < source.getHeight(); y++)
    {
      for (int x = 0; x < width; x++)
      {
        // Column x of the flipped image comes from column width - 1 - x; with width 21, x = 0
        // reads column 20.
        int expected = source.getRGB(width - 1 - x, y);
        int actual = flipped.getRGB(x, y);
        // For transparent source pixels only the alpha is compared, not the color channels.
        if ((expected >>> 24) == 0)
          assertEquals(0, actual >>> 24);
        else
          assertEquals(expected, actual);
      }
    }
  }

  // The image of the response, checked to have the size it answered with
  private static BufferedImage _readImage(File directory, ImageProviderResponse response)
    throws IOException
  {
    assertNotNull(response);
    File file = new File(directory, response.getImageURI());
    assertTrue(file + " exists", file.isFile());
    BufferedImage image = ImageIO.read(file);
    assertNotNull(image);
    // The width and height that the response reports must match the written file.
    assertEquals(response.getWidth(), image.getWidth());
    assertEquals(response.getHeight(), image.getHeight());
    return image;
  }

  // The color in the middle of the lower part of a tab
  private static int _getColorInside(BufferedImage image, ImageProviderResponse response,
                                     int tab)
  {
    // The area's coordinates come as one comma-separated string; the first number is the tab's
    // left edge.
    String[] coordinates = response.getMapAreas()[tab].getCoordinatesString().split(",");
    int left = Integer.parseInt(coordinates[0]);
    // Three pixels in from the tab's left edge and two up from the image's bottom.
    return image.getRGB(left + 3, image.getHeight() - 2);
  }

  /**
   * ImageContext with a US locale and its own BaseErrorLog; getProperty answers null for every
   * key.
   */
  private static class Context implements ImageContext
  {
    public Context()
    {
      this(_LEFT_TO_RIGHT);
    }

    public Context(int readingDirection)
    {
      _localeContext.setReadingDirection(readingDirection);
    }

    public LocaleContext getLocaleContext()
    {
      return _localeContext;
    }

    public ErrorLog getErrorLog()
    {
      return _log;
    }

    public Object getProperty(String namespace, Object key)
    {
      return null;
    }

    private final MutableLocaleContext _localeContext =
      new MutableLocaleContext(Locale.US);
    private final ErrorLog      _log = new BaseErrorLog();
  }

  @Rule
  public TemporaryFolder _folder = new TemporaryFolder();

  /**
   * Resolved from the class path; if the resource were missing this would be null and the tests
   * would fail.
   */
  private static final java.net.URL _SOURCE_ICON =
    FileSystemImageCacheTest.class.getResource("/oracle/cabo/image/help.gif");
  private static final int _DARK_CORE_COLOR = new Color(0x33, 0x66, 0x99).getRGB();
  /**
   * A fixed modification time in milliseconds, older than the time of any fresh write.
   */
  private static final long _LONG_AGO = 1000000000000L;
  private static final int _LEFT_TO_RIGHT = 1;
  private static final int _RIGHT_TO_LEFT = 2;
}
