/*
 * Lets one tag act either as a named child or as an ordinary UI node, depending on its nearest UIX
 * tag parent. doStartTag, doEndTag and addNode each ask _isNamedChild; when it is true the body is
 * included, no node is built at the end, and added nodes go to the parent under getChildName,
 * otherwise the BaseUINodeTag behavior runs.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.ui.UINode;

public abstract class NamedChildAndUINodeTag extends BaseUINodeTag
  implements UINodeEnvelopeTag
{
  public int doStartTag()
  {
    if (_isNamedChild())
      return EVAL_BODY_INCLUDE;
    else
      return super.doStartTag();
  }

  public int doEndTag()
    throws JspException
  {
    if (_isNamedChild())
      // Just return.  No need to create an attribute
      return EVAL_PAGE;
    else
      return super.doEndTag();
  }

  public void addNode(UINode node)
    throws JspException
  {
    if (_isNamedChild())
      BaseNamedChildTag.__addNode(this, getChildName(), node);
    else
      super.addNode(node);
  }

  protected abstract String getChildName();

  private boolean _isNamedChild()
  {
    // The parent counts only if it is a UINodeTag and an instance of any class from
    // getNamedChildParents; scanning backwards does not change the result.
    Tag parent = TagUtils.getUIXTagParent(this);
    if (parent instanceof UINodeTag)
    {
      Class[] classes = getNamedChildParents();
      for (int i = classes.length - 1; i >= 0; i--)
      {
        if (classes[i].isInstance(parent))
          return true;
      }
    }

    return false;
  }

  protected abstract Class[] getNamedChildParents();
}
