/*
 * Reads and writes JSP page context attributes, using a page context fixed at construction or,
 * when none was given, the one found from the rendering context on every call. Reads search all
 * scopes, while writes set page scope. A null value removes the name from every scope.
 */
package oracle.cabo.ui.data.servlet;

import javax.servlet.jsp.PageContext;

import oracle.cabo.share.error.ErrorLog;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.ServletRenderingContext;
import oracle.cabo.ui.data.MutableDataObject;

/**
 * DataObject implementation that reads or writes to the specified 
 * PageContext or the PageContext associated with the RenderingContext.
 */
public class PageContextDataObject implements MutableDataObject
{
  /** 
   * Creates a DataObject wrapping the PageContext associated with the
   * RenderingContext
   */
  public PageContextDataObject()
  {
    // With null, the page context is looked up from the rendering context on each call instead of
    // being fixed.
    this(null);
  }

  /** Creates a DataObject wrapping the specified PageContext */
  public PageContextDataObject(PageContext page)
  {
    _pageContext = page;
  }

  public Object selectValue(RenderingContext context, 
                            Object    key)
  {
    PageContext page = _getPageContext(context);
    // With no page context, the miss is logged only if the log accepts verbosity 3, and the call
    // returns null.
    if (page == null)
    {
      ErrorLog log = context.getErrorLog();
      if (log.matchesVerbosity(3))
        log.log("Could not find a PageContext from PageContextDataObject", null, 3);
      
      return null;
    }
      
    Object value = null;
    // Any non-null key is accepted here via toString, whereas updateValue ignores keys that are
    // not Strings.
    if (key != null)
      value = page.findAttribute(key.toString());

    return value;
  }

  public void updateValue(RenderingContext context, 
                          Object    key, 
                          Object    value)
  {
    PageContext page = _getPageContext(context);
    if (page == null)
    {
      ErrorLog log = context.getErrorLog();
      if (log.matchesVerbosity(3))
        log.log("Could not find a PageContext from PageContextDataObject", null, 3);
      
      return;
    }
      
    if (key instanceof String)
    {
      // The one-argument removeAttribute clears the name from every scope, not just page scope.
      if (value == null)
        page.removeAttribute((String)key);
      else
        page.setAttribute((String)key, value);
    }
  }

  private PageContext _getPageContext(RenderingContext context)
  {
    if (_pageContext == null)
      return ServletRenderingContext.getJspPageContext(context);
    else
      return _pageContext;
  }

  private PageContext _pageContext;
}
