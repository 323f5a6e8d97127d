package oracle.cabo.servlet;

import java.util.Locale;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.state.QueueStateManager;
import oracle.cabo.servlet.state.StateManager;
import oracle.cabo.servlet.state.StateUtils;
import oracle.cabo.servlet.url.DefaultPageEncoder;
import oracle.cabo.servlet.url.ExtensionPageEncoder;
import oracle.cabo.servlet.url.PageDecoder;
import oracle.cabo.servlet.url.PageEncoder;
import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.config.UIXCookie;
import oracle.cabo.share.error.BaseErrorLog;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.error.ServletErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.nls.MutableDateFormatContext;
import oracle.cabo.share.nls.MutableLocaleContext;
import oracle.cabo.share.util.BindableNamespaceMap;
import oracle.cabo.share.util.CaboHttpUtils;

/**
 * Base implementation of the BajaContext interface.  This should
 * work without any major modification for any Servlet environment.
 * In addition to the services offered by BaseBajaContext, this
 * BajaContext will set a default PageEncoder / PageDecoder and create
 * a basic StateManager for storing state about the application.
 */
public class BaseBajaContext implements BajaContext
{
  /**
   * Creates a BajaContext with the given PageBroker as the
   * default inner PageBroker to be used.
   * @param servlet the Servlet associated with this context (may be null)
   * @param broker the default PageBroker to use to get services
   */
  public BaseBajaContext(
    Servlet             servlet,
    PageBroker          broker,
    HttpServletRequest  request,
    HttpServletResponse response)
  {
    _request = request;
    _broker = broker;
    _response = response;
    _servlet = servlet;
    // createErrorLog reads _request, so _request must be assigned before this call.
    _log = createErrorLog(servlet);
  }

  /**
   * @return the HttpServletRequest associated with this context
   */
  public HttpServletRequest getServletRequest()
  {
    return _request;
  }

  /**
   * @return the HttpServletResponse associated with this context
   */
  public HttpServletResponse getServletResponse()
  {
    return _response;
  }

  /**
   * @return the current locale context for this request.
   */
  public LocaleContext getLocaleContext()
  {
    // Derived once and cached; after setLocaleContext(null) the next call derives it again.
    if (_localeContext == null)
    {
      _localeContext = deriveLocaleContext();
    }

    return _localeContext;
  }

  /**
   * Sets the current locale context for this request.
   */
  public void setLocaleContext(LocaleContext lc)
  {
    _localeContext = lc;
  }

  /**
   * Gets the ErrorLog for this context; if a ServletContext is available,
   * this will derive to the logger, otherwise it will return a BaseErrorLog
   * @see ErrorLog
   */
  public ErrorLog getErrorLog()
  {
    return _log;
  }

  /**
   * Set a new ErrorLog for this context.
   */
  public void setErrorLog(ErrorLog log)
  {
    _log = log;
  }

  /**
   * Returns the agent for this BaseBajaContext
   */
  public Agent getAgent()
  {
    // taken from the HTTP request and cached
    if (_agent == null)
    {
      _agent = HttpAgents.getAgent(getServletRequest());
    }

    return _agent;
  }


  /**
   * Gets the page encoder for this BaseBajaContext.  If none has been
   * set, default encoders are derived from the request.
   * @see #getPageDecoder
   * @see #setPageEncoder
   */
  public PageEncoder getPageEncoder()
  {
    // defaultPageEncoders fills whichever of encoder and decoder is still unset, and keeps the one
    // set explicitly.
    if (_encoder == null)
      defaultPageEncoders();

    return _encoder;
  }

  /**
   * Gets the page decoder for this BaseBajaContext.  If none has been
   * set, default decoders are derived from the request.
   * @see #getPageEncoder
   * @see #setPageDecoder
   */
  public PageDecoder getPageDecoder()
  {
    if (_decoder == null)
      defaultPageEncoders();

    return _decoder;
  }

  /**
   * Gets the (possibly hierarchical) StateManager for this BajaContext.
   * The lifetime of this StateManager is beyond this BajaContext (typically
   * the StateManager will exist for the duration of a Session).
   */
  public StateManager getStateManager(boolean create)
  {
    // With create false no session is made, and null is returned when none exists.
    HttpSession session = _request.getSession(create);

    if (session == null)
      return null;

    // Synchronize so that only one StateManager is created per session
    synchronized (session)
    {
      // The check and the set stay inside the lock, so concurrent requests in one session never
      // create two StateManagers.
      StateManager stateManager = StateUtils.getStateManager(session);
      if (create && stateManager == null)
      {
        stateManager = createStateManager();
        StateUtils.setStateManager(session, stateManager);
      }

      return stateManager;
    }
  }

  /**
   * Sets the PageEncoder for this BajaContext
   */
  public void setPageEncoder(PageEncoder encoder)
  {
    _encoder = encoder;
  }

  /**
   * Sets the PageDecoder for this BajaContext
   */
  public void setPageDecoder(PageDecoder decoder)
  {
    _decoder = decoder;
  }

  /**
   * Gets a property with the given key defined on this Object.
   */
  public Object getProperty(String namespace, Object key)
  {
    return _properties.get(namespace, key);
  }

  /**
   * Binds a property with the given key on this Object.
   */
  public void setProperty(String namespace, Object key, Object value)
  {
    _properties.put(namespace, key, value);
  }

  /**
   * Gets a service of the given type.
   */
  public Object getService(Class serviceClass, Object qualifier)
  {
    // If the requested class is ServletContext,
    // get the ServletContext from the Servlet
    if (serviceClass == ServletContext.class)
    {
      // Without a servlet there is no ServletContext, so null is returned.
      if (_servlet == null)
        return null;

      return _servlet.getServletConfig().getServletContext();
    }

    // If the requested class is ServletConfig,
    // get the ServletConfig from the Servlet
    if (serviceClass == ServletConfig.class)
    {
      if (_servlet == null)
        return null;

      return _servlet.getServletConfig();
    }

    // If the requested class is HttpSession,
    // get the session from the HttpServletRequest.
    if (serviceClass == HttpSession.class)
    {
      HttpServletRequest request = getServletRequest();
      if (request == null)
        return null;

      // Unlike getStateManager(false), asking for the HttpSession always creates one.
      return request.getSession(true);
    }

    // Anything else goes to the servlet, then to the broker.
    return __getServiceImpl(serviceClass, qualifier);
  }

  /**
   * Unbinds every property bound through setProperty; the context is not meant to be used
   * afterwards.
   */
  public void dispose()
  {
    // Dispose of all properties bound to this BajaContext
    _properties.unbindAll();
  }

  /**
   * Gets the current locale context for this request: this
   * method is called lazily, and the results cached.
   */
  protected LocaleContext deriveLocaleContext()
  {
    // Default to Locale selected by the user agent; this is the
    // typical use case.
    Locale locale = CaboHttpUtils.determineLocale(getServletRequest());
    // Falls back to the JVM default when the request yields no locale.
    if (locale == null)
      locale = Locale.getDefault();

    LocaleContext context = new MutableLocaleContext(locale);

    Object  lenient =
      _getApplicationConfigurationProperty(
        ApplicationConfiguration.LENIENT_DATE_FORMATS);
    // Leniency is only changed when configured: Boolean.TRUE makes it lenient, any other non-null
    // value makes it strict.
    if (lenient != null)
    {
       // The existing date format context is copied before it is changed.
       MutableDateFormatContext dateFormatContext =
         new MutableDateFormatContext(context.getDateFormatContext());

      dateFormatContext.setLenient(Boolean.TRUE.equals(lenient));

      ((MutableLocaleContext) context).setDateFormatContext(dateFormatContext);
    }

    // Look for a cookie which provides the user TimeZone; this allows
    // for different times zones, independent of the default locale.
    UIXCookie cookie = UIXCookie.getUIXCookie(_request, _response, false);
    // The cookie is only read, never created, because of the false argument; its time zone
    // overrides the locale default.
    if (cookie != null && cookie.getTimeZone() != null)
    {
      ((MutableLocaleContext) context).setTimeZone(cookie.getTimeZone());
    }

    return context;
  }
  

  // get an application configuration property
  private Object _getApplicationConfigurationProperty(Object key)
  {
    // Returns null when there is no servlet.
    Servlet servlet = _servlet;
    if (servlet == null)
      return null;

    ServletConfig config = servlet.getServletConfig();
    ServletContext context = config.getServletContext();

    ApplicationConfiguration configuration =
                              ApplicationConfiguration.getInstance(context);

    return configuration.getProperty(key);
  }

  /**
   * Order matters: the servlet itself, then the broker itself, then the broker's own lookup; null
   * when there is no broker.
   */
  Object __getServiceImpl(Class serviceClass, Object qualifier)
  {
    // if the servlet happens to be a serviceClass, use it.
    if (serviceClass.isInstance(_servlet))
      return _servlet;

    if (_broker != null)
    {
      // Check if broker can directly service the request.
      if (serviceClass.isInstance(_broker))
        return _broker;

      // BaseBajaContext itself doesn't handle any of the other possible
      // "isA" requests.  Delegate.
      return _broker.getService(this, serviceClass, qualifier);
    }

    return null;
  }

  /**
   * Sets a default PageEncoder based on the current HTTP request URL.
   */
  protected void defaultPageEncoders()
  {
    DefaultPageEncoder encoder; // serves as PageDecoder too

    // Servlet name is hidden by servlet mapping so use context PathInfo
    // to see if a servlet mapping is used.
    String pathInfo = _request.getPathInfo();
    if (pathInfo != null)
    {
      // If there is a servlet mapping (e.g. /myservlet/foo.do) then just use
      // servlet mapping as controller url
      encoder = new DefaultPageEncoder(this, null);
    }
    else
    {
      String servletPath = _request.getServletPath();
      // Check whether an extension mapping is used
      int dotPos;
      // Example: a servlet path of "/app/page.uix" gives dotPos 9 and the extension ".uix", dot
      // included.
      if ((servletPath == null) || ((dotPos = servletPath.lastIndexOf('.')) < 0))
      {
        // use path as is
        encoder = new DefaultPageEncoder(this, null);
      }
      else
      {
        // strip path until the ".", leaving just file extension
        encoder = new ExtensionPageEncoder(this, null,
                                                           servletPath.substring(dotPos));
      }
    }

    // One DefaultPageEncoder serves both roles, but only for the slots still unset.
    if (_encoder == null)
      setPageEncoder(encoder);
    if (_decoder == null)
      setPageDecoder(encoder);
  }

  /**
   * @return a basic StateManager object which is stored in the HttpSession.
   */
  protected StateManager createStateManager()
  {
    // Subclasses may override this to keep a different StateManager in the session.
    return new QueueStateManager();
  }

  /**
   * Creates the ErrorLog based on whether a ServletConfig was provided or not.
   */
  protected ErrorLog createErrorLog(Servlet servlet)
  {
    // A log stored on the request takes priority over one built from the servlet.
    if (_request != null)
    {
      ErrorLog log = (ErrorLog)_request.getAttribute(_ERROR_LOG_KEY);
      if (log != null)
        return log;
    }
    
    if (servlet != null)
    {
      ServletContext context = servlet.getServletConfig().getServletContext();
      return ServletErrorLog.createErrorLog(context);
    }

    return new BaseErrorLog();
  }

  private HttpServletRequest _request;
  private HttpServletResponse _response;
  private LocaleContext _localeContext;
  private ErrorLog _log;
  private Agent _agent;
  private PageBroker _broker;
  private Servlet _servlet;
  private PageEncoder _encoder;
  private PageDecoder _decoder;

  private final BindableNamespaceMap _properties =
    new BindableNamespaceMap(37);

  
  private static final String _ERROR_LOG_KEY =
    "oracle.cabo.servlet.ErrorLog";

}
