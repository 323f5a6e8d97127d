/*
 * Runs ImageGenerator as its command line would, over the requests.xml resource beside this class,
 * and checks the images it writes. -d names a temporary output directory and -l the en_US locale.
 * Output lands in a subdirectory named after the locale; the tabs image must be wider than three
 * times its height, and the help image must be 32 by 32.
 */
package oracle.cabo.image.tools;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ImageGeneratorTest
{
  @BeforeClass
  public static void setHeadless()
  {
    System.setProperty("java.awt.headless", "true");
  }

  @Test
  public void testImagesOfRequestFileWritten() throws IOException, URISyntaxException
  {
    File output = _folder.newFolder("out");
    // toURI turns the resource URL into a file path, which works only while the resource is a
    // plain file on disk.
    File requests = new File(ImageGeneratorTest.class.getResource("requests.xml").toURI());

    new ImageGenerator().generate(new String[]{"-d", output.getPath(),
                                               "-l", "en_US",
                                               requests.getPath()});

    BufferedImage tabs = _read(new File(output, "en_US/tabs.gif"));
    BufferedImage help = _read(new File(output, "en_US/help.gif"));
    assertTrue(tabs.getWidth() > 3 * tabs.getHeight());
    assertEquals(32, help.getWidth());
    assertEquals(32, help.getHeight());
  }

  private static BufferedImage _read(File file) throws IOException
  {
    assertTrue(file + " exists", file.isFile());
    BufferedImage image = ImageIO.read(file);
    assertNotNull(image);
    return image;
  }

  @Rule
  public TemporaryFolder _folder = new TemporaryFolder();
}
