/*
 * Loads the application's configuration once per ServletContext and keeps it as a context
 * attribute. Loading parses the file with a TreeBuilder whose only registered factory is for the
 * root element. ConfigurationsParser hands each of the two sections to a PropertiesParser, which
 * turns children into a property table, using class-named parsers for the application section's
 * structured values. After loading, a LookAndFeelManager is built reflectively from the property
 * table itself. createConfiguration then copies the default section into each new
 * ConfigurationImpl and adds the application-wide debug flag and manager.
 */
package oracle.cabo.share.config;

import java.io.IOException;
import java.io.InputStream;

import java.lang.reflect.Method;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;

import javax.servlet.ServletContext;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.error.ServletErrorLog;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.io.ServletNameResolver;
import oracle.cabo.share.xml.BaseNodeParser;
import oracle.cabo.share.xml.ClassParserFactory;
import oracle.cabo.share.xml.DefaultXMLProvider;
import oracle.cabo.share.xml.NodeParser;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseContextImpl;
import oracle.cabo.share.xml.ParserFactory;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.StringParser;
import oracle.cabo.share.xml.TreeBuilder;
import oracle.cabo.share.xml.XMLUtils;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * The settings of a web application, read from its /WEB-INF/uix-config.xml.
 * <p>
 * The file's root element is &lt;configurations&gt; in the namespace
 * "http://xmlns.oracle.com/uix/config".  Each child element of its
 * &lt;application-configuration&gt; is a property named by the child's
 * element name, such as &lt;check-modified&gt;true&lt;/check-modified&gt;:
 * "true" and "false" give a Boolean, other text a String, and
 * &lt;ui-extensions&gt;, &lt;look-and-feels&gt; and
 * &lt;uix-request-listeners&gt; the arrays their parsers build, and
 * &lt;help-provider&gt; (its &lt;ohw-servlet-url&gt; children) a HelpProvider.  The
 * children of its &lt;default-configuration&gt; are the properties of each
 * Configuration made by createConfiguration(); those whose names end in
 * "-directory" are directories, given as URIs.
 */
public class ApplicationConfiguration
{
  /** Boolean: whether cached pages are checked for changes to their files. */
  public static final String CHECK_MODIFIED = "check-modified";

  /** Boolean: whether a page that fails to parse shows its parse errors. */
  public static final String DISPLAY_PARSE_ERRORS = "display-parse-errors";

  /** String: the path under which UIX pages are found. */
  public static final String UIX_PATH = "uix-path";

  /** String: the class name of the UIXParseFactory. */
  public static final String UIX_PARSE_FACTORY_CLASS = "uix-parse-factory-class";

  /** UIExtension[]: the extensions registered for the whole application. */
  public static final String UI_EXTENSIONS = "ui-extensions";

  /** LookAndFeelProvider[]: the application's own look and feels. */
  public static final String LOOK_AND_FEELS = "look-and-feels";

  /** String: the name of the expression language pages use by default. */
  public static final String DEFAULT_EXPRESSION_LANGUAGE = "default-expression-language";

  /** Boolean: in debug mode, whether parsed nodes are annotated with their source. */
  public static final String DEBUG_ANNOTATE_PARSED_XML = "debug-annotate-parsed-xml";

  /** Boolean: in debug mode, whether the time taken by each request is logged. */
  public static final String DEBUG_LOG_REQUEST_TIMING = "debug-log-request-timing";

  /** Boolean: in debug mode, whether each request's page and parameters are logged. */
  public static final String DEBUG_LOG_REQUEST_PARAMETERS = "debug-log-request-parameters";

  /** HelpProvider: the data provider of the helpTopics and helpSystem data objects. */
  public static final String HELP_PROVIDER = "help-provider";

  /** Boolean: whether dates are parsed leniently. */
  public static final String LENIENT_DATE_FORMATS = "lenient-date-formats";

  /**
   * Returns the configuration of the web application, read once and kept as
   * an attribute of the context; an application without a configuration
   * file, or whose file cannot be read, gets an empty one.  Returns null
   * for a null context.
   */
  public static ApplicationConfiguration getInstance(ServletContext context)
  {
    if (context == null)
      return null;

    // Locking the context makes concurrent first calls load the file only once; every caller must
    // go through here for that to hold.
    synchronized (context)
    {
      ApplicationConfiguration config = (ApplicationConfiguration)
        context.getAttribute(_INSTANCE_ATTRIBUTE);
      if (config == null)
      {
        config = _load(context);
        // An empty configuration is stored too, so a missing or broken file is not read again on
        // each call.
        context.setAttribute(_INSTANCE_ATTRIBUTE, config);
      }

      return config;
    }
  }

  /**
   * A null table stands for a missing section and becomes an empty one, so lookups never need a
   * null check.
   */
  ApplicationConfiguration(Hashtable properties, Hashtable defaultConfiguration)
  {
    _properties = (properties == null) ? new Hashtable() : properties;
    _defaultConfiguration = (defaultConfiguration == null) ?
                              new Hashtable() : defaultConfiguration;
  }

  /**
   * Returns the property stored under the key, or null if it is not set.
   */
  public Object getProperty(Object key)
  {
    return _properties.get(key);
  }

  /**
   * Returns true if the "debug-enabled" property is true.
   */
  public boolean isDebug()
  {
    // Only a Boolean TRUE counts; the text "true" in the file has already been turned into one by
    // PropertiesParser.
    return Boolean.TRUE.equals(getProperty(Configuration.__DEBUG_ENABLED));
  }

  /**
   * Creates a Configuration with the given name, holding the properties of
   * the default configuration, the application's debug mode and its
   * LookAndFeelManager, if it has one.
   */
  public ConfigurationImpl createConfiguration(String name)
  {
    ConfigurationImpl config = new ConfigurationImpl(name);

    // The default section's values go into the new configuration as they are, apart from directory
    // entries.
    Enumeration keys = _defaultConfiguration.keys();
    while (keys.hasMoreElements())
    {
      Object key = keys.nextElement();
      Object value = _defaultConfiguration.get(key);
      // A String under a name ending in "-directory", such as <cache-directory>, is stored as a
      // relative URI. "true" or "false" there would already be a Boolean and is stored as a plain
      // property.
      if ((value instanceof String) && key.toString().endsWith(_DIRECTORY_SUFFIX))
        config.putRelativeURI(key, (String)value);
      else
        config.putProperty(key, value);
    }

    // Set after the defaults, so when the application's debug mode is on it overrides the default
    // section's entry; when it is off, the default section's value stands.
    if (isDebug())
      config.putProperty(Configuration.__DEBUG_ENABLED, Boolean.TRUE);

    // The same object is put into every Configuration created, so they all share it.
    Object manager = getProperty(Configuration.LOOK_AND_FEEL_MANAGER);
    if (manager != null)
      config.putProperty(Configuration.LOOK_AND_FEEL_MANAGER, manager);

    return config;
  }

  private static ApplicationConfiguration _load(ServletContext context)
  {
    ErrorLog log = ServletErrorLog.createErrorLog(context);
    NameResolver resolver = new ServletNameResolver(null, context);
    ApplicationConfiguration config = null;

    // A missing file gives null here and an empty configuration, with nothing logged.
    InputStream in = context.getResourceAsStream(_CONFIGURATION_FILE);
    if (in != null)
    {
      try
      {
        // The inner try closes the stream whatever the parse does; the outer catches also cover a
        // failing close.
        try
        {
          config = _parse(in, resolver, log);
        }
        finally
        {
          in.close();
        }
      }
      catch (IOException ioe)
      {
        // Read and parse failures are logged, not thrown, and leave the empty configuration in
        // place.
        log.log("Could not read " + _CONFIGURATION_FILE, ioe, 0);
      }
      catch (SAXException se)
      {
        log.log("Could not parse " + _CONFIGURATION_FILE, se, 0);
      }
    }

    if (config == null)
      config = new ApplicationConfiguration(null, null);

    // Runs for the empty configuration too, where it returns at once.
    config._createLookAndFeelManager(resolver, log);
    return config;
  }

  private static ApplicationConfiguration _parse(
    InputStream  in,
    NameResolver resolver,
    ErrorLog     log) throws IOException, SAXException
  {
    // A fresh manager knows only the root element; the section and property parsers are created
    // directly by the parsers above them, not looked up here.
    ParserManager manager = new ParserManager();
    manager.registerFactory(ApplicationConfiguration.class,
                            _NAMESPACE,
                            new ParserFactory()
                            {
                              public NodeParser getParser(
                                ParseContext context,
                                String       namespace,
                                String       name)
                              {
                                // A new parser is made for each root element, as it keeps the two
                                // sections it collects.
                                return new ConfigurationsParser();
                              }
                            });

    ParseContextImpl context = new ParseContextImpl(log);
    // Gives nested parsers a resolver rooted at the web application, for the files they name.
    XMLUtils.setResolver(context, resolver);

    InputSource source = new InputSource(in);

    TreeBuilder builder = new TreeBuilder(manager, ApplicationConfiguration.class);
    return (ApplicationConfiguration)builder.parse(new DefaultXMLProvider(),
                                                    source,
                                                    context);
  }

  /**
   * Builds the LookAndFeelManager of the application's look and feels and
   * UI extensions, if it has any.  The builder belongs to the servlet layer,
   * which this package does not depend on, so it is called by name.
   */
  private void _createLookAndFeelManager(NameResolver resolver, ErrorLog log)
  {
    // Without look and feels or extensions there is nothing to build, and the servlet-layer class
    // is not loaded.
    if ((getProperty(LOOK_AND_FEELS) == null) && (getProperty(UI_EXTENSIONS) == null))
      return;

    try
    {
      Class builder = ClassLoaderUtils.loadClass(_UI_EXTENSIONS_PARSER);
      Method create = builder.getMethod("createLookAndFeelManager",
                                        new Class[]{Map.class,
                                                    NameResolver.class,
                                                    ErrorLog.class});
      // A static method, given the property table itself as the Map; its return value is ignored,
      // so its only effect here is through the objects passed in.
      create.invoke(null, new Object[]{_properties, resolver, log});
    }
    catch (Exception e)
    {
      // Any Exception, a missing class included, is logged and loading goes on.
      log.log("Could not create the look and feels of " + _CONFIGURATION_FILE, e, 0);
    }
  }

  /**
   * Parses the root element, returning the ApplicationConfiguration.
   */
  private static class ConfigurationsParser extends BaseNodeParser
  {
    public NodeParser startChildElement(
      ParseContext context,
      String       namespace,
      String       name,
      Attributes   attributes)
    {
      // Elements in other namespaces get no parser.
      if (!_NAMESPACE.equals(namespace))
        return null;

      // Both sections use PropertiesParser, but only the application section maps names like
      // <ui-extensions> to their parsers, so in the default section those are plain text.
      if (_APPLICATION_CONFIGURATION.equals(name))
        return new PropertiesParser(_APPLICATION_PARSERS);

      if (_DEFAULT_CONFIGURATION.equals(name))
        return new PropertiesParser(_NO_PARSERS);

      return null;
    }

    public void addCompletedChild(
      ParseContext context,
      String       namespace,
      String       name,
      Object       child)
    {
      // Sections are told apart by element name only; a repeated section replaces the one before
      // it.
      if (_APPLICATION_CONFIGURATION.equals(name))
        _properties = (Hashtable)child;
      else if (_DEFAULT_CONFIGURATION.equals(name))
        _defaultConfiguration = (Hashtable)child;
    }

    public Object endElement(
      ParseContext context,
      String       namespace,
      String       name)
    {
      // A missing section leaves its field null, which the constructor turns into an empty table.
      return new ApplicationConfiguration(_properties, _defaultConfiguration);
    }

    private Hashtable _properties;
    private Hashtable _defaultConfiguration;
  }

  /**
   * Parses the children of an element into a Hashtable of properties named
   * by their element names.
   */
  private static class PropertiesParser extends BaseNodeParser
  {
    public PropertiesParser(Hashtable parsers)
    {
      _parsers = parsers;
    }

    public NodeParser startChildElement(
      ParseContext context,
      String       namespace,
      String       name,
      Attributes   attributes)
    {
      if (!_NAMESPACE.equals(namespace))
        return null;

      // Looked up by local name; for example, <look-and-feels> in the application section maps to
      // the class name of its config parser.
      String parserName = (String)_parsers.get(name);
      if (parserName != null)
        return new ClassParserFactory(parserName).getParser(context, namespace, name);

      // All other children are read as text.
      return new StringParser();
    }

    public void addCompletedChild(
      ParseContext context,
      String       namespace,
      String       name,
      Object       child)
    {
      if (child instanceof String)
      {
        // Text is trimmed and "true" or "false" matched case-insensitively: " TRUE " becomes
        // Boolean.TRUE, while "yes" stays the String "yes".
        String text = ((String)child).trim();
        if ("true".equalsIgnoreCase(text))
          child = Boolean.TRUE;
        else if ("false".equalsIgnoreCase(text))
          child = Boolean.FALSE;
        else
          child = text;
      }

      // A child that parsed to null is left out, as a Hashtable takes no nulls; a repeated name
      // keeps the last value.
      if (child != null)
        _properties.put(name, child);
    }

    public Object endElement(
      ParseContext context,
      String       namespace,
      String       name)
    {
      return _properties;
    }

    private final Hashtable _parsers;
    private final Hashtable _properties = new Hashtable();
  }

  private final Hashtable _properties;
  private final Hashtable _defaultConfiguration;

  private static final String _CONFIGURATION_FILE = "/WEB-INF/uix-config.xml";
  private static final String _NAMESPACE = "http://xmlns.oracle.com/uix/config";
  private static final String _APPLICATION_CONFIGURATION = "application-configuration";
  private static final String _DEFAULT_CONFIGURATION = "default-configuration";
  private static final String _DIRECTORY_SUFFIX = "-directory";

  /**
   * The key under which the loaded instance is kept in the ServletContext.
   */
  private static final String _INSTANCE_ATTRIBUTE =
    "oracle.cabo.share.config.ApplicationConfiguration";

  /**
   * Used both as the parser of <ui-extensions> and as the class that builds the
   * LookAndFeelManager.
   */
  private static final String _UI_EXTENSIONS_PARSER =
    "oracle.cabo.servlet.xml.parse.UIExtensionsConfigParser";

  // Element name to the class of its parser, for the properties that are not text
  private static final Hashtable _APPLICATION_PARSERS = new Hashtable();
  /**
   * Empty, so every child of the default section is read as text.
   */
  private static final Hashtable _NO_PARSERS = new Hashtable();

  static
  {
    _APPLICATION_PARSERS.put(UI_EXTENSIONS, _UI_EXTENSIONS_PARSER);
    _APPLICATION_PARSERS.put(LOOK_AND_FEELS,
                             "oracle.cabo.ui.laf.config.LookAndFeelsConfigParser");
    _APPLICATION_PARSERS.put("uix-request-listeners",
                             "oracle.cabo.servlet.xml.parse.UIXRequestListenersConfigParser");
    _APPLICATION_PARSERS.put(HELP_PROVIDER,
                             "oracle.cabo.ui.xml.parse.HelpProviderConfigParser");
  }
}
