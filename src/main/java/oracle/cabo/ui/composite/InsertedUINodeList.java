package oracle.cabo.ui.composite;

import oracle.cabo.ui.BaseMutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeList;

/**
 * UINodeList that inserts one UINodeList within another.
 */
public class InsertedUINodeList implements UINodeList
{
  /**
   * Appends the list after the node's current indexed children.
   */
  static public void addNodeList(
    BaseMutableUINode node,
    UINodeList        uinodeList)
  {
    addNodeList(node, uinodeList, node.getIndexedChildCount());
  }

  static public void addNodeList(
    BaseMutableUINode node,
    UINodeList        uinodeList,
    int               index)
  {
    
    // The node's current list becomes the main list and the wrapper replaces it, so repeated calls
    // nest wrappers. A node with no list makes the constructor throw NullPointerException.
    UINodeList previousList = node.getIndexedNodeList();
    node.setIndexedNodeList(
      new InsertedUINodeList(
        previousList,
        uinodeList,
        index));
  }

  /**
   * Construct an instance of a UINodeList.
   *
   * @param main        node list initial subnodes to be added
   * @param inserted    node list to be inserted at <code>index</code>
   * @param index       index in the main list at which the inserted
   *        list begins.
   */
  public InsertedUINodeList(
    UINodeList main,
    UINodeList inserted,
    int        index)
  {
    if (main == null)
      throw new NullPointerException();
    if (inserted == null)
      throw new NullPointerException();

    _main = main;
    _inserted = inserted;
    _index = index;
  }

  @Override
  public int size(
    RenderingContext rContext)
  {
    // The insertion index is never checked against the main list's size.
    return _main.size(rContext) + _inserted.size(rContext);
  }

  @Override
  public UINode getUINode(
    RenderingContext rContext,
    // zero-based index of node to return
    int nodeIndex)
  {
    // With _index 2 and an inserted list of size 3, indexes 0-1 come from main, 2-4 from inserted
    // at 0-2, and 5 onward from main at nodeIndex - 3.
    if (nodeIndex < _index)
    {
      return _main.getUINode(rContext, nodeIndex);
    }
    else
    {
      int count = _inserted.size(rContext);
      
      if (nodeIndex < (_index+count))
      {
        return _inserted.getUINode(rContext, nodeIndex - _index);
      }
      else
      {
        return _main.getUINode(rContext, nodeIndex - count);
      }
    }
  }

  @Override
  public UINode setUINode(
    // zero-based index of node to modify
    int     nodeIndex,
    UINode  uinode)
  {
    // Changes go only to the main list, and the index is passed on unchanged, so it counts
    // main-list positions rather than positions in this combined view.
    return _main.setUINode(nodeIndex, uinode);
  }

  @Override
  public void addUINode(
    // zero-based index at which to insert node
    int nodeIndex,
    UINode uinode)
  {
    _main.addUINode(nodeIndex, uinode);
  }

  @Override
  public void addUINode(
    UINode uinode)
  {
    _main.addUINode(uinode);
  }

  @Override
  public UINode removeUINode(
    // zero-based index of node to remove
    int nodeIndex)
  {
    throw new UnsupportedOperationException();
  }

  @Override
  public void clearUINodes()
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Creates a duplicate of this object.
   * @return a duplicate copy of this object.
   */
  @Override
  public Object clone()
  {
    try
    {
      // Shallow copy: the clone shares the main and inserted lists with this instance.
      return super.clone();
    }
    catch(CloneNotSupportedException e)
    {
      throw new InternalError();
    }
  }

  private UINodeList _main;
  private UINodeList _inserted;
  private int        _index;
}
