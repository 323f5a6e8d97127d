package oracle.cabo.servlet;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import oracle.cabo.servlet.url.JspPageEncoder;

/**
 * A BajaContext that is able to bridge between JSP and UIX.  It wraps
 * an HttpRequest / HttpResponse and derives a ServletContext / ServletConfig
 * given a PageContext from a JSP page.  It also sets a simple PageEncoder,
 * PageDecoder and StateManager for usage in the UIX system.
 * @see BaseBajaContext
 */
public class JspBajaContext extends BaseBajaContext
{
  public JspBajaContext(
    PageContext context, 
    PageBroker broker)
  {
    // _getServlet is static because it runs before this object exists; _context is still null
    // during the super constructor.
    super(_getServlet(context),
          broker, 
          (HttpServletRequest)context.getRequest(), 
          (HttpServletResponse)context.getResponse());
    _context = context;
  }
  
  public JspBajaContext(
    PageContext context,
    String controllerURL)
  {
    // With no broker, __getServiceImpl can only answer with the servlet and returns null
    // otherwise.
    this(context, (PageBroker)null);
    
    // Assigned after construction but read only later, when defaultPageEncoders runs.
    _controllerURL = controllerURL;
  }
  
  /**
   * Gets a service of the given type.  This BajaContext supports
   * service requests for the ServletConfig, ServletContext, HttpSession
   * and PageContext.
   */
  public Object getService(Class serviceClass, Object qualifier)
  {
    // These answers come from the PageContext, so they work even when the JSP page is not a
    // Servlet.
    if (serviceClass == ServletContext.class)                            
      return _context.getServletContext();
    if (serviceClass == ServletConfig.class)                            
      return _context.getServletConfig();
    if (serviceClass == HttpSession.class)                            
      return _context.getSession();
    // Also answers requests for any supertype of the PageContext.
    if (serviceClass.isInstance(_context))
      return _context;
      
    return __getServiceImpl(serviceClass, qualifier);
  }

  /**
   * Sets a default PageEncoder & PageDecoder that can be used to
   * translate Page instances or PageRequests into URL Strings
   * to send through an HttpServletResponse.
   */
  protected void defaultPageEncoders()
  {
    // Unlike the base class, this replaces both the encoder and the decoder, even one that was set
    // explicitly.
    JspPageEncoder encoder= new JspPageEncoder(this,_controllerURL);
    setPageEncoder(encoder);
    setPageDecoder(encoder);
  }
   
  /**
   * Gets the Servlet from a PageContext, or null if the page is not a Servlet.
   */
  private static Servlet _getServlet(PageContext pageContext)
  {
    Object pageObject = pageContext.getPage();
    // A page that is not a Servlet gives a null servlet, and the base class then uses a
    // BaseErrorLog.
    return (pageObject instanceof Servlet) ? (Servlet)pageObject : null;
  }

  ////////////////////////////////////////////////////////////////////////////
  /////////////////////// Instance Members /////////////////////////
  ////////////////////////////////////////////////////////////////////////////
  private PageContext _context;
  private String _controllerURL;
}
