package oracle.cabo.servlet;

import java.io.IOException;
import java.util.Enumeration;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.util.DebugUtils;
import oracle.cabo.share.util.MultipartFormHandler;

/**
 * Class which handles a full page-oriented request, sending any appropriate
 * warnings and exceptions to ErrorLog.
 * One instance of this class can be shared between multiple requests, but
 * the class is public for subclassing only.
 */
public class PageBrokerHandler
{
  /**
   * One handler serves every request, so it keeps no per-request state in fields.
   */
  public static PageBrokerHandler sharedInstance()
  {
    return _sInstance;
  }

  /**
   * Handles the specified request.
   * This method takes care of calling PageBroker.requestStarted()
   * and PageBroker.requestEnded(). It also handles calling
   * renderPage() and renderError().
   */
  public Page handleRequest(
    BajaContext context)
    throws IOException,
           ServletException
  {
    ErrorLog errorLog = context.getErrorLog();

    HttpServletRequest request = context.getServletRequest();

    // Figure out whether to log or time the request:
    ApplicationConfiguration config = ApplicationConfiguration.getInstance(
      (ServletContext)context.getService(ServletContext.class, null));

    // Without an ApplicationConfiguration, debug is false and nothing is logged or timed.
    boolean debug = (config == null) ? false : config.isDebug();
    long startTime = 0L;
    // Timing needs the property to be explicitly TRUE, whereas parameter logging below runs unless
    // its property is explicitly FALSE.
    if (debug &&
        Boolean.TRUE.equals(
          config.getProperty(ApplicationConfiguration.DEBUG_LOG_REQUEST_TIMING)))
    {
      startTime = System.currentTimeMillis();
    }

    // Get the PageBroker from the context:
    PageBroker pageBroker =
      (PageBroker)context.getService(PageBroker.class, null);

    if (pageBroker == null)
      throw new ServletException("No page broker found!");

    Page renderedPage = null;
    PageEvent decodedEvent = null;
    Page requestedPage = null;

    try
    {
      // Notify the broker that the request started:
      pageBroker.requestStarted(context);

      // Decode the page and event information:
      requestedPage   = context.getPageDecoder().decodeRequestedPage();
      // If multipart decoding throws IOException, it is rendered as an error and null is returned.
      // The finally block still ends the request, but no timing is logged.
      if (MultipartFormHandler.isMultipartRequest(request))
      {
        try
        {
          decodedEvent = pageBroker.decodeMultipartRequest(context, requestedPage);
        }
        catch (IOException ioe)
        {
          pageBroker.renderError(context, ioe);
          return null;
        }
      }

      if (decodedEvent == null) // The PageBroker might not support!
        decodedEvent = context.getPageDecoder().decodeRequestedPageEvent();

      if (debug && !Boolean.FALSE.equals(
        config.getProperty(ApplicationConfiguration.DEBUG_LOG_REQUEST_PARAMETERS)))
      {
        _logRequest(errorLog, request, requestedPage, decodedEvent);
      }

      // The following try/catch block catches exceptions from processing the
      //  page.
      boolean doRender = false;
      // doRender splits the two phases: failures inside pageBroker.handleRequest go to
      // renderError, while failures once rendering has begun are logged and rethrown.
      try
      {
        // Handle the request with the broker, then render if possible:
        renderedPage = pageBroker.handleRequest(context,
          requestedPage, decodedEvent);

        // A null "renderedPage" can't be rendered, so render the empty
        //  page instead.
        if (renderedPage == null)
          renderedPage = new Page("");

        doRender = true;

        if (debug && !Boolean.FALSE.equals(
          config.getProperty(ApplicationConfiguration.DEBUG_LOG_REQUEST_PARAMETERS)))
        {
          _logRender(errorLog, renderedPage);
        }

        pageBroker.renderPage(context, renderedPage);
      }
      catch (ThreadDeath td)
      {
        throw td; // Never swallow this
      }
      catch (IOException ioe)
      {
        // IOException and ServletException skip both logging and renderError, even when thrown by
        // pageBroker.handleRequest.
        throw ioe; // Pass these out to the caller
      }
      catch (ServletException se)
      {
        throw se; // Ditto
      }
      catch (Throwable t)
      {
        // Unwrap the Throwable:
        t = DebugUtils.unwrap(t);

        // Errors while rendering are logged and rethrown:
        if (doRender)
        {
          errorLog.logError(t);

          // RuntimeExceptions are rethrown as they are; Errors and checked exceptions are wrapped
          // in a ServletException.
          if (t instanceof RuntimeException)
            throw (RuntimeException)t;
          throw DebugUtils.createServletException(null, t);
        }

        // Errors while handling the request are rendered by the broker:
        pageBroker.renderError(context, t);
      }
    }
    finally
    {
      // Make sure the broker knows the request ended:
      pageBroker.requestEnded(context);
      // Clean up the request
      context.dispose();
    }

    // Perfomance logging:
    if (debug && Boolean.TRUE.equals(
      config.getProperty(ApplicationConfiguration.DEBUG_LOG_REQUEST_TIMING)))
    {
      _logPerformance(errorLog, startTime);
    }

    // Null if multipart decoding failed or handling threw; otherwise the rendered page, which is
    // the empty page when the broker returned null.
    return renderedPage;
  }


    // ------------------------------------------------------------------

    private static final boolean _LOG_HEADERS = false; // true for debugging

  private static final PageBrokerHandler _sInstance =
    new PageBrokerHandler();

  private void _logHeaders(ErrorLog errorLog, HttpServletRequest request)
  {
      errorLog.logMessage("Headers:");
      Enumeration headerNames = request.getHeaderNames();
      while (headerNames.hasMoreElements())
      {
          String headerName = (String) headerNames.nextElement();
          errorLog.logMessage("Header "+headerName+"="+request.getHeader(headerName));
      }
  }

  private void _logRequest(ErrorLog errorLog, HttpServletRequest request,
                           Page requestedPage, PageEvent eventToExecute)
  {
      if (_LOG_HEADERS) _logHeaders(errorLog, request);
      errorLog.logMessage("Requested page = "+requestedPage);
      if (requestedPage != null && requestedPage.getState() != null)
          errorLog.logMessage("Page state: "+requestedPage.getState());

      if (eventToExecute == null)
      {
          _printParameters(errorLog, request, eventToExecute, false);
      } else {
          errorLog.logMessage("Event = "+__unicodeEscape(eventToExecute.getName()));
          _printParameters(errorLog, request, eventToExecute, true);
      }
    }
    private void _printParameters(ErrorLog errorLog, HttpServletRequest request, PageEvent eventToExecute, boolean isPageEvent){
        Enumeration parameterNames = null;
        String paramlist = null;
        if (isPageEvent){
            parameterNames = eventToExecute.getParameterNames();
            // "_secrets" holds the space-separated names of parameters to hide. It is read from
            // the event when there is one, otherwise from the raw request.
            paramlist = eventToExecute.getParameter("_secrets");
        }
        else {
            parameterNames = request.getParameterNames();
            paramlist = request.getParameter("_secrets");
        }
        while (parameterNames.hasMoreElements())
        {
            String id = (String)parameterNames.nextElement();
            if (_logParameterNamed(paramlist, id))
            {
                String[] values = (isPageEvent)?eventToExecute.getParameterValues(id):request.getParameterValues(id);
                for (int i = 0; i < values.length; i++)
                  errorLog.logMessage("Parameter "+id+"="+__unicodeEscape(values[i]));
            }
        }
    }
    /**
     * With "_secrets" set to " pwd pin ", "pin" is hidden and "pi" is logged. Names match only
     * between spaces, so the first and last names need a space on the outer side too. "_secrets"
     * itself is hidden whenever a list is present.
     */
    private static boolean _logParameterNamed(String paramlist, String id)
    {
        // Definitely don't log null names:
        if (id == null)
            return false;

        // It's safe to log it if nothing is configured:
        if (paramlist == null)
            return true;

        // The "_secrets" value lists the parameter names not to log.
        // The extra " " are used to make sure that " stickyFoo " doesn't match with
        //  "sticky":
        if (paramlist.indexOf(" "+id+" ") >= 0)
            return false;

        // Also, always disguise the _secrets value:
        if ("_secrets".equals(id))
            return false;

        return true;
    }
    
  /**
   * Returns the string with non-printing characters escaped -- if
   * the String is null, null is returned.
   */
  static String __unicodeEscape
                                (String unescaped)
  {
    if (unescaped == null)
      return null;

    // If every char is within 32..127 the same String is returned without copying; 127 itself is
    // not escaped.
    for (int i = 0; i < unescaped.length(); i++)
    {
      if (unescaped.charAt(i) > 127 || unescaped.charAt(i) < 32)
      {
        StringBuffer escaped = new StringBuffer(unescaped.length()*6);
        escaped.append(unescaped.substring(0, i));
        for (int n = i; n < unescaped.length(); n++)
        {
          char unic = unescaped.charAt(n);
          if (unescaped.charAt(n) > 127 || unescaped.charAt(n) < 32)
          {
            escaped.append("\\u");
            escaped.append(Integer.toString(unescaped.charAt(n), 16));
          }
          else
            escaped.append(unic);
        }
        return new String(escaped);
      }
    }
    return unescaped;
  }

  private void _logRender(ErrorLog errorLog, Page page)
  {
      errorLog.logMessage("Rendering page = "+page);
  }

  private void _logPerformance(ErrorLog   errorLog,
                               long       startTime)
  {
    // Milliseconds become seconds, e.g. 1500 ms logs "Time (s): 1.5". startTime is set only under
    // the same timing condition that guards this call.
    long elapsed = (System.currentTimeMillis()-startTime);

    errorLog.logMessage("finished doGet");
    errorLog.logMessage("Time (s): "+(((double)elapsed)/1000.0));
  }
}
