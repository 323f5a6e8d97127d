/*
 * Creates a JspRenderingContext for the page, keeps it in request scope under a private key and,
 * when the tag has an id, also exposes it under that id in request and page scope.
 * __getRenderingContext lets other tags find that stored context or, when asked to create one,
 * wrap it or build a new one from the request's configuration parameter. doEndTag removes the id
 * attributes and the private key, so a lookup after the tag builds a new context.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.cabo.share.data.ServletRequestParameters;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.partial.PartialPageContext;
import oracle.cabo.ui.partial.PartialPageUtils;

/**
 * Tag setting up the RenderingContext.
 * <P>
 *

 */
public class RenderingContextTag extends BaseTag
{
  public void setConfiguration(String configuration)
  {
    _configuration = configuration;
  }

  // BaseTag Methods
  public int doStartTag()
    throws JspException
  {
    RenderingContext context =
      _createRenderingContext(getPageContext(), _configuration);

    String id = getId();
    if (id != null)
    {
      getPageContext().setAttribute(id, context, PageContext.REQUEST_SCOPE);
      getPageContext().setAttribute(id, context, PageContext.PAGE_SCOPE);
    }

    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag()
  {
    String id = getId();
    if (id != null)
    {
      getPageContext().removeAttribute(id, PageContext.REQUEST_SCOPE);
      getPageContext().removeAttribute(id, PageContext.PAGE_SCOPE);
    }

    getPageContext().removeAttribute(_RENDERING_CONTEXT_KEY,
                                     PageContext.REQUEST_SCOPE);

    return EVAL_PAGE;
  }

  // Only one level of renderingContext nesting is handled.
  static RenderingContext __getRenderingContext(
    PageContext pageContext,
    boolean     create)
  {
    RenderingContext rc = (RenderingContext)
      pageContext.getAttribute(_RENDERING_CONTEXT_KEY, PageContext.REQUEST_SCOPE);
    if (rc != null)
    {
      // When create is set and a context is stored, the result comes from
      // JspRenderingContext.getRenderingContext for this page, not the stored object itself.
      if (create)
        rc = JspRenderingContext.getRenderingContext(pageContext, rc);
    }
    else
    {
      if (create)
      {
        // With no stored context, the configuration name comes from the ".uixcfg" request
        // parameter; when the parameter is missing, setConfiguration is skipped.
        String configuration =
          pageContext.getRequest().getParameter(_UIX_CONFIGURATION);

        rc = _createRenderingContext(pageContext, configuration);
      }
    }

    // With create false and nothing stored, this returns null.
    return rc;
  }

  static private RenderingContext _createRenderingContext(
      PageContext pageContext,
      String configuration)
  {
    RootRenderingContext rc =
      new JspRenderingContext(pageContext);

    if (configuration != null)
      rc.setConfiguration(configuration);

    pageContext.setAttribute(_RENDERING_CONTEXT_KEY,
                             rc,
                             PageContext.REQUEST_SCOPE);

    // The PartialPageContext is only set up here, together with the
    // rendering context.
    PartialPageContext ppc = _createPartialPageContext(pageContext);
    // A null partial page context leaves the rendering context without one.
    if (ppc != null)
      PartialPageUtils.setPartialPageContext(rc, ppc);
    return rc;
  }

  /** Helper method for the createRenderingContext method. */
  static private PartialPageContext _createPartialPageContext(
    PageContext pageContext)
  {
    ServletRequestParameters srp= new ServletRequestParameters(pageContext.getRequest()) ;
    return PartialPageUtils.createPartialPageContext(srp);
  }

  private String _configuration;

  static private final String _RENDERING_CONTEXT_KEY =
    "__uixRenderingContext";

  static private final String _UIX_CONFIGURATION =
    ".uixcfg";
}
