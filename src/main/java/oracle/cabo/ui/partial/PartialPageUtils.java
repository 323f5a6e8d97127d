/*
 * Keeps the current PartialPageContext as a property of the RenderingContext, and renders a node
 * after installing either that context or a full-page context built from it. It also writes a
 * script that makes the client redirect, and builds a PartialPageContext from the "partial" and
 * "partialTargets" request parameters. Its attribute helpers read and write request-scoped values
 * through the servlet request and any JSP page context.
 */
package oracle.cabo.ui.partial;

import java.io.IOException;

import javax.servlet.ServletRequest;

import oracle.cabo.share.data.RequestParameters;
import oracle.cabo.share.data.ServletRequestParameters;
import oracle.cabo.share.util.RequestUtils;
import oracle.cabo.share.xml.XMLUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.io.OutputMethod;
import oracle.cabo.ui.laf.base.xhtml.XhtmlLafUtils;

public class PartialPageUtils
{
  /**
   * The private constructor means the class is used only through its static methods.
   */
  private PartialPageUtils()
  {
  }

  /**
   * Gets the current PartialPageContext.  Will be null
   * if the component is not currently in a partial page pass.
   */
  public static PartialPageContext getPartialPageContext(
    RenderingContext context)
  {
    // Returns null when no context has been stored for this render.
    return (PartialPageContext)context.getProperty
      ("http://xmlns.oracle.com/uix/ui",
       UIConstants.PARTIAL_PAGE_CONTEXT_PROPERTY);
  }

  /**
   * Sets the current PartialPageContext.
   */
  public static void setPartialPageContext(
    RenderingContext context,
    PartialPageContext pageContext)
  {
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        UIConstants.PARTIAL_PAGE_CONTEXT_PROPERTY,
                        pageContext);
  }

  /**
   * Renders the specified node as a partial page.
   */
  public static void renderPartialPage(
    RenderingContext context,
    UINode node,
    PartialPageContext pageContext) throws IOException
  {
    // The context must be stored before rendering, because renderers look it up through
    // getPartialPageContext during node.render.
    setPartialPageContext(context, pageContext);
    node.render(context);
  }

  /**
   * Renders the specified node as a full page.
   */
  public static void renderFullPage(
    RenderingContext context,
    UINode node,
    PartialPageContext pageContext) throws IOException
  {
    // A null pageContext yields null here, which clears the property; otherwise a new full-page
    // context is stored that reports isFullPageRender and ignores target changes.
    context.setProperty("http://xmlns.oracle.com/uix/ui",
                        UIConstants.PARTIAL_PAGE_CONTEXT_PROPERTY,
                        PartialPageContext.getFullPageContext(pageContext));
    node.render(context);
  }

  /**
   * Adds the necessary Javascript code to force the client to do a redirect
   * to the target specified.
   */
  public static void forceRedirectURL(
    RenderingContext context,
    String redirectTarget) throws IOException
  {
    XhtmlLafUtils.addLib(context, "MarlinCore");
    
    OutputMethod out = context.getOutputMethod();
    out.startElement("script");
    out.writeText("_partialRedirect('");
    // Escaping keeps the target from closing the single-quoted script string.
    out.writeText(XhtmlLafUtils.escapeJS(redirectTarget));
    out.writeText("');");
    out.endElement("script");
  }

  public static PartialPageContext createPartialPageContext(
    ServletRequestParameters params)
  {
    // The cast selects the RequestParameters overload; without it this call would resolve to
    // itself and recurse endlessly.
    return createPartialPageContext((RequestParameters)params);
  }

  public static PartialPageContext createPartialPageContext(
    RequestParameters params)
  {
    PartialPageContext partialPageContext = null;

    // The match is case-sensitive, so "TRUE" or a missing parameter returns null, meaning no
    // partial pass.
    if ("true".equals(params.getParameter("partial")))
    {
      String[] partialTargets;
      partialTargets = XMLUtils.parseNameTokens
        (params.getParameter("partialTargets"));

      partialPageContext = new PartialPageContext(partialTargets);
    }

    return partialPageContext;
  }

  public static Object getServletAttribute(RenderingContext context, String key)
  {
    ServletRequest request = ServletRenderingContext.getServletRequest(context);
    // Without a servlet request there are no attributes, so callers see the value as never set.
    if (request == null) return null;
 
    return RequestUtils.getAttribute(request,
      ServletRenderingContext.getJspPageContext(context), key);  
  }

  public static void setServletAttribute(RenderingContext context, String key,
    Object value)
  {
    ServletRequest request = ServletRenderingContext.getServletRequest(context);
    // Without a servlet request the value is silently not stored.
    if (request == null) return;

    // use context to get jsp page context if there is one  
    RequestUtils.setAttribute(request,
      ServletRenderingContext.getJspPageContext(context), key, value); 
  }
}
