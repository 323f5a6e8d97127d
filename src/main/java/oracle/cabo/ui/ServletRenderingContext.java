/*
 * Builds a rendering context from the servlet objects of one request. The constructor fills in a
 * missing agent, locale, error log and URL encoder from the request, response and servlet context.
 * It also stores the request, response, servlet context, context URI and context path as
 * UIX-namespace properties, which the static getters read back through any RenderingContext,
 * including proxies. Output is set up lazily: prepareResponse fixes the encoding and the response
 * content type, getOutputMethod creates the output method once through the look and feel's
 * RendererManager, and finishResponse flushes it. Calling prepareResponse before anything is
 * written lets the encoding reach the output method.
 */
package oracle.cabo.ui;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import oracle.cabo.share.agent.Agent;
import oracle.cabo.share.agent.HttpAgents;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.error.ServletErrorLog;
import oracle.cabo.share.nls.LocaleContext;
import oracle.cabo.share.url.ServletURLEncoder;
import oracle.cabo.share.url.URLEncoder;
import oracle.cabo.ui.io.OutputMethod;

/**
 * A RootRenderingContext for rendering a servlet response or a JSP page: it
 * holds the request, the response and the servlet configuration, and writes
 * to the response or to the page.  The servlet objects are also kept as
 * properties, so that the static getters find them through any context.
 */
public class ServletRenderingContext extends RootRenderingContext
{
  /**
   * Returns the servlet request of the rendering, or null.
   */
  public static ServletRequest getServletRequest(RenderingContext context)
  {
    // Reads the property the constructor stored; a context that neither is nor wraps one of these,
    // or one built with a null request, yields null.
    return (ServletRequest)
      context.getProperty(_UIX_NAMESPACE, _SERVLET_REQUEST_PROPERTY);
  }

  /**
   * Returns the servlet response of the rendering, or null.
   */
  public static ServletResponse getServletResponse(RenderingContext context)
  {
    return (ServletResponse)
      context.getProperty(_UIX_NAMESPACE, _SERVLET_RESPONSE_PROPERTY);
  }

  /**
   * Returns the servlet context of the rendering, or null.
   */
  public static ServletContext getServletContext(RenderingContext context)
  {
    return (ServletContext)
      context.getProperty(_UIX_NAMESPACE, _SERVLET_CONTEXT_PROPERTY);
  }

  /**
   * Returns the HTTP session of the request, or null if it has none; no
   * session is created.
   */
  public static HttpSession getHttpSession(RenderingContext context)
  {
    ServletRequest request = getServletRequest(context);
    // A request that is not an HTTP request has no session, so it also gives null.
    if (request instanceof HttpServletRequest)
      return ((HttpServletRequest)request).getSession(false);

    return null;
  }

  /**
   * Returns the JSP page context of the rendering, or null outside a JSP.
   */
  public static PageContext getJspPageContext(RenderingContext context)
  {
    return (PageContext)
      context.getProperty(_UIX_NAMESPACE, _JSP_PAGE_CONTEXT_PROPERTY);
  }

  /**
   * Returns the hosts other than the request's own that pages may redirect
   * to: those listed, separated by commas or spaces, in the servlet context
   * parameter "oracle.cabo.ui.SafeRedirectList".
   */
  public static List getSafeRedirectList(RenderingContext context)
  {
    // A new list is returned on each call; it is empty when there is no servlet context or the
    // parameter is not set.
    List hosts = new ArrayList();
    ServletContext servletContext = getServletContext(context);
    if (servletContext != null)
    {
      String list = servletContext.getInitParameter(_SAFE_REDIRECT_LIST_PARAM);
      if (list != null)
      {
        // Any run of commas and whitespace counts as one separator, so "host1,, host2" gives two
        // entries and no empty ones.
        StringTokenizer tokens = new StringTokenizer(list, ", \t\r\n");
        while (tokens.hasMoreTokens())
          hosts.add(tokens.nextToken());
      }
    }

    return hosts;
  }

  /**
   * Creates a context rendering into a JSP page.
   */
  public ServletRenderingContext(PageContext pageContext)
  {
    // The page's JspWriter is wrapped, so output goes into the page body; every other argument is
    // null, so the rest is derived from the request.
    this(pageContext.getRequest(),
         pageContext.getResponse(),
         pageContext.getServletConfig(),
         new PrintWriter(pageContext.getOut()),
         null,
         null,
         null,
         null,
         null,
         null);

    // Set after the main constructor, which does not know the page context.
    setJspPageContext(pageContext);
  }

  /**
   * Creates a context rendering a servlet response.  Any of the arguments
   * after the servlet configuration may be null: a null writer writes to the
   * response, a null content type lets the RendererManager choose, and the
   * agent, locale context, error log and URL encoder then come from the
   * request, the response and the servlet context.
   */
  public ServletRenderingContext(
    ServletRequest  request,
    ServletResponse response,
    ServletConfig   servletConfig,
    PrintWriter     out,
    String          contentType,
    Agent           agent,
    LocaleContext   localeContext,
    Configuration   configuration,
    ErrorLog        errorLog,
    URLEncoder      urlEncoder)
  {
    _request = request;
    _response = response;
    _servletConfig = servletConfig;
    _out = out;
    _contentType = contentType;

    ServletContext servletContext = null;
    // The servlet context comes from the configuration first and from the request only when there
    // is no configuration.
    if (servletConfig != null)
      servletContext = servletConfig.getServletContext();
    else if (request != null)
      servletContext = request.getServletContext();

    if ((agent == null) && (request instanceof HttpServletRequest))
      agent = HttpAgents.getAgent((HttpServletRequest)request);
    _agent = agent;

    // The request's locale becomes the locale context; with neither a locale context nor a
    // request, getLocaleContext later falls back to the default locale.
    if ((localeContext == null) && (request != null))
      localeContext = new LocaleContext(request.getLocale());
    if (localeContext != null)
      setLocaleContext(localeContext);

    if ((errorLog == null) && (servletContext != null))
      errorLog = ServletErrorLog.createErrorLog(servletContext);
    // May stay null; getErrorLog then falls back to the base class log.
    _errorLog = errorLog;

    if ((urlEncoder == null) && (response instanceof HttpServletResponse))
      urlEncoder = new ServletURLEncoder((HttpServletResponse)response, null);
    _urlEncoder = urlEncoder;

    // Only a non-null configuration is set; otherwise the base class creates an empty one on first
    // use.
    if (configuration != null)
      setConfiguration(configuration);

    // setProperty ignores null values, so a null request, response or servlet context leaves its
    // property absent rather than stored as null.
    setProperty(_UIX_NAMESPACE, _SERVLET_REQUEST_PROPERTY, request);
    setProperty(_UIX_NAMESPACE, _SERVLET_RESPONSE_PROPERTY, response);
    setProperty(_UIX_NAMESPACE, _SERVLET_CONTEXT_PROPERTY, servletContext);

    if (request instanceof HttpServletRequest)
      setProperty(_UIX_NAMESPACE, CONTEXT_URI_PROPERTY,
                  ((HttpServletRequest)request).getContextPath());

    // getRealPath may return null, and then no path property is set.
    if (servletContext != null)
      setProperty(_UIX_NAMESPACE, CONTEXT_PATH_PROPERTY,
                  servletContext.getRealPath("/"));
  }

  /**
   * Returns the servlet request.
   */
  public ServletRequest getServletRequest()
  {
    return _request;
  }

  /**
   * Returns the servlet response.
   */
  public ServletResponse getServletResponse()
  {
    return _response;
  }

  /**
   * Returns the servlet configuration, or null.
   */
  public ServletConfig getServletConfig()
  {
    return _servletConfig;
  }

  /**
   * Returns the JSP page context, or null outside a JSP.
   */
  public PageContext getJspPageContext()
  {
    return getJspPageContext(this);
  }

  /**
   * Sets the JSP page context that the rendering takes place in.
   */
  public void setJspPageContext(PageContext pageContext)
  {
    setProperty(_UIX_NAMESPACE, _JSP_PAGE_CONTEXT_PROPERTY, pageContext);
  }

  /**
   * Returns the agent of the request.
   */
  public Agent getAgent()
  {
    return _agent;
  }

  /**
   * Returns the error log given, or else the one of the servlet context.
   */
  public ErrorLog getErrorLog()
  {
    return (_errorLog != null) ? _errorLog : super.getErrorLog();
  }

  /**
   * Returns the URL encoder given, or else one over the response.
   */
  public URLEncoder getURLEncoder()
  {
    return (_urlEncoder != null) ? _urlEncoder : super.getURLEncoder();
  }

  /**
   * Returns the OutputMethod writing to the page or the response, created on
   * first use by the RendererManager for the content type and encoding.
   * @exception IOException if the output cannot be opened
   */
  public OutputMethod getOutputMethod() throws IOException
  {
    if (_outputMethod == null)
    {
      PrintWriter out = _out;
      // The response's writer is fetched on the first write, after
      // prepareResponse has set the content type and its character set.
      if (out == null)
      {
        out = new PrintWriter(new ResponseWriter());
        _out = out;
      }

      // Without a look and feel there is no manager, so the shared default is used, which writes
      // plain text for "text/plain" and XML otherwise.
      RendererManager manager = getRendererManager();
      if (manager == null)
        manager = _sDefaultManager;

      // Created once: later changes to the encoding or the look and feel do not affect an output
      // method already made.
      _outputMethod = manager.createOutputMethod(out, _contentType, _encoding);
    }

    return _outputMethod;
  }

  /**
   * Sets the character encoding of the output and, if setContentType is
   * true, the content type and character set of the response.
   * @exception IOException if the output cannot be opened
   */
  public void prepareResponse(
    String  encoding,
    boolean setContentType
    ) throws IOException
  {
    // Once the output method exists, the encoding no longer reaches it and the outputEncoding
    // property keeps its value; the encoding still goes into the charset of the content type
    // below.
    if (_outputMethod == null)
    {
      _encoding = encoding;
      setProperty(_UIX_NAMESPACE, _OUTPUT_ENCODING_PROPERTY, encoding);
    }

    OutputMethod out = getOutputMethod();
    if (setContentType && (_response != null))
    {
      String contentType = out.getContentType();
      if (contentType != null)
      {
        // With an output content type "text/html" and encoding "UTF-8", the response gets
        // "text/html; charset=UTF-8"; a null content type leaves the response untouched.
        if (encoding != null)
          contentType = contentType + "; charset=" + encoding;

        _response.setContentType(contentType);
      }
    }
  }

  /**
   * Flushes what is written to the response.
   * @exception IOException if the output cannot be flushed
   */
  public void finishResponse() throws IOException
  {
    // The output method is flushed before the writer, so whatever it still holds is written into
    // the writer first.
    if (_outputMethod != null)
      _outputMethod.flush();

    if (_out != null)
      _out.flush();
  }

  /**
   * Returns the configuration registered under the name with the servlet
   * context.
   */
  protected Configuration findConfiguration(String name)
  {
    // Passes the servlet context stored as a property, which is null when none was found at
    // construction.
    return Configuration.getConfiguration(getServletContext(this), name);
  }

  /**
   * A writer that hands on to the response's writer, fetched on first use.
   */
  private class ResponseWriter extends Writer
  {
    /**
     * Writes the characters to the response's writer.
     */
    public void write(char[] chars, int start, int length) throws IOException
    {
      _getWriter().write(chars, start, length);
    }

    /**
     * Flushes the response's writer, if it was fetched.
     */
    public void flush() throws IOException
    {
      if (_writer != null)
        _writer.flush();
    }

    /**
     * Flushes, leaving the response's writer open.
     */
    public void close() throws IOException
    {
      // Closing only flushes, so closing the PrintWriter over this writer does not close the
      // response's writer.
      flush();
    }

    private Writer _getWriter() throws IOException
    {
      // Fetched once and kept; a flush before any write does nothing because no writer has been
      // fetched.
      if (_writer == null)
        _writer = _response.getWriter();

      return _writer;
    }

    private Writer _writer;
  }

  private final ServletRequest  _request;
  private final ServletResponse _response;
  private final ServletConfig   _servletConfig;
  private final String          _contentType;
  private final Agent           _agent;
  private final ErrorLog        _errorLog;
  private final URLEncoder      _urlEncoder;
  /**
   * Either the writer given or the PrintWriter over ResponseWriter created by getOutputMethod;
   * finishResponse flushes it.
   */
  private PrintWriter           _out;
  /**
   * Set only by prepareResponse before the output method exists; while it is null, the XML output
   * method is built with its one-argument form.
   */
  private String                _encoding;
  private OutputMethod          _outputMethod;

  /**
   * Shared by all contexts and never given factories; only its createOutputMethod is used.
   */
  private static final RendererManager _sDefaultManager = new RendererManager();

  /**
   * Namespace of every property this class stores, the same UIX namespace that
   * CONTEXT_PATH_PROPERTY and CONTEXT_URI_PROPERTY are documented for.
   */
  private static final String _UIX_NAMESPACE = "http://xmlns.oracle.com/uix/ui";
  private static final String _SERVLET_REQUEST_PROPERTY = "ServletRequest";
  private static final String _SERVLET_RESPONSE_PROPERTY = "ServletResponse";
  private static final String _SERVLET_CONTEXT_PROPERTY = "ServletContext";
  private static final String _JSP_PAGE_CONTEXT_PROPERTY = "JspPageContext";
  private static final String _OUTPUT_ENCODING_PROPERTY = "outputEncoding";
  private static final String _SAFE_REDIRECT_LIST_PARAM =
    "oracle.cabo.ui.SafeRedirectList";
}
