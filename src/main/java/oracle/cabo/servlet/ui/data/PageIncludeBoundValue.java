/*
 * Lets one page's UINode tree be rendered inside another. When evaluated, the bound value looks up
 * the PageDescription service for its page and returns a proxy node that renders the root node of
 * that description. While the proxy renders, it stores its page on the rendering context under a
 * controller-namespace key, so getCurrentPage reports the included page. It then restores the
 * earlier value, so nested includes unwind correctly. The description's renderStarted and
 * renderEnded calls bracket the rendering.
 */
package oracle.cabo.servlet.ui.data;

import java.io.IOException;

import javax.servlet.ServletException;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.PageDescription;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.UINodePageDescription;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeProxy;
import oracle.cabo.ui.data.BoundValue;

/**
 * Implementation of BoundValue which is used to include particular
 * pages in the rendering context.
 */
public class PageIncludeBoundValue implements BoundValue 
{
  /**
   * Creates a PageIncludeBoundValue for the given page.
   */
  public PageIncludeBoundValue(Page page)
  {
    // Rejecting null here means parsePage always receives a page from getValue.
    if (page == null)
      throw new NullPointerException();
    _page = page;
  }
  
  // Implementation of BoundValue
  @Override
  public Object getValue(RenderingContext rc)
  {
    return parsePage(rc, _page);
  }


  /**
   * Returns null after logging a message when the context has no BajaContext, or when the page's
   * description is not a UINodePageDescription.
   */
  public static UINode parsePage(
    RenderingContext context, 
    Page             page
    )
  {
    BajaContext bContext = BajaRenderingContext.getBajaContext(context);
    if (bContext != null)
    {
      // Retrieve the PageDescription for the specified page
      Object description =
        bContext.getService(PageDescription.class,                            
                                                  page);

      if (description instanceof UINodePageDescription)
      {
        return new Node(
          bContext, 
          page, 
          (UINodePageDescription)description);
      } 
      else 
      {
        bContext.getErrorLog().logMessage("Included page not found: " + page);
      }
    } 
    else 
    {
      context.getErrorLog().logMessage("BajaContext not found");
    }
    
    return null;
 }

  public static Page getCurrentPage(
    RenderingContext context
    )
  {
    // The key is set only while an included page renders; otherwise the page being rendered for
    // the request is used.
    Page page = (Page)context.getProperty(
      "http://xmlns.oracle.com/uix/controller", _KEY);
    if (page == null)
      page = BajaRenderingContext.getPage(context);

    return page;
  }
  
  // Sets pageScope as the current page used in getCurrentPage().
  // Returns the previously specified page.
  private static Page _setPage(
    RenderingContext context, 
    Page        pageScope)
  {
    // The old value is returned so the caller can put it back. For example, if page A includes B,
    // the value is B during B's rendering and A's value again afterwards.
    Page oldPage = (Page)context.getProperty(
      "http://xmlns.oracle.com/uix/controller", _KEY);
    context.setProperty("http://xmlns.oracle.com/uix/controller", _KEY, pageScope);
    return oldPage;
  }


  private static final class Node extends UINodeProxy
  {
    public Node(
      BajaContext bContext, 
      Page               pageScope, 
      UINodePageDescription description
      )
    {
      _context = bContext;
      _description = description;
      _page    = pageScope;
    }

    /**
     * Renders the node
     * @prevo (none)
     * @postvo (none)
     */      
    @Override
    public void render(
      RenderingContext context, 
      UINode           node
      ) throws IOException
    {
      // Saved before rendering and restored in the finally block, so the current page is reset
      // even when rendering throws an IOException.
      Page oldPage = _setPage(context, _page);

      try
      {
        _description.renderStarted(_context, _page, 
          context);

        // renderEnded is reached only when renderStarted and rendering complete without an
        // exception. A ServletException is logged and does not propagate.
        super.render(context, node);
        
        _description.renderEnded(_context, _page, 
          context);
      }
      catch (ServletException e)
      {
        context.getErrorLog().logError(e);
      }
      finally
      {
        _setPage(context, oldPage);
      }
    }
        
    @Override
    protected UINode getUINode()
    {
      // The root node is asked of the description on each call rather than stored in the proxy.
      return _description.getRootUINode();
    }

    private BajaContext           _context;
    private UINodePageDescription _description;
    private final Page            _page;
  }

  private final Page _page;
  /**
   * The key is the class object itself.
   */
  private static final Object _KEY = PageIncludeBoundValue.class;
}
