package oracle.cabo.ui.jsps.tags;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

import oracle.cabo.share.config.ApplicationConfiguration;
import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.share.error.ServletErrorLog;
import oracle.cabo.share.io.ServletNameResolver;
import oracle.cabo.share.xml.DefaultXMLProvider;
import oracle.cabo.share.xml.ParseContext;
import oracle.cabo.share.xml.ParseContextImpl;
import oracle.cabo.share.xml.ParserManager;
import oracle.cabo.share.xml.TreeBuilder;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIExtension;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.xml.UINodeUtils;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Tag that parses UIX XML from inside the tag.
 */
public class XMLTag extends BodyTagSupport
{
  public void setScope(String scope)
  {
    _scope = scope;
  }

  public void setVar(String var)
  {
    _var = var;
  }

  public int doStartTag() throws JspException
  {
    // See if the var is already in the page
    if (_var != null)
    {
      // A UINode stored under var by an earlier parse in this scope lets the body be skipped
      // entirely.
      Object o = pageContext.getAttribute(_var, 
                                          TagUtils.getScope(_scope));
      if (o instanceof UINode)
      {
        // If we find it, handle the node (aka nest it in
        // our parent and render it and its children) and
        // we don't have to do any more work
        BaseUINodeTag.__handleFinishedNode(pageContext,
                                           this,
                                           (UINode)o);
        return SKIP_BODY;
      }
    }

    // Falls through to normal body evaluation, so the XML is parsed in doAfterBody.
    return super.doStartTag();
  }

  /**
   * Creates ParserManager.  Will configure with any UIExtensions
   * specified for the application.
   */
  private ParserManager _createParserManager()
  {
    // Create the default mananger and set it up to parse UIX
    ParserManager manager = UINodeUtils.createDefaultManager();

    ApplicationConfiguration config = ApplicationConfiguration.getInstance(
      pageContext.getServletContext());
    // With no application configuration, only the default UIX parsing is registered.
    if ( config != null )
    {
      // Check to see if there are any UIExtensions registered
      UIExtension[] extensions = (UIExtension[])
        config.getProperty(ApplicationConfiguration.UI_EXTENSIONS);
      if ( extensions != null )
      {
        for ( int i=0; i<extensions.length; ++i )
        {
          // Extensions register in array order on the same manager.
          extensions[i].registerSelf(manager);
        }
      }
    }
    return manager;
  }
  
  private static ParseContext _getParseContext(
    PageContext pageContext,
    boolean create)
  {
    // See if we already have a parse context
    ParseContext result = (ParseContext)pageContext.getAttribute(
      _PARSE_CONTEXT_KEY, 
      PageContext.PAGE_SCOPE);
    
    // Stays null when nothing is stored under the key and create is false.
    if (result == null)
    {
      // If we're suppoed to create a ParseContext, do so.
      if (create)
      {
        // See if we have a rendering context
        RenderingContext context = RenderingContextTag.__getRenderingContext(
          pageContext,
          false);
        
        // Actually create an ErrorLog
        ErrorLog log;
        // Without a rendering context, parse errors go to a log built from the servlet context.
        if ( context == null )
        {
          log = ServletErrorLog.createErrorLog(pageContext.getServletContext());
        }
        else
        {
          log = context.getErrorLog();
        }
        
        result = new ParseContextImpl(log);
        XMLUtils.setApplicationConfiguration(result,
          ApplicationConfiguration.getInstance(
            pageContext.getServletContext()));
      }
    }

    return result;
  }
  
  public int doAfterBody() throws JspException
  {
    BodyContent contents = getBodyContent();
    // create is true, so pc is not null here.
    ParseContext pc = _getParseContext(pageContext,
                                       true);
    XMLUtils.setResolver(pc, 
      new ServletNameResolver(pageContext.getRequest(), 
                              pageContext.getServletContext()));
    
    ParserManager manager = _createParserManager();
    DefaultXMLProvider provider = new DefaultXMLProvider();
    TreeBuilder builder = new TreeBuilder(manager, UINode.class);

    // Our body is our reader, which we get
    InputSource source = new InputSource(contents.getReader());
    
    // Unfortunately, there's no way to get the "URI" from the body
    // stream.  But we know what the request URI is
    source.setSystemId(((HttpServletRequest)pageContext.getRequest())
                       .getServletPath());

    // Parse failures are reported rather than thrown. The body is still cleared and SKIP_BODY
    // still returned.
    try
    {
      // Parse the UINode
      UINode node = (UINode)builder.parse(provider, 
                                          source, 
                                          pc);

      // Handle the node in our parent
      BaseUINodeTag.__handleFinishedNode(pageContext, 
                                         this, 
                                         node);

      // We've also been asked to store the result of the parse, so
      // do that as well, if we have a scope/var to use
      if (_var != null)
      {
        // Stored only after a successful parse, so doStartTag can reuse the node on a later pass.
        pageContext.setAttribute(_var,
                                 node,
                                 TagUtils.getScope(_scope));
      }
    }
    // These exceptions should both be covered by error handling,
    // but just in case config is off, or something goes wrong, we
    // need to be paranoid.
    catch (IOException ioe)
    {
      TagUtils.reportError(pageContext, "Could not parse UIX", ioe);
    }
    catch (SAXException se)
    {
      TagUtils.reportError(pageContext, "Could not parse UIX", se);
    }
    // Discards the buffered XML text so it is not written to the page.
    contents.clearBody();
    // SKIP_BODY stops the body from being evaluated a second time.
    return SKIP_BODY;
  }

  private String _scope;
  private String _var;

  /**
   * Key of the page-scope attribute read for an existing ParseContext.
   */
  private static final String _PARSE_CONTEXT_KEY = "_uixParseContext";
}
