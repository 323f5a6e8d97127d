/*
 * Implements the controller side of a page request. handleRequest records the first page and the
 * event, finds the page's description and runs its event handler through the PageFlowEngine.
 * renderPage then draws the resulting page with the description's renderer, answering 404 when
 * there is none. Listeners from the application configuration hear before and after both steps,
 * and the after call runs even when the step throws. init must run first, since it creates the
 * engine, upload manager and file store the other methods use; destroy drops them again.
 */
package oracle.cabo.servlet;

import java.io.IOException;
import java.util.Hashtable;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.servlet.event.EventHandler;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.event.PageEventException;
import oracle.cabo.servlet.event.PageFlowEngine;
import oracle.cabo.servlet.event.TrivialPageFlowEngine;
import oracle.cabo.servlet.event.UIXRequestEvent;
import oracle.cabo.servlet.event.UIXRequestListener;
import oracle.cabo.servlet.io.FileUploadManager;
import oracle.cabo.servlet.util.BajaHttpUtils;
import oracle.cabo.servlet.util.ConfigUtils;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.util.DebugUtils;
import oracle.cabo.share.util.MultipartFormItem;

/**
 * The base of page brokers: a request's page is looked up among the page
 * descriptions, its event is handed to the description's event handler
 * through a PageFlowEngine, and the page that results is rendered by its
 * description's PageRenderer.
 * <p>
 * Page descriptions can be registered by name with
 * <code>registerPageDescription</code>; subclasses find others by
 * overriding <code>getPageDescription</code>.  The servlet's
 * initialization parameters (or the web application's context
 * parameters) configure the broker:
 * <ul>
 * <li><code>oracle.cabo.servlet.pageFlowEngine</code>: the PageFlowEngine
 * class; oracle.cabo.servlet.event.TrivialPageFlowEngine by default</li>
 * <li><code>oracle.cabo.servlet.io.FileUploadManager</code>: the
 * FileUploadManager class that decodes multipart requests; by default the
 * broker's own shouldHandleUploadFile() and doUploadFile() decide, which
 * keep uploaded files as oracle.cabo.servlet.io.DefaultFileUploadManager
 * does</li>
 * <li><code>oracle.cabo.servlet.embedded</code>: "true" if pages are
 * rendered into a response that another component prepares and
 * finishes</li>
 * </ul>
 * The UIXRequestListeners of the application configuration
 * ("uix-request-listeners") are told when events are handled and pages
 * rendered.
 */
public abstract class AbstractPageBroker implements PageBroker
{
  /**
   * Returns the event of the request being handled by a broker, or null.
   */
  public static PageEvent getPageEvent(BajaContext context)
  {
    // Reads what handleRequest stored; null if it has not run for this context.
    return (PageEvent)context.getProperty(_CONTROLLER_NAMESPACE,
                                          _PAGE_EVENT_KEY);
  }

  /**
   * Creates a page broker.
   */
  public AbstractPageBroker()
  {
  }

  /**
   * Keeps the servlet, and creates the page flow engine and the file upload
   * manager.
   */
  public void init(
    Servlet       servlet,
    ServletConfig config) throws ServletException
  {
    _servlet = servlet;
    // Defaults to false when the parameter is absent.
    _embedded = ConfigUtils.getBooleanInitParameter(config, _EMBEDDED_KEY, false);

    // A named class that cannot be loaded or created aborts init with a ServletException; with no
    // parameter, the trivial engine is used.
    _engine = (PageFlowEngine)_createInstance(config, _PAGE_FLOW_ENGINE_KEY);
    if (_engine == null)
      _engine = new TrivialPageFlowEngine();
    // The engine gets the same servlet and config whether it came from a parameter or by default.
    _engine.init(servlet, config);

    _uploadManager =
      (FileUploadManager)_createInstance(config, _FILE_UPLOAD_MANAGER_KEY);
    if (_uploadManager == null)
      _uploadManager = new DefaultFileUploadManager();
    _uploadManager.init(config);

    // A separate store, initialised from the same config, so doUploadFile keeps files under
    // DefaultFileUploadManager limits even when another upload manager is configured.
    _fileStore = new FileStore();
    _fileStore.init(config);
  }

  /**
   * Releases the page flow engine and the file upload manager.
   */
  public void destroy()
  {
    // The null checks allow destroy before init or a second time; afterwards
    // decodeMultipartRequest and getServlet return null.
    if (_engine != null)
      _engine.destroy();
    if (_uploadManager != null)
      _uploadManager.destroy();

    _engine = null;
    _uploadManager = null;
    _fileStore = null;
    _servlet = null;
  }

  /**
   * Returns the servlet the broker serves, or null before init().
   */
  public Servlet getServlet()
  {
    return _servlet;
  }

  /**
   * Returns true if pages are rendered into a response that another
   * component prepares and finishes.
   */
  public boolean isEmbedded()
  {
    return _embedded;
  }

  /**
   * Registers the renderer and event handler of the page of the given name.
   */
  public void registerPageDescription(
    String       pageName,
    PageRenderer renderer,
    EventHandler handler)
  {
    // A second registration under the same name replaces the first; a null page name throws
    // NullPointerException.
    _descriptions.put(pageName, new Description(renderer, handler));
  }

  /**
   * Does nothing when a request starts.
   */
  public void requestStarted(BajaContext context) throws ServletException
  {
  }

  /**
   * Does nothing when a request ends.
   */
  public void requestEnded(BajaContext context) throws ServletException
  {
  }

  /**
   * Hands the event to the event handler of the page's description through
   * the page flow engine, which returns the page to render.  A page without
   * a description is returned as it is, and rendered as not found.
   */
  public Page handleRequest(
    BajaContext context,
    Page        page,
    PageEvent   event) throws PageEventException
  {
    // The first page of the request, even when a forward handles another
    HttpServletRequest request = context.getServletRequest();
    // Set only once per request, so after forwards the attribute still names the page the request
    // began with; a null page never sets it.
    if ((page != null) && (request.getAttribute(_INITIAL_PAGE_KEY) == null))
      request.setAttribute(_INITIAL_PAGE_KEY, page);

    // Stored before the description check, so getPageEvent and renderPage see the event even for a
    // page without a description.
    context.setProperty(_CONTROLLER_NAMESPACE, _PAGE_EVENT_KEY, event);

    PageDescription description =
      (page == null) ? null : getPageDescription(context, page);
    // Returned unchanged so that renderPage, finding no description either, answers 404.
    if (description == null)
      return page;

    UIXRequestListener[] listeners = _getListeners(context);
    // The listener event is built only when there are listeners to tell.
    UIXRequestEvent requestEvent = (listeners == null)
      ? null : new UIXRequestEvent(page, context, event);
    for (int i = 0; (listeners != null) && (i < listeners.length); i++)
      listeners[i].eventStarted(requestEvent);

    try
    {
      // The engine decides which page comes next, given the handler from the page's description.
      return _engine.handleRequest(context,
                                   page,
                                   event,
                                   description.getEventHandler(context));
    }
    finally
    {
      // Runs even when the engine throws, so each eventStarted is matched by an eventEnded.
      for (int i = 0; (listeners != null) && (i < listeners.length); i++)
        listeners[i].eventEnded(requestEvent);
    }
  }

  /**
   * Decodes a multipart request with the file upload manager.
   */
  public PageEvent decodeMultipartRequest(
    BajaContext context,
    Page        requestedPage) throws IOException, ServletException
  {
    // Null before init and after destroy.
    if (_uploadManager == null)
      return null;

    return _uploadManager.decodeMultipartRequest(context, requestedPage);
  }

  /**
   * Renders a page with the renderer of its description; completes the
   * response of a page from RedirectUtils, and answers "404 Not Found" for
   * a page without a description.
   */
  public void renderPage(
    BajaContext context,
    Page        pageToRender) throws IOException, ServletException
  {
    // A true result means the redirect utilities have already answered the request.
    if (RedirectUtils.renderRedirect(context, pageToRender))
      return;

    PageDescription description = getPageDescription(context, pageToRender);
    if (description == null)
    {
      context.getErrorLog().logMessage("No such page: " + pageToRender);
      BajaHttpUtils.sendNotFoundError(context);
      return;
    }

    // The page encoder sends forms without a destination to this page
    context.setProperty(_CONTROLLER_NAMESPACE, _RENDERED_PAGE_KEY, pageToRender);

    UIXRequestListener[] listeners = _getListeners(context);
    UIXRequestEvent requestEvent = (listeners == null)
      ? null : new UIXRequestEvent(pageToRender, context, getPageEvent(context));
    for (int i = 0; (listeners != null) && (i < listeners.length); i++)
      listeners[i].renderStarted(requestEvent);

    try
    {
      description.getPageRenderer(context).renderPage(context, pageToRender);
    }
    finally
    {
      // Runs even when rendering throws.
      for (int i = 0; (listeners != null) && (i < listeners.length); i++)
        listeners[i].renderEnded(requestEvent);
    }
  }

  /**
   * Logs the throwable and answers the request with a
   * "500 Internal Server Error", unless the response is committed.
   */
  public void renderError(
    BajaContext context,
    Throwable   throwable) throws IOException, ServletException
  {
    context.getErrorLog().logError(throwable);

    HttpServletResponse response = context.getServletResponse();
    // A committed response can no longer take an error status, and sendError on it would throw
    // IllegalStateException.
    if (!response.isCommitted())
      response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                         throwable.toString());
  }

  /**
   * Returns the services of the broker: the PageDescription of the Page
   * given as the qualifier, and the PageFlowEngine and FileUploadManager.
   */
  public Object getService(
    BajaContext context,
    Class       serviceClass,
    Object      qualifier)
  {
    // Class identity, not assignability, picks the service; a qualifier that is not a Page gives
    // null.
    if (serviceClass == PageDescription.class)
      return (qualifier instanceof Page)
               ? getPageDescription(context, (Page)qualifier) : null;

    if (serviceClass == PageFlowEngine.class)
      return _engine;

    if (serviceClass == FileUploadManager.class)
      return _uploadManager;

    return null;
  }

  /**
   * Returns true if the files of a multipart request for the page are to
   * be uploaded with doUploadFile(); true in this implementation.
   */
  public boolean shouldHandleUploadFile(
    BajaContext context,
    Page        page)
  {
    return true;
  }

  /**
   * Uploads a file of a multipart request and returns the value of its
   * parameter: this implementation keeps the file, within the memory and
   * disk space that the initialization parameters of
   * oracle.cabo.servlet.io.DefaultFileUploadManager allow, in the
   * request's UploadedFileMap, and returns its file name.
   * @see oracle.cabo.servlet.io.UploadedFileMap
   */
  public String doUploadFile(
    BajaContext       context,
    Page              page,
    MultipartFormItem item) throws IOException
  {
    // Needs init to have run, since the store is created there.
    return _fileStore.__upload(context, page, item);
  }

  /**
   * Returns the description of a page: one registered under its name, or null.
   */
  protected PageDescription getPageDescription(
    BajaContext context,
    Page        page)
  {
    // Looked up by name only; subclasses override this to find descriptions elsewhere and may call
    // it for the registered ones.
    return (PageDescription)_descriptions.get(page.getName());
  }

  // Returns the application's UIXRequestListeners, or null if none
  private UIXRequestListener[] _getListeners(BajaContext context)
  {
    // The servlet context comes from the BajaContext's services; with no application configuration
    // there are no listeners.
    ServletContext servletContext = (ServletContext)
      context.getService(ServletContext.class, null);
    ApplicationConfiguration config =
      ApplicationConfiguration.getInstance(servletContext);
    if (config == null)
      return null;

    UIXRequestListener[] listeners = (UIXRequestListener[])
      config.getProperty(_REQUEST_LISTENERS_KEY);
    // An empty array is turned into null so callers only test for null.
    if ((listeners == null) || (listeners.length == 0))
      return null;

    return listeners;
  }

  // Creates an instance of the class a parameter names, or null if none
  private static Object _createInstance(ServletConfig config, String key)
    throws ServletException
  {
    // The parameter name is matched ignoring case, and the class name is trimmed before loading.
    String className = ConfigUtils.getInitParameterIgnoreCase(config, key);
    if (className == null)
      return null;

    try
    {
      // Needs a public no-argument constructor; any failure to load or instantiate is wrapped with
      // the key and class name.
      return ClassLoaderUtils.loadClass(className.trim()).newInstance();
    }
    catch (Exception e)
    {
      throw DebugUtils.createServletException(
        "Could not create the " + key + " " + className, e);
    }
  }

  // A registered page description
  private static final class Description implements PageDescription
  {
    public Description(PageRenderer renderer, EventHandler handler)
    {
      _renderer = renderer;
      _handler = handler;
    }

    public PageRenderer getPageRenderer(BajaContext context)
    {
      return _renderer;
    }

    public EventHandler getEventHandler(BajaContext context)
    {
      return _handler;
    }

    /**
     * Offers no properties of its own; every lookup answers the default.
     */
    public Object getProperty(String propertyName, Object defaultValue)
    {
      return defaultValue;
    }

    private final PageRenderer _renderer;
    private final EventHandler _handler;
  }

  // Keeps uploaded files as the default FileUploadManager of oracle.cabo.servlet.io does
  private static final class FileStore
    extends oracle.cabo.servlet.io.DefaultFileUploadManager
  {
    String __upload(
      BajaContext       context,
      Page              page,
      MultipartFormItem item) throws IOException
    {
      return doUploadFile(context, page, item);
    }
  }

  private Servlet           _servlet;
  private boolean           _embedded;
  private PageFlowEngine    _engine;
  private FileUploadManager _uploadManager;
  private FileStore         _fileStore;
  /**
   * Keyed by page name; filled by registerPageDescription and read by getPageDescription.
   */
  private final Hashtable   _descriptions = new Hashtable(13);

  private static final String _CONTROLLER_NAMESPACE =
    "http://xmlns.oracle.com/uix/controller";
  /**
   * A private object key, so no other code can overwrite the stored event.
   */
  private static final Object _PAGE_EVENT_KEY = new Object();
  // The page encoder reads the page being rendered under this key
  private static final String _RENDERED_PAGE_KEY = "renderedPage";
  // BaseUIPageBroker reads the first page of the request under this name
  private static final String _INITIAL_PAGE_KEY =
    "oracle.cabo.servlet.page.initialPage";
  /**
   * Application configuration property holding a UIXRequestListener array.
   */
  private static final String _REQUEST_LISTENERS_KEY = "uix-request-listeners";

  private static final String _PAGE_FLOW_ENGINE_KEY =
    "oracle.cabo.servlet.pageFlowEngine";
  private static final String _FILE_UPLOAD_MANAGER_KEY =
    "oracle.cabo.servlet.io.FileUploadManager";
  private static final String _EMBEDDED_KEY = "oracle.cabo.servlet.embedded";
}
