package oracle.cabo.servlet;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.bali.share.util.ClassLoaderUtils;
import oracle.cabo.servlet.util.ConfigUtils;
import oracle.cabo.share.util.ContextUtils;
import oracle.cabo.share.util.DebugUtils;

/**
 * A Servlet which renders pages through a PageBroker.
 * <p>The following parameters affect how this servlet
 * is initialized:
 * <ul>
 * <li><code>oracle.cabo.servlet.pageBroker</code>: specifies the PageBroker
 * implementation to instantiate; defaults to
 * oracle.cabo.servlet.xml.UIXPageBroker</li>
 * </ul></p>
 */
public class UIXServlet extends HttpServlet
{
  /**
   * Returns the PageBroker associated with this servlet.
   * The PageBroker handles all actual work for requests.
   */
  public PageBroker getPageBroker()
  {
    return _broker;
  }

  public UIXServlet()
  {
  }

  public void init(ServletConfig config)
    throws ServletException
  {
    // super.init must run first so that log() and getServletConfig() work, including in the catch
    // below.
    super.init(config);

    try
    {
      // The init parameter name is matched ignoring case.
      String className =
        ConfigUtils.getInitParameterIgnoreCase(
          config, ServletConstants.PAGE_BROKER_KEY);
      if (className == null)
      {
        className = "oracle.cabo.servlet.xml.UIXPageBroker";
      }

      // The class needs a public no-argument constructor. Its init() runs before the broker is
      // published on the servlet context.
      _broker = (PageBroker)
        ClassLoaderUtils.loadClass(className).newInstance();
      _broker.init(this, config);

      // Stash the broker as an attribute on the servlet context:
      try
      {
        // Stored under the PageBroker interface name so other components of the application can
        // reach the broker. If the context rejects the attribute, the servlet still starts.
        ContextUtils.setAttribute(
          config.getServletContext(), "oracle.cabo.servlet.PageBroker", _broker);
      }
      catch (UnsupportedOperationException uoe)
      {
        // Setting the attribute is not supported; ignore.
      }

    }
    catch (Exception e)
    {
      log("Could not initialize servlet!");
      log(DebugUtils.getStackTraceAsString(e));
      // Any failure, including a bad class name or a failing broker init, makes init throw, so the
      // servlet is not put into service.
      throw DebugUtils.createServletException(
        "Could not initialize servlet!", e);
    }
  }

  public void destroy()
  {
    PageBroker broker = _broker;

    // Cleared before broker.destroy(), so getPageBroker() returns null from then on.
    _broker = null;
    if (broker != null)
      broker.destroy();
  }

  // from HttpServlet
  public void doPost(
    HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException
  {
    // POST and GET share one request path.
    doGet(request, response);
  }

  protected void doGet(
    HttpServletRequest request,
    HttpServletResponse response)
    throws IOException, ServletException
  {
    BajaContext context =
      createBajaContext(request, response);
    PageBrokerHandler handler =
       createPageBrokerHandler(context);

    handler.handleRequest(context);
  }

  /**
   * See if the content produced by this servlet has changed.
   */
  protected long getLastModified(HttpServletRequest request)
  {
    return super.getLastModified(request);
  }

  /**
   * Create a BajaContext for the request.
   * Subclasses can override this method for their own context type.
   * @see #doGet
   */
  protected BajaContext createBajaContext(
    HttpServletRequest request,
    HttpServletResponse response)
  {
    return new BaseBajaContext(this, getPageBroker(), request, response);
  }

  /**
   * Create a PageBrokerHandler to handle the individual page request.
   * Subclasses can override this method for more specialized
   * PageBrokerHandler implementations.
   * @see #doGet
   */
  protected PageBrokerHandler createPageBrokerHandler(BajaContext context)
  {
    // Every request uses the shared handler; override this to supply a specialized handler.
    return PageBrokerHandler.sharedInstance();
  }

  private PageBroker _broker;

}
