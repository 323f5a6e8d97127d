/*
 * Forwards the UINode interface to a delegate that subclasses supply: each method calls
 * getUINode() afresh and returns what the delegate returns. The methods that take a
 * RenderingContext first pass it through getRenderingContext, so overriding that one method
 * changes the context for child, attribute, role and render calls alike. The ID and name methods
 * take no context and skip it.
 */
package oracle.cabo.ui;

import java.io.IOException;

import java.util.Enumeration;

/**
 * A UINode that hands every call on to another node, found through
 * getUINode(), in the context returned by getRenderingContext().  Subclasses
 * override what they change.
 */
public abstract class UINodeProxy extends AbstractUINode
{
  /**
   * Returns the node that calls are handed on to.
   */
  protected abstract UINode getUINode();

  /**
   * Returns the context in which the node handed on to is asked; this one
   * returns the given context.
   */
  protected RenderingContext getRenderingContext(RenderingContext context)
  {
    // An override may return a different context; it runs once per forwarded call, not once per
    // render.
    return context;
  }

  /**
   * Returns the ID of the node handed on to.
   */
  public String getNodeID()
  {
    // The result of getUINode() is used without a null check in every method, so a subclass has to
    // return a node or each call fails with a NullPointerException.
    return getUINode().getNodeID();
  }

  /**
   * Returns the ID of the node handed on to.
   */
  public String getID()
  {
    return getUINode().getID();
  }

  /**
   * Returns the namespace URI of the node handed on to.
   */
  public String getNamespaceURI()
  {
    return getUINode().getNamespaceURI();
  }

  /**
   * Returns the local name of the node handed on to.
   */
  public String getLocalName()
  {
    return getUINode().getLocalName();
  }

  /**
   * Returns the number of indexed children of the node handed on to.
   */
  public int getIndexedChildCount(RenderingContext context)
  {
    // The count and the children are fetched by separate calls, each asking getUINode and
    // getRenderingContext anew, so they agree only when those two return the same answers each
    // time.
    return getUINode().getIndexedChildCount(getRenderingContext(context));
  }

  /**
   * Returns an indexed child of the node handed on to.
   */
  public UINode getIndexedChild(
    RenderingContext context,
    int              childIndex)
  {
    return getUINode().getIndexedChild(getRenderingContext(context),
                                       childIndex);
  }

  /**
   * Returns a named child of the node handed on to.
   */
  public UINode getNamedChild(
    RenderingContext context,
    String           childName)
  {
    return getUINode().getNamedChild(getRenderingContext(context), childName);
  }

  /**
   * Returns the names of the named children of the node handed on to.
   */
  public Enumeration getChildNames(RenderingContext context)
  {
    return getUINode().getChildNames(getRenderingContext(context));
  }

  /**
   * Returns the attribute keys of the node handed on to.
   */
  public Enumeration getAttributeNames(RenderingContext context)
  {
    return getUINode().getAttributeNames(getRenderingContext(context));
  }

  /**
   * Returns an attribute value of the node handed on to.
   */
  public Object getAttributeValue(
    RenderingContext context,
    AttributeKey     attrKey)
  {
    return getUINode().getAttributeValue(getRenderingContext(context),
                                         attrKey);
  }

  /**
   * Returns a raw attribute value of the node handed on to.
   */
  public Object getRawAttributeValue(
    RenderingContext context,
    AttributeKey     attrKey)
  {
    return getUINode().getRawAttributeValue(getRenderingContext(context),
                                            attrKey);
  }

  /**
   * Returns the role of the node handed on to.
   */
  public NodeRole getNodeRole(RenderingContext context)
  {
    return getUINode().getNodeRole(getRenderingContext(context));
  }

  /**
   * Renders the given node with the Renderer of the node handed on to.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(
    RenderingContext context,
    UINode           node)
    throws IOException
  {
    // Only the context is adjusted; node passes through as given, so a caller that passes this
    // proxy has the delegate render the proxy, whose forwarded getters lead back to the delegate.
    getUINode().render(getRenderingContext(context), node);
  }
}
