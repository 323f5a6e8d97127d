/*
 * A minimal Tag implementation that stores the page context, id and parent that the JSP container
 * supplies, for the tags here to build on. By default it skips the tag body and lets the rest of
 * the page run.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

class BaseTag implements Tag
{
  // ---------------------------------------------------------------------
  // ---                    Methods from Tag
  // ---------------------------------------------------------------------
  public int doStartTag()
    throws JspException
  {
    // Subclasses whose children must be processed override this to return EVAL_BODY_INCLUDE, as
    // the tags here do.
    return(TagSupport.SKIP_BODY);
  }

  public int doEndTag()
    throws JspException
  {
    return(TagSupport.EVAL_PAGE);
  }

  public void release()
  {
    // Only the parent is cleared here. The page context and id keep their values until the
    // container sets them again.
    _parent = null;
  }

  public Tag getParent()
  {
    return(_parent);
  }

  public void setParent(Tag tag)
  {
    _parent = tag;
  }

  public void setId(String id)
  {
    _id = id;
  }

  public String getId()
  {
    return(_id);
  }

  public void setPageContext(PageContext pageContext)
  {
    _pageContext = pageContext;
  }

  // ---------------------------------------------------------------------
  // ---                    Protected methods
  // ---------------------------------------------------------------------
  protected PageContext getPageContext()
  {
    // This is null until the container calls setPageContext.
    return(_pageContext);
  }

  // ---------------------------------------------------------------------
  // ---                    Instance Data
  // ---------------------------------------------------------------------
  private PageContext   _pageContext;
  private String        _id;
  private Tag           _parent;
}
