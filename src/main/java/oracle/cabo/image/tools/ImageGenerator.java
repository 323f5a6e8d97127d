package oracle.cabo.image.tools;

import java.awt.Image;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Locale;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.image.ImageProviderResponseImpl;
import oracle.cabo.image.ImageRenderer;
import oracle.cabo.image.ImageType;
import oracle.cabo.image.ImageTypeManager;
import oracle.cabo.image.cache.PropertiesFilter;
import oracle.cabo.image.encode.ImageEncoder;
import oracle.cabo.image.encode.ImageEncoderManager;
import oracle.cabo.share.error.ErrorLog;

/**
 * The ImageGenerator is a file generator for images.  Each requested
 * image is rendered and written to the output directory, in a
 * subdirectory per locale.
 */
public class ImageGenerator extends AbstractImageGenerator
{
  /**
   * Main entry point.
   */
  public static void main(String[] args)
  {
    new ImageGenerator().generate(args);
    // Exits explicitly so the JVM stops even if rendering left AWT threads running. The exit
    // status is always 0, even when images failed and errors were logged.
    System.exit(0);
  }

  /**
   * Protected constructor; instances are created from main().
   */
  protected ImageGenerator()
  {
  }

  /**
   * Returns an ImageProvider.
   */
  protected ImageProvider getImageProvider()
  {
    // A new provider is built on each call, but the name registry _sNames is static, so generated
    // names stay unique across all providers in this JVM.
    return new ProviderImpl(getOutputDirectory());
  }

  /**
   * ImageProvider implementation for the generator tool.
   */
  private static class ProviderImpl implements ImageProvider
  {
    public ProviderImpl(File outputDirectory)
    {
      _outputDirectory = outputDirectory;
    }

    //
    // ImageProvider implementation
    //

    public ImageProviderResponse getImage(
      ImageContext     context,
      ImageProviderRequest request)
    {
      ImageType imageType = ImageTypeManager.getDefaultImageTypeManager().
        getImageType(request.getNamespaceURI(),
                     request.getLocalName());

      // Properties must be computed before the name, because an explicit name is read from the
      // filtered properties.
      Dictionary properties = _getProperties(context, imageType, request);
      // The name is reserved here, before rendering, so a request that fails later still uses up
      // its generated name.
      String name = _getName(context, imageType, properties);

      ImageRenderer renderer = (ImageRenderer)
        imageType.getProperty(ImageType.IMAGE_RENDERER_PROPERTY);

      if (renderer == null)
      {
        context.getErrorLog().logMessage(_RENDERER_ERROR + imageType);
        return null;
      }

      // The same Dictionary is passed for both arguments and is returned in the response, so
      // anything the renderer stores in it reaches the caller.
      Image image = renderer.renderImage(context, properties, properties);

      if (image == null)
      {
        context.getErrorLog().logMessage(_IMAGE_ERROR + name);
        return null;
      }

      // Returns null on any failure, which has already been logged.
      String uri = _outputImage(context, image, name);

      if (uri == null)
        return null;

      return new ImageProviderResponseImpl(uri, properties);
    }

    /**
     * Returns the path for an output file.
     * @param context the ImageContext
     * @param fileName the file name of the image
     * @return The path; null if no path could be created.
     */
    private String _getFullPath(ImageContext context, String fileName)
    {
      // The locale path ends with a separator, so the file name is appended directly. For example,
      // output directory "out" and locale en_US give "out/en_US/".
      String path = new StringBuffer().append(_outputDirectory.getPath()).
        append(File.separatorChar).
        append(_getLocalePath(context)).
        toString();
      File f = new File(path);

      // mkdirs() returns false when the directory already exists, so existence is checked first to
      // avoid reporting a false failure.
      if (!f.exists() && !f.mkdirs())
      {
        context.getErrorLog().logMessage(_DIRECTORY_ERROR + path);
        return null;
      }

      return new StringBuffer().append(path).
        append(fileName).
        toString();
    }

    /**
     * Assembles the image properties and returns them.
     * @param context the ImageContext
     * @param type the ImageType
     * @param request the image's ImageProviderRequest
     * @return the Dictionary of computed image properties.
     */
    private Dictionary _getProperties(
      ImageContext     context,
      ImageType        type,
      ImageProviderRequest request)
    {
      Dictionary properties = request.getRenderProperties(context);
      PropertiesFilter filter = (PropertiesFilter)
        type.getProperty(PropertiesFilter.PROPERTIES_FILTER_PROPERTY);

      if (filter != null)
      {
        properties = filter.filterProperties(context, properties);
      }

      return properties;
    }

    /**
     * Returns the name for an image.
     * @param context the ImageContext
     * @param type the ImageType
     * @param properties the Dictionary of image properties.
     * @return the name of the image.
     */
    private String _getName(
      ImageContext     context,
      ImageType        type,
      Dictionary       properties)
    {
      // An explicit name is recorded but not checked against earlier names. Two requests with the
      // same name write the same file.
      String name = (String) properties.get(ImageConstants.NAME_KEY);

      if (name != null)
      {
        // we have a name - use it.
        _sNames.put(name, Boolean.TRUE);
        return name;
      }

      // A generated name is the type's local name plus the first unused counter, such as "tabBar0"
      // and then "tabBar1". The scan restarts at 0 on every call.
      name = type.getLocalName();
      int i = 0;

      //  this is not as efficient as it could be.
      do
      {
        //create a new name
        String testName = new StringBuffer().append(name).
          append(i).
          toString();

        //if this new name hasn't been used, use it.
        if (!_sNames.containsKey(testName))
        {
          // Recording the name makes later generated names skip it.
          _sNames.put(testName, Boolean.TRUE);
          return testName;
        }

        i++;
      } while(true);
    }

    /**
     * Output an image to disk.
     * @param image The image object
     * @return the relative path to the image URI
     */
    private String _outputImage(
      ImageContext     context,
      Image            image,
      String           name)
    {
      ErrorLog log = context.getErrorLog();
      // Output is always GIF, whatever the image type.
      String mimeType = "image/gif";
      ImageEncoderManager encoderManager =
        ImageEncoderManager.getDefaultImageEncoderManager();
      ImageEncoder encoder = encoderManager.getImageEncoder(mimeType);
      String extension = encoderManager.getImageExtension(mimeType);

      if (encoder == null)
      {
        log.logMessage(_ENCODING_ERROR + mimeType);
        return null;
      }

      String fileName = new StringBuffer().append(name).
        append(extension).
        toString();
      String path = _getFullPath(context, fileName);

      if (path == null)
        return null;

      FileOutputStream out = null;

      try
      {
        // An existing file with this path is overwritten.
        out = new FileOutputStream(path);
        encoder.encodeImage(image, out);

        // The URI is relative to the output root and uses File.separatorChar, for example
        // "en_US/tabBar0.gif" on Unix.
        return _getURI(context, fileName);
      }
      catch(IOException e)
      {
        log.logError(e);
        return null;
      }
      finally
      {
        // A failed close is ignored. The URI computed in the try block is still returned.
        try
        {
          if (out != null)
            out.close();
        }
        catch (IOException e)
        {
          //ignore
        }
      }
    }

    /**
     * Returns the URI for the specified filename relative to the
     * root.
     * @param context the ImageContext
     * @param fileName The name of the file to output.
     * @return the URI for the specified file.
     */
    private String _getURI(ImageContext context, String fileName)
    {
      return new StringBuffer().append(_getLocalePath(context)).
        append(fileName).
        toString();
    }

    /**
     * Returns a relative path based on the translation locale.
     * @param context the ImageContext
     * @return the relative path for this locale.
     */
    private String _getLocalePath(ImageContext context)
    {
      // The path is language, then "_country", then "_variant" only when a country is present.
      // Locale("fr") gives "fr/", and Locale("en","US","WIN") gives "en_US_WIN/". A variant
      // without a country is dropped.
      Locale locale = context.getLocaleContext().
        getTranslationLocale();
      String language = locale.getLanguage();
      String country = locale.getCountry();

      if (country != null && country.length() > 0)
      {
        language = new StringBuffer().append(language).
          append(_LOCALE_SEPARATOR).
          append(country).
          toString();

        String variant = locale.getVariant();

        if ((variant != null) && (variant.length() > 0))
        {
          language = new StringBuffer().append(language).
            append(_LOCALE_SEPARATOR).
            append(variant).
            toString();
        }
      }

      return new StringBuffer().append(language).
        append(File.separatorChar).
        toString();
    }

    // reverse-lookup for names -- used to verify that
    // we don't put the same name twice on disk.
    private static Hashtable _sNames = new Hashtable();

    // the root output directory
    private File _outputDirectory;

    // locale separator
    private static final String _LOCALE_SEPARATOR = "_";

    // error messages
    private static final String _RENDERER_ERROR =
      "Image generation failed.  No ImageRenderer registered for ";

    private static final String _IMAGE_ERROR =
      "Image generation failed.  No Image was created for ";

    private static final String _ENCODING_ERROR =
      "Image generation failed.  No ImageEncoder was registered for ";

    private static final String _DIRECTORY_ERROR =
      "Image generation failed.  Could not create output directory ";
  }
}
