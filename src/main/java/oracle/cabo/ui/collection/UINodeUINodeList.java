/*
 * Exposes the indexed children of another UINode as a read-only UINodeList. Every read asks the
 * subclass for the node and for the context to read it with, so the contents follow whichever node
 * is found for each context. All mutators throw UnsupportedOperationException, because the
 * children belong to that node.
 */
package oracle.cabo.ui.collection;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A read-only UINodeList made of the indexed children of a UINode that
 * subclasses find for each RenderingContext.
 */
public abstract class UINodeUINodeList implements UINodeList
{
  /**
   * Creates the list.
   */
  protected UINodeUINodeList()
  {
  }

  /**
   * Returns the number of indexed children of the node; zero when there is
   * no node.
   */
  public int size(RenderingContext context)
  {
    // No node means an empty list, which matches getUINode returning null in the same case.
    UINode node = getUINode(context);
    if (node == null)
      return 0;

    return node.getIndexedChildCount(getRenderingContext(context));
  }

  /**
   * Returns the indexed child of the node at the index, or null when there
   * is no node.
   */
  public UINode getUINode(RenderingContext context, int index)
  {
    UINode node = getUINode(context);
    if (node == null)
      return null;

    // The index is not checked here; it goes straight to the node's getIndexedChild, in the
    // context chosen by getRenderingContext.
    return node.getIndexedChild(getRenderingContext(context), index);
  }

  /**
   * Unsupported: the children belong to another node.
   */
  public UINode setUINode(int index, UINode node)
  {
    // Every mutator throws, so code that edits a list must first check that the list is not of
    // this kind.
    throw new UnsupportedOperationException();
  }

  /**
   * Unsupported: the children belong to another node.
   */
  public void addUINode(int index, UINode node)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Unsupported: the children belong to another node.
   */
  public void addUINode(UINode node)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Unsupported: the children belong to another node.
   */
  public UINode removeUINode(int index)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Unsupported: the children belong to another node.
   */
  public void clearUINodes()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns a shallow copy.
   */
  public Object clone()
  {
    try
    {
      // The class has no fields, so the copy shares no state and finds its node through the same
      // overridden methods.
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // UINodeList extends Cloneable, so this branch cannot be reached; InternalError marks that
      // case as impossible.
      throw new InternalError();
    }
  }

  /**
   * Returns the node whose indexed children form the list, or null.
   */
  protected abstract UINode getUINode(RenderingContext context);

  /**
   * Returns the context the node's children are read with; by default the
   * given context.
   */
  protected RenderingContext getRenderingContext(RenderingContext context)
  {
    // Subclasses may override this to read the node in a context other than the caller's; both
    // size and getUINode use it.
    return context;
  }
}
