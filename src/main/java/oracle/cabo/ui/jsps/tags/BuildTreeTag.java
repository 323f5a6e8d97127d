package oracle.cabo.ui.jsps.tags;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.layout.FlowLayoutBean;

/**
 * Class that implements the BuildTree tag.
 * It collects the UINodes of its body and stores them as a page
 * attribute, wrapped in a flow layout if there is more than one.
 * The body is skipped if a UINode is already stored under the nodeID.
 */
public class BuildTreeTag extends BaseTag implements UINodeEnvelopeTag
{
  @Override
public int doStartTag() throws JspException
  {
    // Reset on each start so nodes from an earlier use of this handler instance are not carried
    // over.
    _childList = new ArrayList();
    
    Object currentNode = getPageContext().getAttribute(_nodeID, TagUtils.getScope(_scope));
    
    // An existing UINode under the nodeID means the tree was already built. The body is then
    // skipped and nothing new is collected.
    return (currentNode instanceof UINode) ? SKIP_BODY :
                                             EVAL_BODY_INCLUDE;
  }

  @Override
public int doEndTag() throws JspException
  {
    int size = _childList.size();
    UINode nodeToStore = null;
    // With no children nothing is stored, and any existing attribute under the nodeID is left as
    // is.
    if (size > 0)
    {
      // One child is stored directly. Two or more are wrapped in a FlowLayoutBean in the order
      // they were added.
      if (size == 1)
      {
        // If we only have one child, we can just store it directly
        nodeToStore = (UINode)_childList.get(0);
      }
      else
      {
        // We have more than one child.  Wrap them in a flow to create
        // an appropriate node to set.
        BaseMutableUINode flowBean= new FlowLayoutBean(); 

        for (int i = 0; i < size; i++)
        {
          // Add all the children
          Object oNode = _childList.get(i);
          // addNode only ever adds UINodes, so the cast holds.
          UINode uiNode = (UINode)oNode;
          flowBean.addIndexedChild(uiNode);
        }
        nodeToStore = flowBean;
      }
      getPageContext().setAttribute(_nodeID, nodeToStore, TagUtils.getScope(_scope));
    }

    return EVAL_PAGE;
  }

  /**
   * Called by UINodeTag. This tag collects the UINode so that it
   * can be stored when the tag ends.
   */
  @Override
public void addNode(UINode uiNode) throws JspException
  {
    _childList.add(uiNode);
  }
  
  @Override
public void release()
  {
    super.release();
    // Dropped so a released handler holds no nodes. doStartTag creates a new list before any use.
    _childList = null;
  }
  
  /**
   * Sets the name of the attribute under which the built node is stored.
   * @param nodeName The name of the attribute that holds the node.
   */
  public void setNodeID(String nodeName)
  {
    _nodeID = nodeName;
  }

  public void setScope(String scopeName)
  {
    _scope = scopeName;
  } 

  private List _childList;
  private String _nodeID;
  private String _scope;

}
