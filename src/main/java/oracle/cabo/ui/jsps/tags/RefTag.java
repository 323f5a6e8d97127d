/*
 * At the end tag, finds a UINode stored under refID in any page context scope and passes it to
 * BaseUINodeTag.__handleFinishedNode. A missing attribute raises a JspException that names the id.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.UINode;

/**
 * ref
 * <P>
 *

 */
public class RefTag extends BaseTag
{
  public void setRefID(String refID)
  {
    _refID = refID;
  }

  public int doEndTag()
    throws JspException
  {
    // findAttribute searches page, request, session and application scope in turn, and the cast
    // fails on a stored value that is not a UINode.
    UINode node =
      (UINode)getPageContext().findAttribute(_refID);

    if (node == null)
    {
      throw new JspException("Could not find node: " + _refID);
    }

    BaseUINodeTag.__handleFinishedNode(getPageContext(), this, node);
    return EVAL_PAGE;
  }

  private String _refID;
}
