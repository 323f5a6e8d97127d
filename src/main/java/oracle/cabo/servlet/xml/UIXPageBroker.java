package oracle.cabo.servlet.xml;

import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.ui.BaseUIPageBroker;
import oracle.cabo.servlet.util.ConfigUtils;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.error.ServletErrorLog;
import oracle.cabo.share.io.NameResolver;
import oracle.cabo.share.io.ServletNameResolver;
import oracle.cabo.share.util.DebugUtils;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.XMLProvider;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.composite.TemplateLibrary;
import oracle.cabo.ui.composite.TemplateUIExtension;
import oracle.cabo.ui.xml.parse.UIXParseFactory;

/**
 * A PageBroker for UIX pages.  UIXPageBroker extends
 * BaseUIPageBroker to provide a complete service configuration for UIX pages.
 */
public class UIXPageBroker extends BaseUIPageBroker
{
  /**
   * The "real" path that will be used to find UIX documents.  The meaning of
   * this path depends on the {@link NameResolver} of the <code>PageBroker</code>.
   * @see #setUIXPath(String)
   */
  public String getUIXPath()
  {
    return _uixPath;
  }

  /**
   * Sets the path to the UIX document tree.
   * For example, "pages".  The meaning depends on the {@link
   * NameResolver} of the <code>PageBroker</code>.
   *
   * @see #getUIXPath()
   */
  public void setUIXPath(String uixPath)
  {
    _uixPath = uixPath;
  }

  /**
   * Initializes the <code>PageBroker</code>.<p>
   *
   * During initialization, the <code>PageBroker</code> looks for the
   * following initialization parameters:
   * <ul>
   *
   * <li><code>oracle.cabo.servlet.xml.XMLProvider</code>.<p>
   *
   * The fully-qualified name of the <code>XMLProvider</code> class.  If
   * not specified, a default provider will be used.
   *
   * <li><code>oracle.cabo.servlet.xml.CheckModified</code>.<p>
   *
   * This controller treats UIX pages as immutable and may cache them
   * in memory.  If this value is true (the default), the controller
   * will check for modifications to any cached file before fulfilling
   * a request with the cached data.  If this is false, cached data will
   * always be used.
   *
   * <li><code>oracle.cabo.servlet.xml.DisplayParseErrors</code>.<p>
   *
   * Specifies how parse errors should be handled.  If <code>true</code>
   * an inline error page may be returned with documentation of the parse error.
   * If <code>false</code>, the parse error will be rethrown as an
   * exception.
   *
   * <li><code>oracle.cabo.servlet.xml.DefaultPageDescriptionCache.TimeBetweenModificationChecks</code>.<p>
   *
   * The default (-1) will check for modifications to every file for every request.
   * This is only applicable if "CheckModified" is set.
   *
   * <li><code>oracle.cabo.servlet.xml.UIXPath</code>.<p>
   *
   * Specifies the path, as understood by {@link NameResolver}, as the root
   * for all UIX documents.
   *
   * <li><code>oracle.cabo.servlet.xml.TemplateLibraries</code> <p>
   *
   * Specifies a comma-separated list of TemplateLibrary configuration files to
   * load. The files specified must be under the path given by oracle.cabo.servlet.xml.UIXPath,
   * or under "/" if that is not set.
   *
   * </ul>
   */
  public void init(Servlet servlet, ServletConfig servletConfig) throws ServletException
  {
    // The base broker is initialized before anything below reads its application configuration or
    // registers extensions with it.
    super.init(servlet, servletConfig);

    // Create XML provider
    String xmlProviderClass = ConfigUtils.getInitParameterIgnoreCase(servletConfig, _XML_PROVIDER_KEY);
    if (xmlProviderClass == null)
      xmlProviderClass = _DEFAULT_XML_PROVIDER;
    try
    {
      // Any failure is logged and rethrown as a ServletException, so init fails. This includes a
      // missing class, a failed instantiation, or a class that is not an XMLProvider.
      _provider = (XMLProvider) ClassLoaderUtils.
        loadClass(xmlProviderClass).newInstance();
    }
    catch (Exception e)
    {
      servletConfig.getServletContext().log("Couldn't create XML provider: " + xmlProviderClass);
      throw DebugUtils.createServletException(null, e);
    }


    ApplicationConfiguration applicationConfiguration = getApplicationConfiguration();

    // Determine if we should try to check modification files
    _checkModified = _getAppConfigBooleanParameter(applicationConfiguration,
                                                  ApplicationConfiguration.CHECK_MODIFIED,
                                                  true);

    // Precedence is servlet init parameter, then application configuration, then the default
    // (true). Only a real Boolean in the application configuration counts.
    _checkModified = ConfigUtils.getBooleanInitParameter(servletConfig,
                                                         _CHECK_MODIFIED_KEY,
                                                         _checkModified);

    // Same precedence as CheckModified, but the default is false.
    _displayParseErrors = _getAppConfigBooleanParameter(applicationConfiguration,
                                                        ApplicationConfiguration.DISPLAY_PARSE_ERRORS,
                                                        false);
    
    _displayParseErrors = ConfigUtils.getBooleanInitParameter(servletConfig,
                                                              _DISPLAY_PARSE_ERRORS_KEY,
                                                              _displayParseErrors);

    // Determine the time between checks
    if (_checkModified)
    {
      String timeBetweenChecksString = ConfigUtils.
        getInitParameterIgnoreCase(servletConfig,
                                   _TIME_BETWEEN_CHECKS_KEY);

      if (timeBetweenChecksString != null)
      {
        try
        {
          // Any integer is accepted, including negatives. A negative value makes
          // getPageDescriptionCache use the boolean-only cache constructor. A non-numeric value
          // fails init.
          _timeBetweenModificationChecks = Integer.parseInt(timeBetweenChecksString);
        }
        catch (NumberFormatException e)
        {
          ServletContext sc = servletConfig.getServletContext();

          sc.log("Invalid numeric value for " + _TIME_BETWEEN_CHECKS_KEY + ": " + timeBetweenChecksString);

          throw DebugUtils.createServletException(null, e);
        }
      }
    }

    // Set the "UIX path" if it hasn't been set programmatically
    if (getUIXPath() == null)
    {
      String dir = ConfigUtils.getInitParameterIgnoreCase(servletConfig, _UIX_PATH_KEY);

      if (dir == null && applicationConfiguration != null)
      {
        dir = _getAppConfigStringParameter(applicationConfiguration,
                                           ApplicationConfiguration.UIX_PATH);
      }

      setUIXPath(dir);
    }

    // Load any template libraries specified
    String librariesList = ConfigUtils.
      getInitParameterIgnoreCase(servletConfig, _TEMPLATE_LIBRARIES_KEY);
    
    if ( librariesList != null )
    {
      // Commas separate entries, and StringTokenizer drops empty tokens, so "a,,b" yields two
      // libraries. Surrounding spaces are not trimmed.
      StringTokenizer tokenizer = new StringTokenizer( librariesList,
                                                       _TEMPLATE_LIBRARIES_SEPARATOR,
                                                       false );
      // This creates the parser manager now if needed. Extensions registered so far, plus
      // application-wide ones, are therefore already in it.
      ParserManager parserManager = getDefaultParserManager();
      ErrorLog errorLog = ServletErrorLog.createErrorLog( servletConfig.getServletContext() );
      String uixPath = getUIXPath();
      // Library paths resolve against the servlet context, narrowed to the UIX path when one is
      // set.
      NameResolver documentResolver = new ServletNameResolver( null,
                                                               servletConfig.getServletContext() );
      if( uixPath != null )
      {
        documentResolver = documentResolver.getResolver( uixPath );
      }
      // Tokens are collected first so the array can be sized exactly.
      ArrayList libList = new ArrayList();
      while ( tokenizer.hasMoreTokens() )
      {
        String resourcePath = tokenizer.nextToken();
        libList.add( resourcePath );
      }
      TemplateLibrary[] libraries = new TemplateLibrary[libList.size()];
      // The default expression language name is looked up once and shared by every library.
      String defaultLanguageName = XMLUtils.
        getDefaultExpressionParser( applicationConfiguration, parserManager ).getName();
      for ( int i = 0; i < libList.size(); i++ )
      {
        String resourcePath = (String) libList.get( i );
        libraries[i] = new TemplateLibrary( documentResolver,
                                            resourcePath,
                                            parserManager,
                                            _provider,
                                            errorLog,
                                            defaultLanguageName );
      }

      // Because the parser manager already exists, registerUIExtension also registers this
      // extension with it directly.
      registerUIExtension( new TemplateUIExtension( libraries ) );
    }

    // Create UIXParseFactory
    String parseFactoryClassName = _getAppConfigStringParameter(applicationConfiguration,
                                                                ApplicationConfiguration.UIX_PARSE_FACTORY_CLASS);
    // The parse factory comes only from application configuration and is optional.
    if (parseFactoryClassName != null)
    {
      try
      {
        _uixParseFactory = (UIXParseFactory)ClassLoaderUtils.
          loadClass(parseFactoryClassName).newInstance();

        // Only the servlet-level subtype receives init and destroy calls.
        if (_uixParseFactory instanceof oracle.cabo.servlet.xml.parse.UIXParseFactory)
          ((oracle.cabo.servlet.xml.parse.UIXParseFactory)_uixParseFactory).
            init(servletConfig);
      }
      catch (Exception e)
      {
        // Unlike the XML provider, a failure here is only logged and init continues.
        servletConfig.getServletContext().log("Couldn't create UIXParseFactory: " + parseFactoryClassName);
      }
    }
  }


  public void destroy()
  {
    super.destroy();

    // This matches the init call made only on the servlet-level subtype.
    if (_uixParseFactory instanceof oracle.cabo.servlet.xml.parse.UIXParseFactory)
      ((oracle.cabo.servlet.xml.parse.UIXParseFactory)_uixParseFactory).destroy();
  }

  /**
   * Proxy to BaseUIPageBroker, that provides additional services.  Subclasses
   * should override this method by querying for XML services first, and passing
   * along all other queries to super.getService().
   *
   * @return an XMLProvider, if (service == XMLProvider.class)
   */
  public Object getService(BajaContext context, Class service, Object serviceKey)
  {
    Object returnValue = null;

    // Comparison is by identity, so only the exact XMLProvider or UIXParseFactory class is served
    // here. Everything else goes to the base broker.
    if (service == XMLProvider.class)
      returnValue = _provider;
    else if (service == UIXParseFactory.class)
      returnValue = _uixParseFactory;
    else
      returnValue = super.getService(context, service, serviceKey);

    return returnValue;
  }

 /**
  * Registers the extension, and also registers it with the ParserManager
  * if that has already been created.
  */
  public void registerUIExtension(UIExtension extension)
  {
    super.registerUIExtension(extension);

    // This locks the same monitor as getDefaultParserManager, so it never sees a manager that is
    // still being populated. If no manager exists yet, the extension is picked up when one is
    // built.
    synchronized(this)
    {
      if (_parserManager != null)
        extension.registerSelf(_parserManager);
    }
  }

  /*
    This method is synchronized and other extenders should know about this
  */
  protected synchronized ParserManager getDefaultParserManager()
  {
    // The manager is built in a local variable and published only after every extension is
    // registered. Broker extensions go in first, then application-wide ones.
    if (_parserManager == null)
    {
      ParserManager parser = PageDescriptionUtils.createDefaultManager();

      UIExtension[] extensions = getUIExtensions();
      int count = extensions.length;
      for (int i = 0; i < count; i++)
      {
        extensions[i].registerSelf(parser);
      }

      // Also register the application-wide extensions
      ApplicationConfiguration appConfig = getApplicationConfiguration();
      if (appConfig != null)
      {
        // The application-wide extension list may be absent.
        extensions  = (UIExtension[])appConfig.getProperty(
                                   ApplicationConfiguration.UI_EXTENSIONS);
        if (extensions != null)
        {
          count = extensions.length;
          for (int i = 0; i < count; i++)
            extensions[i].registerSelf(parser);
        }
      }

      _parserManager = parser;
    }

    return _parserManager;
  }


  /**
   * Return the PageDescription cache.<p>
   *
   * This method is synchronized - be aware of this if writing
   * a subclass that provides another mechanism for creating
   * a ParserManager.
   *
   * @see #getDefaultParserManager()
   */
  protected synchronized PageDescriptionCache getPageDescriptionCache(BajaContext bajaContext,
                                                                      Page page)
  {
    // First, create (if needed) the PageDescriptionCache
    if (_descriptionCache == null)
    {

      // The cache is created once, lazily, under the broker's lock. It captures the path and flags
      // in effect at the first request.
      ParserManager parserManager = getDefaultParserManager();

      // If checks are on and the interval is non-negative (e.g. 0), the cache is built with that
      // interval. If checks are off, or the interval is negative (the default -1), the boolean
      // constructor is used instead.
      if (_checkModified && _timeBetweenModificationChecks >= 0)
        _descriptionCache =
          new DefaultPageDescriptionCache(parserManager,
                                          getUIXPath(),
                                          _timeBetweenModificationChecks,
                                          _displayParseErrors);
      else
        _descriptionCache =
          new DefaultPageDescriptionCache(parserManager,
                                          getUIXPath(),
                                          _checkModified,
                                          _displayParseErrors);
    }

    return _descriptionCache;
  }

  /**
  * This pagebroker can also be used for non-uix pages.
  * getPageDescription() first tries super to see if something else
  * defines the page description.  If not
  * (null returned) then go get uix version.
  */
  protected PageDescription getPageDescription(BajaContext bajaContext, Page page)
  {
    // A description from the base broker wins. The UIX cache is consulted only when that returns
    // null.
    PageDescription desc = super.getPageDescription(bajaContext, page);

    if (desc == null)
    {
      PageDescriptionCache cache =
        getPageDescriptionCache(bajaContext, page);

      desc = cache.getPageDescription(bajaContext, page);
    }
    return desc;
  }

  /**
   * Return the name of the configuration to look up.
   * The UIXPageBroker looks up ".uixcfg" in the parameter set
   */
  protected String getConfigurationName(BajaContext context, Page page)
  {
    javax.servlet.ServletRequest request =
             context.getServletRequest();
    // Returns null when the request has no ".uixcfg" parameter.
    return request.getParameter(_UIX_CONFIGURATION);
  }

  /**
   * Only Boolean.TRUE or Boolean.FALSE override the default. For example, the string "true" falls
   * back to defaultVal.
   */
  private static boolean _getAppConfigBooleanParameter(
    ApplicationConfiguration appConfig,
    Object key,
    boolean defaultVal)
  {
    if (appConfig != null)
    {
      Object o = appConfig.getProperty(key);
      if (Boolean.TRUE.equals(o))
        return true;
      if (Boolean.FALSE.equals(o))
        return false;
    }

    return defaultVal;
  }

  /**
   * Any non-null property is converted with toString(). A null configuration or absent key gives
   * null.
   */
  private static String _getAppConfigStringParameter(
    ApplicationConfiguration appConfig,
    Object key)
  {
    if (appConfig != null)
    {
      Object o = appConfig.getProperty(key);
      if (o != null)
        return o.toString();
    }

    return null;
  }


  // Form key for initialization parameter - name relative to ServletContext
  private static final String _UIX_PATH_KEY = "oracle.cabo.servlet.xml.UIXPath";

  private static final String _XML_PROVIDER_KEY = "oracle.cabo.servlet.xml.XMLProvider";

  private static final String _CHECK_MODIFIED_KEY = "oracle.cabo.servlet.xml.CheckModified";

  private static final String _DISPLAY_PARSE_ERRORS_KEY = "oracle.cabo.servlet.xml.DisplayParseErrors";

  private static final String _TEMPLATE_LIBRARIES_KEY = "oracle.cabo.servlet.xml.TemplateLibraries";

  private static final String _TIME_BETWEEN_CHECKS_KEY = "oracle.cabo.servlet.xml.DefaultPageDescriptionCache.TimeBetweenModificationChecks";

  private static final String _UIX_CONFIGURATION = ".uixcfg";
  
  private static final String _TEMPLATE_LIBRARIES_SEPARATOR = ",";

  private String _uixPath;
  private XMLProvider _provider;
  private UIXParseFactory _uixParseFactory;
  private PageDescriptionCache _descriptionCache;
  private boolean _checkModified;
  private boolean _displayParseErrors;
  private int _timeBetweenModificationChecks = -1;

  private ParserManager _parserManager;

  private static final String _DEFAULT_XML_PROVIDER =
    "oracle.cabo.share.xml.OracleXMLProvider";

}
