/*
 * Builds a page of two global buttons, a two-tab bar and a three-station train, and renders it
 * through SamplePage into a temporary web application. It then checks that every img whose src is
 * under the cache URI names a readable image file whose size matches the tag's width and height.
 * Both icons are written first, because the global buttons are generated from them. After the
 * first render every cached file's modification time is set back to a fixed value. A second render
 * must give identical HTML and leave those times untouched, which shows the cache is reused rather
 * than painted again.
 */
package oracle.cabo.ui.laf.oracle.desktop;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.BodyBean;
import oracle.cabo.ui.beans.DocumentBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBarBean;
import oracle.cabo.ui.beans.nav.GlobalButtonBean;
import oracle.cabo.ui.beans.nav.LinkBean;
import oracle.cabo.ui.beans.nav.TabBarBean;
import oracle.cabo.ui.beans.nav.TrainBean;
import oracle.cabo.ui.laf.SamplePage;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * A page with global buttons, a tab bar and a train rendered with the
 * Oracle desktop look: their images are generated into the default images
 * cache directory of the web application, and the img tags point at them
 * with their sizes; the page rendered again gets the same images, not
 * painted again.
 */
public class GeneratedImagesTest
{
  @BeforeClass
  public static void setHeadless()
  {
    // The graphics environment reads this property when it is first created, so it has to be set
    // before any test renders an image.
    System.setProperty("java.awt.headless", "true");
  }

  @Test
  public void imagesAreGeneratedIntoTheCacheOnce() throws IOException
  {
    // A fresh folder for each test, used as the root of the web application that SamplePage
    // renders into.
    File webApp = _webApps.newFolder("webapp");
    File icons = new File(webApp, "cabo/images");
    // mkdirs returns false when nothing was created, so this asserts that the directory is new
    // inside the fresh folder.
    assertTrue(icons.mkdirs());
    // _createPage names home.gif by a bare name and help.gif by a full URI under /app, and the
    // test expects both to be found in this directory.
    _writeIcon(new File(icons, "home.gif"));
    _writeIcon(new File(icons, "help.gif"));

    String html = SamplePage.render(_createPage(), _AGENT, "oracle", webApp);

    // Both buttons, the tab bar and the colorized icons of the train
    List<File> files = _checkImages(webApp, html);
    // The two buttons and the tab bar make three images, so passing needs at least one image from
    // the train as well.
    assertTrue(html, files.size() > 3);
    assertTrue(html, html.contains("href=\"home.html\"><img src=\"" + _CACHE_URI));
    assertTrue(html, html.contains("href=\"help.html\"><img src=\"" + _CACHE_URI));
    assertTrue(html, Pattern.compile("<img src=\"" + _CACHE_URI + "[^>]* usemap=\"#").
                       matcher(html).find());
    // Splitting yields one piece more than there are separators, so subtracting one counts the
    // area tags: one per tab.
    assertEquals(html, 2, html.split("<area ").length - 1);
    assertTrue(html, html.contains("href=\"orders.html\""));

    // A time far from now, so any file written again by the second render would show a different
    // modification time.
    for (File file : files)
      assertTrue(file.setLastModified(_LONG_AGO));

    String again = SamplePage.render(_createPage(), _AGENT, "oracle", webApp);
    assertEquals(html, again);
    for (File file : files)
      assertEquals(file.getName(), _LONG_AGO, file.lastModified());
  }

  // Checks each image of the cache that the page shows; returns their files
  private static List<File> _checkImages(
    File   webApp,
    String html) throws IOException
  {
    List<File> files = new ArrayList<File>();
    Matcher img = _IMG.matcher(html);
    while (img.find())
    {
      String tag = img.group();
      String src = _attribute(tag, "src");
      if ((src == null) || !src.startsWith(_CACHE_URI))
        continue;

      // The part of the src after the cache URI becomes a path under the web app; for example
      // "/app/cabo/images/cache/x.gif" maps to webApp/cabo/images/cache/x.gif.
      File file = new File(webApp, "cabo/images/cache/" +
                                   src.substring(_CACHE_URI.length()));
      assertTrue(tag, file.isFile());
      BufferedImage image = ImageIO.read(file);
      // ImageIO.read returns null when no reader understands the file, so a non-null result shows
      // that the file decodes as an image.
      assertNotNull(tag, image);
      // The attribute is compared as text, so a tag without a width gives null and fails this
      // check.
      assertEquals(tag, _attribute(tag, "width"), "" + image.getWidth());
      assertEquals(tag, _attribute(tag, "height"), "" + image.getHeight());
      files.add(file);
    }

    return files;
  }

  private static String _attribute(
    String tag,
    String name)
  {
    // The leading space stops a longer attribute name that ends in the same letters from matching.
    // Only double-quoted values are found, and an absent attribute gives null.
    Matcher attribute = Pattern.compile(" " + name + "=\"([^\"]*)\"").matcher(tag);
    return attribute.find() ? attribute.group(1) : null;
  }

  private static UINode _createPage()
  {
    GlobalButtonBean home = new GlobalButtonBean("Home", null, "home.html");
    home.setIcon("home.gif");
    GlobalButtonBean help = new GlobalButtonBean("Help", null, "help.html");
    help.setIcon("/app/cabo/images/help.gif");
    GlobalButtonBarBean buttons = new GlobalButtonBarBean();
    buttons.addIndexedChild(home);
    buttons.addIndexedChild(help);

    TabBarBean tabs = new TabBarBean();
    // Index 1 is the second tab, "Orders".
    tabs.setSelectedIndex(1);
    tabs.addIndexedChild(new LinkBean("Home", "home.html"));
    tabs.addIndexedChild(new LinkBean("Orders", "orders.html"));

    TrainBean train = new TrainBean();
    // Index 1 is the middle station, so the three stations come out as one before, one current and
    // one after.
    train.setAttributeValue(UIConstants.SELECTED_INDEX_ATTR, Integer.valueOf(1));
    train.addIndexedChild(new LinkBean("Customer", "customer.html"));
    train.addIndexedChild(new LinkBean("Payment", "payment.html"));
    train.addIndexedChild(new LinkBean("Review", "review.html"));

    BodyBean body = new BodyBean();
    body.addIndexedChild(buttons);
    body.addIndexedChild(tabs);
    body.addIndexedChild(train);
    DocumentBean document = new DocumentBean();
    document.addIndexedChild(body);
    return document;
  }

  // A small icon that a global button is generated from
  private static void _writeIcon(File file) throws IOException
  {
    // A 16 by 16 image of black diagonal lines on white. ImageIO.write returns false when it has
    // no writer for the format, hence the assertion.
    BufferedImage icon = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 16; x++)
      for (int y = 0; y < 16; y++)
        icon.setRGB(x, y, ((x + y) % 4 == 0) ? Color.BLACK.getRGB() : Color.WHITE.getRGB());
    assertTrue(ImageIO.write(icon, "gif", file));
  }

  // Under target/, as the build cleans it
  @Rule
  public TemporaryFolder _webApps = new TemporaryFolder(_TARGET);

  /**
   * Static fields are initialized before the instance rule field, so this directory exists by the
   * time TemporaryFolder is created in it. The relative path resolves against the working
   * directory.
   */
  private static final File _TARGET = _mkdirs(new File("target"));

  private static File _mkdirs(File directory)
  {
    directory.mkdirs();
    return directory;
  }

  /**
   * The context URI /app followed by the images cache directory.
   */
  private static final String _CACHE_URI = "/app/cabo/images/cache/";
  private static final Pattern _IMG = Pattern.compile("<img [^>]*>");
  private static final long _LONG_AGO = 1000000000000L;
  private static final String _AGENT =
    "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:115.0) Gecko/20100101 " +
    "Firefox/115.0";
}
