package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.SwitcherBean;

/**
 * Class that sets a UINode as the default child of a 
 * SwitcherBean, using addNode()
 */
public class DefaultTag extends BaseTag
  implements UINodeEnvelopeTag
{
  public int doStartTag() throws JspException
  {
    Tag parent = TagUtils.getUIXTagParent(this);
    // Checked at start so misplacement fails before the body is evaluated.
    if (!(parent instanceof SwitcherTag))
      throw new JspException(
        "<default> may only be used inside of <switchers>");
    return EVAL_BODY_INCLUDE;
  }


  /**
   * Called by UINodeTag.  This tag sets the child UINode
   * as the default child of the parent tree node
   */
  public void addNode(UINode uiNode) throws JspException
  {
    // The parent is looked up again for every delivered node, and this time it must be a
    // UINodeTag.
    Tag parent = TagUtils.getUIXTagParent(this);
    if (parent instanceof UINodeTag)
    {
      MutableUINode mutableUINode = 
          ((UINodeTag)parent).getUINode();
      // An include node first updates the parent's named child map before it is set as the default
      // child.
      if (IncludeTag.__isIncludeNode(uiNode))
        IncludeTag.__updateNamedChildMap(mutableUINode);
      SwitcherBean.setDefault(mutableUINode,uiNode);
    }
    else
      throw new JspException("Could not find UINodeTag parent for <uix:default>");
  }

}
