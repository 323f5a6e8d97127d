/*
 * Reads a source icon through javax.imageio from an InputStreamProvider, which is either given in
 * the properties or built from SOURCE_KEY. Every failure is logged to the context's error log and
 * answered with null rather than thrown.
 */
package oracle.cabo.image.laf.browser;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Dictionary;

import javax.imageio.ImageIO;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.URLInputStreamProvider;

/**
 * Reads the source images that icons are generated from.
 */
public class SourceUtils
{
  /**
   * Returns the source image of the properties: read from the stream of
   * SOURCE_INPUT_STREAM_PROVIDER_KEY, or else from SOURCE_KEY as a URL or a
   * file name; null, with the reason logged, if there is none or it cannot
   * be read.
   */
  public static Image getSourceIcon(
    ImageContext context,
    Dictionary   properties)
  {
    InputStreamProvider provider = (InputStreamProvider)
      properties.get(ImageConstants.SOURCE_INPUT_STREAM_PROVIDER_KEY);
    String source = (String)properties.get(ImageConstants.SOURCE_KEY);

    try
    {
      // A given stream provider wins over SOURCE_KEY.
      if ((provider == null) && (source != null))
        provider = new URLInputStreamProvider(_getURL(source));

      if (provider == null)
      {
        context.getErrorLog().logMessage(_NO_SOURCE_ERROR);
        return null;
      }

      InputStream in = provider.openInputStream();
      try
      {
        Image image = ImageIO.read(in);
        // ImageIO.read returns null when no reader knows the format, and that null is logged and
        // returned.
        if (image == null)
          context.getErrorLog().logMessage(_FORMAT_ERROR + provider.getDisplayName());

        return image;
      }
      finally
      {
        // The stream is closed even when reading fails, before the catch below runs.
        in.close();
      }
    }
    catch (IOException e)
    {
      // The provider is still null only when building the URL failed, so in that case the raw
      // source string names the image.
      context.getErrorLog().log(_READ_ERROR +
                                ((provider == null) ? source : provider.getDisplayName()),
                                e, 0);
      return null;
    }
  }

  // A URL as it is, or else a file name
  private static URL _getURL(String source) throws MalformedURLException
  {
    try
    {
      return new URL(source);
    }
    catch (MalformedURLException e)
    {
      // A string with no protocol, such as "icons/tab.gif", is taken as a file path, relative to
      // the working directory unless it is absolute.
      return new File(source).toURI().toURL();
    }
  }

  private SourceUtils()
  {
  }

  private static final String _NO_SOURCE_ERROR =
    "Image generation failed.  No source image was given";
  private static final String _FORMAT_ERROR =
    "Image generation failed.  Unknown format of source image ";
  private static final String _READ_ERROR =
    "Image generation failed.  Could not read source image ";
}
