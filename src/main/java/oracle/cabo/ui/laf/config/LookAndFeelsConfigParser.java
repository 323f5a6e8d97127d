package oracle.cabo.ui.laf.config;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.io.InputStreamProvider;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.io.URLInputStreamProvider;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.StringParser;
import oracle.cabo.share.xml.XMLUtils;

import org.xml.sax.Attributes;

/**
 * Parses look and feels from an xml document.
 */
public class LookAndFeelsConfigParser extends BaseNodeParser
{
  /**
   * Parses the look-and-feel config list. Each "look-and-feel-config" child's text is a location
   * that becomes one ConfigLookAndFeelProvider.
   */
  public LookAndFeelsConfigParser()
  {
    _providers = new ArrayList<LookAndFeelProvider>();
  }

  @Override
  public void startElement(
    ParseContext                context,
    String                   namespaceURI,
    String                   localName,
    Attributes              attrs)
  {
    // The root element's namespace is recorded here. Children must use the same namespace to be
    // accepted.
    _namespace = namespaceURI;
  }

  @Override
  public NodeParser startChildElement(
    ParseContext                context,
    String                   namespaceURI,
    String                   localName,
    Attributes               attrs  
    )
  {
    // Children in any other namespace get no parser.
    if (!namespaceURI.equals(_namespace))
      return null;

    // We only accept one kind of element, a look-and-feel-config
    if (_LOOK_AND_FEEL_CONFIG_ELEMENT.equals(localName))
      return new StringParser();

    return null;
 }

  @Override
  public void addCompletedChild(
    ParseContext    context,
    String       namespaceURI,
    String       localName,
    Object       child)
  {
    // Empty or missing locations are skipped without a warning.
    if (child == null || "".equals(child))
      return;

    if (_LOOK_AND_FEEL_CONFIG_ELEMENT.equals(localName))
    {
      LookAndFeelProvider provider =
              _createConfigLookAndFeelProvider(context, child.toString());

      // A location that cannot be resolved has already been warned about, and it is dropped.
      if (provider != null)
        _providers.add(provider);
    }
  }

  @Override
  public Object endElement(ParseContext context,
                           String namespaceURI, String localName)
  {
    // Returns null rather than an empty array when no provider was created.
    if (_providers.isEmpty())
      return null;

    LookAndFeelProvider[] providers = 
      new LookAndFeelProvider[_providers.size()];
    _providers.toArray(providers);

    return providers;
  }
  

  /**
   * Constructs a LookAndFeelProvider given a location for a look and feel
   * config file.  May return null if the config file cannot be loaded.
   */
  private LookAndFeelProvider _createConfigLookAndFeelProvider(
    ParseContext    context,
    String       location)
  {
    InputStreamProvider isProvider = _getConfigProvider(context, location);
    if (isProvider == null)
    {
      String msg = _MISSING_CONFIG_FILE + location;
      logWarning(context, msg);
      return null;
    }

    // No XMLProvider is supplied. Only the stream provider comes from the location.
    return new ConfigLookAndFeelProvider(
                       null, isProvider);
  }

  
  /**
   * Returns a StreamProvider for the given location fragment.
   * @param     context     used to resolve relative URLs
   * @param     location    the xml id attribute, a name or an URL
   */
  private InputStreamProvider _getConfigProvider(
    ParseContext        context,
    String           location)
  {
    InputStreamProvider provider = null;
    
    // The context's NameResolver is tried first. An IOException from it counts as "not found".
    NameResolver resolver = XMLUtils.getResolver(context);
    if (resolver != null)
    {
       try {
         provider = resolver.getProvider(location);
       } 
       catch (IOException e) {
         // Assume to be not found.
       }
    }

    // Fall back to loading the config file as a class loader resource
    if (provider == null)
    {
      // Reached only when the resolver is absent or found nothing. If no resource exists either,
      // the result is null.
      URL resourceURL = ClassLoaderUtils.getResource(location, null);
      
      if (resourceURL != null)
        provider = new URLInputStreamProvider(resourceURL);
    }

    return provider;
  }

  private String   _namespace;
  private ArrayList<LookAndFeelProvider> _providers;

  static private final String _LOOK_AND_FEEL_CONFIG_ELEMENT =
                                            "look-and-feel-config";
  static private final String _MISSING_CONFIG_FILE =
                                            "Unable to locate look and feel config file: ";
}
