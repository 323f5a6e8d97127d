package oracle.cabo.ui.jsps.tags;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.Tag;

import oracle.bali.share.util.UnhandledException;
import oracle.cabo.share.expl.ExplException;
import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.DataObjectListNodeList;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObjectList;

/**
 * Tag which adds newly delivered UINodes as indexed children
 * of the UINode tag which it is placed inside.
 */
public class ContentsTag extends BaseTag implements UINodeEnvelopeTag 
{
  public int doStartTag()
  {
    // Body nodes reach the parent through addNode while the body is evaluated.
    return EVAL_BODY_INCLUDE;
  }
  
  public int doEndTag() throws JspException
  {
    // Without a childData binding, the children added by addNode stay as they are.
    if (_childDataBinding== null)
      return EVAL_PAGE;

    // We need to reparent all of the children to a new DataObjectListNodeList
    MutableUINode parent= _getParentUINode();
    // Only a BaseMutableUINode lets its indexed node list be read and replaced here.
    if (! (parent instanceof BaseMutableUINode))
	  throw new JspException("Cannot use childDataBinding inside "+ parent);
    
    BaseMutableUINode parentNode= (BaseMutableUINode) parent;
    UINodeList children= parentNode.getIndexedNodeList();
    // This must run after the body, once every child has been added. The existing list is wrapped
    // in a DataObjectListNodeList driven by the binding and set in its place.
    parentNode.setIndexedNodeList(new DataObjectListNodeList(children, _childDataBinding));

    return EVAL_PAGE;
  }

  /**
   * Called by UINodeTag if we're running inside a contents attribute. This tag adds
   * the child to the parent node's indexedChildren list.
   */
  public void addNode(UINode uiNode)
    throws JspException
  {
    // Each node is added to the parent's indexed children as soon as it is delivered, not held
    // until the tag ends.
    __addNode(_getParentUINode(), uiNode);
  }


  /**
   * Assigns the value to be associated with the attribute (childData).
   * Only a value that is itself a BoundValue is kept.
   */
  public void setChildData(String value)
  {
    try 
    {
      PageContext pctx = getPageContext();
      Object evalResult =
        BaseUINodeTag.__parseAttributeValue(pctx, "childData", DataObjectList.class, value);
      // Only a BoundValue result is kept; a literal childData value has no effect on the children.
      if (evalResult instanceof BoundValue)
      {
        _childDataBinding= (BoundValue) evalResult;
      }
    } 
    catch (ExplException e)
    {
      throw new UnhandledException(e,"Unable to parse expression for \"childData\".");
    }
  } 

  /**
   * Assigns the binding to a value to be associated with the attribute (childData).
   */
  public void setChildDataBinding(String value)
  {
    PageContext pctx = getPageContext();
    _childDataBinding =
      BaseUINodeTag.parseBinding(pctx, "childData", DataObjectList.class, value);
  }

  static void __addNode(
    MutableUINode mutableUINode,
    UINode uiNode
    ) throws JspException
  {
    // An include node first updates the parent's indexed child list, and only then is it added as
    // a child.
    if (IncludeTag.__isIncludeNode(uiNode))
    {
      IncludeTag.__updateIndexedChildList(mutableUINode);
    }

    mutableUINode.addIndexedChild(uiNode);
  }

  private MutableUINode _getParentUINode() throws JspException
  {
    // Throws if the nearest UIX parent is not a UINodeTag.
    Tag parent = TagUtils.getUIXTagParent(this);
    if (parent instanceof UINodeTag)
    {
      return ((UINodeTag) parent).getUINode();
    }
    throw new JspException("Could not find UINodeTag parent for <uix:contents>");
  }

  private BoundValue _childDataBinding;

}
