/*
 * Rendering context for JSP pages that remembers the page's JspWriter and registers four servlet
 * data objects under the empty namespace through a TableDataProvider. getRenderingContext reuses
 * an existing JSP context only when both writer and page context still match, and otherwise wraps
 * it in a JspRenderingContextProxy for the current page. Data-object lookups that miss in the
 * empty namespace are retried in the UI namespace, and variables resolve against the page context.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.provider.TableDataProvider;
import oracle.cabo.ui.data.servlet.HttpSessionDataObject;
import oracle.cabo.ui.data.servlet.PageContextDataObject;
import oracle.cabo.ui.data.servlet.ServletContextDataObject;
import oracle.cabo.ui.data.servlet.ServletRequestDataObject;
import oracle.cabo.ui.expl.ServletVariableResolver;
import oracle.cabo.ui.expl.UIVariableResolver;

/**
 * RenderingContext for JSP technology based implementations of UI.
 *
 */


class JspRenderingContext extends ServletRenderingContext
{
  public JspRenderingContext(PageContext pageContext)
  {
    super(pageContext);

    // Stored so getRenderingContext can tell whether a later caller writes to this same JspWriter.
    _out = pageContext.getOut();

    //
    // add the servlet data objects to ourselves.
    //

    TableDataProvider p = new TableDataProvider();
    ServletRequest req = pageContext.getRequest();

    p.put("", "servletRequest", new ServletRequestDataObject(req));
    // The cast assumes an HTTP request; a plain ServletRequest would throw ClassCastException
    // here.
    p.put("", "httpSession", new HttpSessionDataObject((HttpServletRequest)req));
    p.put("", "servletContext", new ServletContextDataObject(pageContext.getServletContext()));
    p.put("", "pageContext", new PageContextDataObject());

    // The provider is added after all four entries are in place, so every one is visible from the
    // start.
    addDataProvider(p);
  }

  static public RenderingContext getRenderingContext(
    PageContext  pageContext,
    RenderingContext context)
  {
    if (context instanceof JspRenderingContext)
    {
      JspRenderingContext jspContext = (JspRenderingContext)context;

      // Both must match: an included page with its own writer or page context fails this test and
      // gets a proxy instead.
      if ((pageContext.getOut() == jspContext._out) &&
          (pageContext == jspContext.getJspPageContext()))
      {
        return context;
      }

      return new JspRenderingContextProxy(context,
                                          pageContext);
    }

    // Contexts of any other type are returned unchanged, with no check against the given page.
    return context;
  }

  // Data objects not found in the empty namespace are looked up
  // in the UI namespace.
  public DataObject getDataObject(
    RenderingContext cxt, String namespace, String key)
  {
    DataObject dobj = super.getDataObject(cxt, namespace, key);

    if ((dobj == null) &&
        "".equals(namespace))
    {
      // The retry passes the UI namespace, which is not empty, so it cannot recurse further; a key
      // missing there still yields null.
      dobj = getDataObject(cxt, UINAMESPACE, key);
    }

    return dobj;
  }

  @Override
  protected UIVariableResolver createVariableResolver()
  {
    // Each context builds a resolver tied to its own JSP page context.
    return new ServletVariableResolver(getJspPageContext());
  }

  // hold on to the original JspWriter so that we
  // can see if we are called in a reasonable manner.

  private JspWriter _out;


  /**
   * Namespace used for the fallback lookup in getDataObject.
   */
  static final private String UINAMESPACE =
"http://xmlns.oracle.com/uix/ui";
}
