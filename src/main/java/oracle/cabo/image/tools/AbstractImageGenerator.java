/*
 * Drives command-line image generation. generate reads the options and file names. For each file,
 * _parseRequests builds a fresh ParserManager whose factories turn the root element into a
 * ListParser and each known child element into a request, and every request goes to the subclass's
 * ImageProvider under one shared ImageContext. The directory given by -d is kept in an instance
 * field that the provider reads through getOutputDirectory. A file that cannot be read or parsed
 * is logged and adds no requests, and the other files still run.
 */
package oracle.cabo.image.tools;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Vector;

import oracle.cabo.image.ImageConstants;
import oracle.cabo.image.ImageContext;
import oracle.cabo.image.ImageProvider;
import oracle.cabo.image.ImageProviderRequest;
import oracle.cabo.image.ImageProviderResponse;
import oracle.cabo.image.ImageTypeManager;
import oracle.cabo.image.xml.parse.BaseImageProviderRequestParser;
import oracle.cabo.image.xml.parse.TabParserFactory;
import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.ClassParserFactory;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseContextImpl;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.StringParser;
import oracle.cabo.share.xml.TreeBuilder;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Base of the programs that generate the images of request files: each
 * file's root element holds request elements of the image namespace, such
 * as
 * <pre>
 * &lt;images xmlns="http://xmlns.oracle.com/uix/image"&gt;
 *   &lt;tabBar name="tabs" selectedIndex="0"&gt;
 *     &lt;tab text="Home"/&gt;&lt;tab text="Mail"/&gt;
 *   &lt;/tabBar&gt;
 *   &lt;globalButton name="help" source="help.gif"/&gt;
 * &lt;/images&gt;
 * </pre>
 * (see BaseImageProviderRequestParser), and each request is handed to the
 * ImageProvider of the subclass.
 */
public abstract class AbstractImageGenerator
{
  /**
   * Creates a generator.
   */
  protected AbstractImageGenerator()
  {
  }

  /**
   * Generates the images of the request files named by the arguments
   * <code>[-d outputDirectory] [-l locale] requestFile...</code>; the output
   * directory is by default the current one, the locale (such as "en_US")
   * the JVM's.  Problems are logged to standard error.
   */
  public void generate(String[] args)
  {
    // AWT drawing needs no display in headless mode; a setting already given by the caller is left
    // as it is.
    if (System.getProperty(_HEADLESS_PROPERTY) == null)
      System.setProperty(_HEADLESS_PROPERTY, "true");

    Locale locale = Locale.getDefault();
    Vector files = new Vector();
    for (int i = 0; i < args.length; i++)
    {
      // An option takes the next argument as its value. A -d or -l in last place has no value and
      // falls to the else branch, becoming a file name. With several -d options, the last one
      // stays in force.
      if ("-d".equals(args[i]) && (i + 1 < args.length))
        _outputDirectory = new File(args[++i]);
      else if ("-l".equals(args[i]) && (i + 1 < args.length))
        locale = _getLocale(args[++i]);
      else
        files.addElement(args[i]);
    }

    if (files.isEmpty())
    {
      System.err.println(_USAGE);
      return;
    }

    ContextImpl context = new ContextImpl(new LocaleContext(locale), new BaseErrorLog());
    // Called after the argument loop, so the provider can see the directory set by -d.
    ImageProvider provider = getImageProvider();
    for (int i = 0; i < files.size(); i++)
    {
      File file = new File((String)files.elementAt(i));
      // Never null: a file that fails yields an empty array, and the inner loop then does nothing.
      ImageProviderRequest[] requests = _parseRequests(file, context.getErrorLog());
      for (int j = 0; j < requests.length; j++)
      {
        ImageProviderResponse response = provider.getImage(context, requests[j]);
        // A null response is skipped silently; otherwise the image URI is printed followed by its
        // size, such as "(120x24)".
        if (response != null)
          System.out.println(response.getImageURI() + " (" + response.getWidth() +
                             "x" + response.getHeight() + ")");
      }
    }
  }

  /**
   * Returns the directory the images are written into.
   */
  protected File getOutputDirectory()
  {
    return _outputDirectory;
  }

  /**
   * Returns the provider that renders and writes the requested images.
   */
  protected abstract ImageProvider getImageProvider();

  // The requests of a file; none if it cannot be read
  private static ImageProviderRequest[] _parseRequests(File file, ErrorLog log)
  {
    // Each registration ties a result type in the image namespace to a factory: the array type for
    // the root element, a request for its children, and String for string values. TabParserFactory
    // adds the tab types.
    ParserManager manager = new ParserManager();
    manager.registerFactory(ImageProviderRequest[].class, _NAMESPACE,
                            new ListParserFactory());
    manager.registerFactory(ImageProviderRequest.class, _NAMESPACE,
                            new RequestParserFactory());
    manager.registerFactory(String.class, _NAMESPACE,
                            new ClassParserFactory(StringParser.class));
    TabParserFactory.sharedInstance().registerSelf(manager, _NAMESPACE);

    try
    {
      ParseContextImpl context = new ParseContextImpl(log);
      // Request parsers resolve a relative source attribute against this URL, so source images are
      // looked up beside the request file.
      context.setProperty(_NAMESPACE,
                          BaseImageProviderRequestParser.SOURCE_BASE_URL_PROPERTY,
                          file.getAbsoluteFile().toURI().toURL());
      // The parse is rooted at the array type, so the root element's parser, a ListParser,
      // produces the result.
      Object requests =
        new TreeBuilder(manager, ImageProviderRequest[].class).parse(
          null, new InputSource(file.getAbsoluteFile().toURI().toString()), context);
      // A null result is treated like a failure and falls through to the empty array below.
      if (requests != null)
        return (ImageProviderRequest[])requests;
    }
    catch (IOException e)
    {
      log.log("Could not read " + file, e, 0);
    }
    catch (SAXException e)
    {
      log.log("Could not parse " + file, e, 0);
    }

    return new ImageProviderRequest[0];
  }

  // "en_US" -> Locale("en", "US")
  private static Locale _getLocale(String name)
  {
    // The limit of 3 keeps any further underscores in the variant. "ja_JP_JP" gives language ja,
    // country JP and variant JP, while "de" gives an empty country and variant.
    String[] parts = name.split("_", 3);
    return new Locale(parts[0],
                      (parts.length > 1) ? parts[1] : "",
                      (parts.length > 2) ? parts[2] : "");
  }

  // The context images are generated in
  private static class ContextImpl implements ImageContext
  {
    public ContextImpl(LocaleContext localeContext, ErrorLog log)
    {
      _localeContext = localeContext;
      _log = log;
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
      // No properties are offered; every lookup gives null.
      return null;
    }

    private final LocaleContext _localeContext;
    private final ErrorLog      _log;
  }

  // Gives a parser for the root element of a request file
  private static class ListParserFactory implements ParserFactory
  {
    public NodeParser getParser(ParseContext context, String namespace, String name)
    {
      return new ListParser();
    }
  }

  // Gives a parser for each request element of a known image type
  private static class RequestParserFactory implements ParserFactory
  {
    public NodeParser getParser(ParseContext context, String namespace, String name)
    {
      // Only element names registered as image types in the default ImageTypeManager get a parser;
      // for others the factory answers null.
      if (ImageTypeManager.getDefaultImageTypeManager().getImageType(namespace, name) == null)
        return null;

      return new BaseImageProviderRequestParser();
    }
  }

  // Collects the requests of the root element
  private static class ListParser extends BaseNodeParser
  {
    public NodeParser startChildElement(
      ParseContext context,
      String       namespaceURI,
      String       localName,
      Attributes   attrs)
    {
      return context.getParser(ImageProviderRequest.class, namespaceURI, localName);
    }

    public void addCompletedChild(
      ParseContext context,
      String       namespaceURI,
      String       localName,
      Object       child)
    {
      // Only request results are kept; other child results are dropped.
      if (child instanceof ImageProviderRequest)
        _requests.addElement(child);
    }

    public Object endElement(
      ParseContext context,
      String       namespaceURI,
      String       localName)
    {
      // Keeps document order; a root without request children yields a zero-length array.
      ImageProviderRequest[] requests = new ImageProviderRequest[_requests.size()];
      _requests.copyInto(requests);
      return requests;
    }

    private final Vector _requests = new Vector();
  }

  /**
   * Relative to the working directory until -d replaces it.
   */
  private File _outputDirectory = new File(".");

  private static final String _NAMESPACE = ImageConstants.IMAGE_NAMESPACE;
  private static final String _HEADLESS_PROPERTY = "java.awt.headless";
  private static final String _USAGE =
    "Usage: ImageGenerator [-d outputDirectory] [-l locale] requestFile...";
}
