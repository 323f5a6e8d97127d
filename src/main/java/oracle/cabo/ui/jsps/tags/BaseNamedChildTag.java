package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;

// This class provides a base class for tags which simply introduce their
// children with a given name.  e.g. <uix:detail> is converted into a
// named child "detail", and <uix:button> is converted into a named child
// "button".

public abstract class BaseNamedChildTag extends BaseTag
                                        implements UINodeEnvelopeTag
{  
  // ---------------------------------------------------------------------
  // ---                    Tag methods
  // ---------------------------------------------------------------------
  public int doStartTag()
    throws JspException
  {
    return(TagSupport.EVAL_BODY_INCLUDE);
  }
  
  public void addNode(UINode entry)
    throws JspException
  {
    __addNode(this, getChildName(), entry);
  }

  /**
   * The tag is passed in because the lookup runs from that tag to its nearest UIX parent. The
   * static form lets other tag classes install a named child the same way.
   */
  static void __addNode(Tag me, String childName, UINode entry)
    throws JspException
  {
    Tag parent  = TagUtils.getUIXTagParent(me);
    if (parent instanceof UINodeTag)
    {
      // Find our parent node. If the child is an include, then
      // we'll need to update the parent's named child map first
      MutableUINode node = ((UINodeTag)parent).getUINode();
      // This check must precede setNamedChild, while the parent still holds its previous children.
      if (IncludeTag.__isIncludeNode(entry))
        IncludeTag.__updateNamedChildMap(node);

      // Set the named child appropriately
      node.setNamedChild(childName, entry);
    }
    else
    {
      // A missing parent throws here, whereas attribute envelopes only report it.
      throw new JspException("Could not find UINodeTag parent for <" +
                             childName + '>');
    }
  }

  // ---------------------------------------------------------------------
  // ---                    Protected methods
  // ---------------------------------------------------------------------
  protected abstract String getChildName();
}
