package oracle.cabo.ui.composite;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;

import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.expl.ExpressionParser;
import oracle.cabo.share.io.CachingNameResolver;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.xml.DefaultXMLProvider;
import oracle.cabo.share.xml.ParseContextImpl;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.XMLProvider;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.RendererFactoryImpl;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.xml.UINodeUtils;

/**
 * Loads templates from a resource.
 */
public class TemplateLibrary
{

  /**
   * Constructs a new TemplateLibrary.
   * @param resolver - the NameResolver to resolve resources.
   * @param source - a String the represents the location of a template file
   * that is to be loaded.
   * @param manager - the ParserManager to use for parsing.  If null, a
   * default-configured manager will be created.
   * @param provider - the XMLProvider to use for parsing.  If null,
   * DefaultXMLProvider is used.
   * @param errorLog - an error log to use. If null a BaseErrorLog is used.
   */
  public TemplateLibrary(
    NameResolver resolver,
    String source,
    ParserManager manager,
    XMLProvider provider,
    ErrorLog errorLog)
  {
    // The default expression language is "data".
    this(resolver, source, manager, provider, errorLog, "data");
  }

  /**
   * Constructs a new TemplateLibrary with a non-default
   * expressionLanguage.
   * @param resolver - the NameResolver to resolve resource.
   * @param source - a String the represents the location of a template file
   * that is to be loaded.
   * @param manager - the ParserManager to use for parsing.  If null, a
   * default-configured manager will be created.
   * @param provider - the XMLProvider to use for parsing.  If null,
   * DefaultXMLProvider is used.
   * @param errorLog - an error log to use. If null a BaseErrorLog is used.
   * @param expressionLanguage - the expression language
   */
  public TemplateLibrary(
    NameResolver resolver,
    String source,
    ParserManager manager,
    XMLProvider provider,
    ErrorLog errorLog,
    String expressionLanguage)
  {
    // Resolver and source are required; errorLog and provider get defaults.
    if (resolver == null)
      throw new NullPointerException();
    if (source == null)
      throw new NullPointerException();

    if (errorLog == null)
      errorLog = new BaseErrorLog();

    if (provider == null)
      provider = new DefaultXMLProvider();

    _log = errorLog;
    _provider = provider;
    _name = source;
    _resolver = resolver;

    // The default manager is created once and shared by all libraries that pass null.
    if (manager == null)
      manager = _getDefaultManager();
    _manager = manager;

    // An unknown expression language fails at construction rather than at the first load.
    if (expressionLanguage == null)
      throw new NullPointerException("expressionLanguage is null");
    ExpressionParser expressionParser =
          _manager.getExpressionParser(expressionLanguage);
    if (expressionParser == null)
      throw new IllegalArgumentException(
                "no ExpressionParser registered for expressionLanguage:"
                + expressionLanguage);
    _expressionParser = expressionParser;
  }

  /**
   * Returns the namespaces defined by the templates within the resource.
   * This method may involve triggering the load.
   */
  public String[] getNamespaceURIs()
  {
    // Loads the templates first, which also sets _namespaces.
    getTemplates();
    // Returns a copy, so callers cannot alter the cached array.
    return _namespaces.clone();
  }

  /**
   * Registers a renderer for each template of the specified namespace
   * defined by the resource.
   *
   * @param dictionary the factory to register renderers in; created if null
   * @param namespace 
   * @return the factory holding the registered renderers.
   *
   */
  public RendererFactoryImpl
  getRenderers(
    RendererFactoryImpl dictionary,
    String             namespace)
  {
    // dictionary is created only if a template matches; with no match the argument is returned as
    // given, possibly null.
    Template[] templates = getTemplates();
    for (int i = 0; i < templates.length; i++)
    {
      Template template = templates[i];
      if (template.getNamespaceURI().equals(namespace))
      {
        if (dictionary == null)
          dictionary = new RendererFactoryImpl();
        // Each matching template is registered under its local name with a renderer that always
        // returns that template.
        dictionary.registerRenderer(
          template.getLocalName(), 
          new Impl(template));
      }
    }

    return dictionary;
  }
  
  /**
   * Returns a Dictionary mapping local names to UINodeType
   * instance for the specified namespace defined by the
   * resource.
   *
   * @param dictionary the dictionary in to file all entries
   * @param namespace 
   * @return the Dictionary to file entries in.
   *
   */
  public Dictionary
  getUINodeTypes(
    Dictionary dictionary,
    String             namespace)
  {
    Template[] templates = getTemplates();
    for (int i = 0; i < templates.length; i++)
    {
      Template template = templates[i];
      if (template.getNamespaceURI().equals(namespace))
      {
        // Sized to the total template count, an upper bound on the entries added.
        if (dictionary == null)
          dictionary = new Hashtable(templates.length);
        dictionary.put(template.getLocalName(), template.getUINodeType());
      }
    }

    return dictionary;
  }

  /**
   * Returns the set of templates in the resource.
   */
  public synchronized Template[] getTemplates()
  {
    // Parsed once and then cached; a failed parse caches empty arrays, so later calls do not
    // retry.
    if (_templates == null)
    {
      // Adds caching to the given resolver for this load only.
      CachingNameResolver resolver = new CachingNameResolver(
        _resolver, new Hashtable(15), false);
      
      try
      {
        // The parse context hands the parser this library's manager.
        ParseContextImpl parseContext =
          new ParseContextImpl(_log)
          {
            public ParserManager getParserManager()
            {
              return _manager;
            }
          };

        // Set before parsing, so expressions in the source use the chosen language.
        XMLUtils.setDefaultExpressionParser(parseContext, _expressionParser);

        Object parsedObject = XMLUtils.parseSource(
          parseContext, _provider, _manager,
          resolver, _name, Template.class);

        // The parse may yield one template or an array; anything else is treated as a failed
        // parse.
        if (parsedObject instanceof Template)
          _templates = new Template[] { (Template)parsedObject };
        else if (parsedObject instanceof Template[])
          _templates = (Template[]) parsedObject;
        else
          throw new FileNotFoundException("Couldn't parse " + _name);

        _namespaces = _getNamespaces(_templates);
      }
      catch (Exception e)
      {
        // The error is logged, not thrown; the library is left empty.
        _log.logError(e);
        // After a failure every accessor sees an empty library.
        _templates = new Template[0];
        _namespaces = new String[0];
      }
    }

    return _templates;
  }

  //
  // Private classes
  //

  /**
   * Renderer that renders a fixed template.
   */
  private static class Impl extends TemplateRenderer
  {
    public Impl(Template template)
    {
      _template = template;
    }

    protected Template
    getTemplate(RenderingContext arc)
    {
      return _template;
    }

    private final Template _template;
  }

  //
  // Statics
  //

  // Returns the cached parser manager
  private static synchronized ParserManager _getDefaultManager()
  {
    // Synchronized, so only one default manager is ever created.
    if (_sDefaultManager == null)
    {
      _sDefaultManager = UINodeUtils.createDefaultManager();
    }
  
    return _sDefaultManager;
  }

  // Returns an array of namespaces from an array of templates
  private static String[] _getNamespaces(
    Template[] templates)
  {
    ArrayList list = new ArrayList();
    // Keeps each namespace once, in first-seen order. Example: templates in A, B, A give [A, B].
    for (int i = 0; i < templates.length; i++)
    {
      String namespace = templates[i].getNamespaceURI();
      if (!list.contains(namespace))
        list.add(namespace);
    }

    return (String[])list.toArray(new String[list.size()]);
  }

  //
  // Statics
  //
  private static ParserManager _sDefaultManager;

  //
  // Members
  //

  private final NameResolver    _resolver;
  private final String          _name;
  final ParserManager        _manager;
  private final ExpressionParser _expressionParser;
  private final XMLProvider     _provider;
  private final ErrorLog        _log;

  private Template[] _templates;
  private String[] _namespaces;
}
