/*
 * Passes every UINodeList call on to a delegate that the subclass chooses through getUINodeList.
 * Reads pass the caller's context, so the delegate may differ from one context to another.
 * Mutators have no context and pass null, so they always reach the list chosen for null.
 * Subclasses that hold their own lists must copy them in clone.
 */
package oracle.cabo.ui.collection;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A UINodeList that passes every call on to the list that subclasses
 * return from getUINodeList().
 */
public abstract class UINodeListProxy implements UINodeList
{
  /**
   * Returns the size of the list for the context.
   */
  public int size(RenderingContext context)
  {
    // getUINodeList is called on every read, so a subclass may return a different list for each
    // context; a null result throws NullPointerException here.
    return getUINodeList(context).size(context);
  }

  /**
   * Returns the node at the index of the list for the context.
   */
  public UINode getUINode(RenderingContext context, int index)
  {
    return getUINodeList(context).getUINode(context, index);
  }

  /**
   * Replaces a node in the list returned for a null context.
   */
  public UINode setUINode(int index, UINode node)
  {
    // Mutators take no context, so null selects the list that edits go to; a subclass must return
    // its editable list for null.
    return getUINodeList(null).setUINode(index, node);
  }

  /**
   * Inserts a node into the list returned for a null context.
   */
  public void addUINode(int index, UINode node)
  {
    getUINodeList(null).addUINode(index, node);
  }

  /**
   * Appends a node to the list returned for a null context.
   */
  public void addUINode(UINode node)
  {
    getUINodeList(null).addUINode(node);
  }

  /**
   * Removes a node from the list returned for a null context.
   */
  public UINode removeUINode(int index)
  {
    return getUINodeList(null).removeUINode(index);
  }

  /**
   * Clears the list returned for a null context.
   */
  public void clearUINodes()
  {
    getUINodeList(null).clearUINodes();
  }

  /**
   * Returns a shallow copy; subclasses that hold lists copy them too.
   */
  public Object clone()
  {
    try
    {
      // Object.clone copies field references only, so a subclass holding a list must replace it in
      // the copy, or the copy and the original share it.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // UINodeList extends Cloneable, so Object.clone cannot throw here, and InternalError marks
      // that case as impossible.
      throw new InternalError();
    }
  }

  /**
   * Returns the list to pass calls on to; the context is null for the
   * mutators.
   */
  protected abstract UINodeList getUINodeList(RenderingContext context);
}
