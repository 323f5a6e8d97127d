/*
 * Turns a JSP include tag into an IncludeBean whose "node" attribute holds either a UINode or,
 * when conversion to a UINode throws, a page path kept in _node. At the end tag, a stored path is
 * included through the PageContext while this tag's envelope tag is swapped in, and the previous
 * envelope tag is put back in a finally block; otherwise the base tag's end handling runs. Static
 * helpers recognise include elements and wrap a parent's named-child map or indexed child list in
 * include-aware versions, at most once each.
 */
package oracle.cabo.ui.jsps.tags;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.PageContext;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.include.IncludeBean;
import oracle.cabo.ui.beans.include.IncludeContextMap;
import oracle.cabo.ui.beans.include.IncludeUINodeList;
import oracle.cabo.ui.collection.ContextMap;
import oracle.cabo.ui.collection.UINodeList;

/**
 * Tag for an IncludeBean.  The "node" attribute is either a UINode or,
 * if it cannot be converted to one, a page that is included directly.
 */

public class IncludeTag extends BaseUINodeTag
{
  protected MutableUINode createUINode()
  {
    return new IncludeBean();
  }

  public void setNode(String value)
  {
    // Cleared first so a path left by an earlier call does not survive when the new value converts
    // to a UINode.
    _node = null;

    try
    {
      setAttributeValue(UIConstants.NODE_ATTR, UINode.class, value);
    }
    catch (RuntimeException re)
    {
      // Not convertible to a UINode; treat it as a page to include
      _node = value;
    }
  }

  public void setNodeBinding(String value)
  {
    setBoundAttributeValue(UIConstants.NODE_ATTR,
                           parseBinding(
                                        "node", UINode.class, value));
  }

  @Override
  public int doEndTag() throws JspException
  {
    // Only a page path takes this branch; a UINode value or a binding leaves _node null and uses
    // the base tag's handling.
    if (_node != null)
    {
      PageContext pageContext = getPageContext();
      // The envelope tag found for this tag is installed for the included page and the old one is
      // returned, so it can be restored afterwards.
      UINodeEnvelopeTag oldEnvelopeTag = TagUtils.setUINodeEnvelopeTag(
        pageContext, TagUtils.getUINodeEnvelopeTag(pageContext, this));

      try
      {
        // Servlet and IO failures are rethrown as JspException carrying only the original message
        // text.
        pageContext.include(_node);
      }
      catch (ServletException se)
      {
        throw new JspException(se.toString());
      }
      catch (IOException ie)
      {
        throw new JspException(ie.toString());
      }
      finally
      {
        // Restoring in finally keeps the envelope tag correct for the rest of the page even when
        // the include throws.
        TagUtils.setUINodeEnvelopeTag(pageContext, oldEnvelopeTag);
      }
      // Returning here skips super.doEndTag, so the IncludeBean itself is not processed for a page
      // path.
      return EVAL_PAGE;
    }

    return super.doEndTag();
  }

  @Override
  public void release()
  {
    super.release();

    // Cleared on release so a pooled tag instance does not reuse a previous page path.
    _node = null;
  }

  //
  // INTERNAL CODE
  //

  static boolean __isIncludeNode(UINode node)
  {
    // True only when the node's namespace is the UI namespace and its local name is "include".
    return (UINAMESPACE.equals(node.getNamespaceURI()) &&
            "include".equals(node.getLocalName()));
  }

  static void __updateNamedChildMap(MutableUINode node)
    throws JspException
  {
    // Only a BaseMutableUINode lets its named-child map be replaced, so other node types are
    // rejected.
    if (!(node instanceof BaseMutableUINode))
      throw new JspException("Cannot insert IncludeBeans into " + node);

    BaseMutableUINode parentNode = (BaseMutableUINode)node;
    ContextMap old = parentNode.getNamedChildMap();
    // The instanceof check keeps an already-wrapped map from being wrapped a second time.
    if (!(old instanceof IncludeContextMap))
      parentNode.setNamedChildMap(new IncludeContextMap(old));
  }

  static void __updateIndexedChildList(MutableUINode node)
    throws JspException
  {
    // Same rule as the named-child case: only a BaseMutableUINode can have its indexed list
    // replaced.
    if (!(node instanceof BaseMutableUINode))
      throw new JspException("Cannot insert IncludeBeans into " + node);

    BaseMutableUINode parentNode = (BaseMutableUINode)node;
    UINodeList old = parentNode.getIndexedNodeList();
    // Wraps the existing list once; repeated calls leave an IncludeUINodeList unchanged.
    if (!(old instanceof IncludeUINodeList))
      parentNode.setIndexedNodeList(new IncludeUINodeList(old));
  }

  private String _node;

  static private final String UINAMESPACE =
"http://xmlns.oracle.com/uix/ui";
}
