/*
 * Checks its placement when the tag opens, then waits for a node from its body and files it under
 * its own name. The name must be set by the time addNode runs.
 */
package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import oracle.cabo.ui.UINode;

/**
 * Tag that hands its child node to the enclosing switcher as the named
 * child of its name: the case that the switcher renders when its childName
 * is that name.
 */
public class CaseTag extends BaseTag implements UINodeEnvelopeTag
{
  /**
   * Sets the name of the case.
   */
  public void setName(String name)
  {
    _name = name;
  }

  /**
   * Checks that the tag stands inside a switcher.
   */
  public int doStartTag() throws JspException
  {
    // The nearest enclosing tag of this library is tested, so a missing parent fails too, because
    // null is never an instance of SwitcherTag.
    Tag parent = TagUtils.getUIXTagParent(this);
    if (!(parent instanceof SwitcherTag))
      throw new JspException("<case> may only be used inside of <switcher>");
    // The body is run straight into the page output, so a nested node can reach this tag's
    // addNode.
    return EVAL_BODY_INCLUDE;
  }

  /**
   * Sets the node as the switcher's named child of the case's name.
   */
  public void addNode(UINode node) throws JspException
  {
    // The name is checked only when a node arrives, so a nameless case with an empty body raises
    // no error.
    if (_name == null)
      throw new JspException("<case> needs a name");
    BaseNamedChildTag.__addNode(this, _name, node);
  }

  /**
   * Clears the name.
   */
  public void release()
  {
    super.release();
    // Handlers can be pooled, so a name left over from one use would otherwise carry into the
    // next.
    _name = null;
  }

  private String _name;
}
