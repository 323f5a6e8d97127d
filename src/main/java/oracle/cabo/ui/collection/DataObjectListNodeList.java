/*
 * Repeats a base UINodeList once for each DataObject in a list that a BoundValue resolves in the
 * rendering context. Every node handed out is wrapped in a private proxy that makes that
 * DataObject current on the context around each call. Reads with a context resolve the binding on
 * every call, so size and contents follow the data at that moment; reads without a context see
 * only the base list. Mutators inherited from UINodeListProxy reach the base list through
 * getUINodeList, so adding one node grows every repetition. Children of wrapped nodes are wrapped
 * again with the same DataObject, so a whole subtree reads from it.
 */
package oracle.cabo.ui.collection;

import java.io.IOException;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeProxy;
import oracle.cabo.ui.data.BoundValue;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;

/**
 * A UINodeList that repeats a base list once for every DataObject of a bound
 * DataObjectList, with that DataObject current while each copy is used.
 * A base list of 3 nodes over 5 DataObjects gives 15 nodes.
 */
public class DataObjectListNodeList extends UINodeListProxy
{
  /**
   * Creates a list that repeats one node.
   * @param node the node to repeat
   * @param data the BoundValue that resolves to the DataObjectList
   */
  public DataObjectListNodeList(UINode node, BoundValue data)
  {
    // The single node goes into a new one-element ArrayUINodeList, so this form behaves exactly
    // like the list form with a base of size one.
    this(_createList(node), data);
  }

  /**
   * Creates a list that repeats a base list.
   * @param nodes the non-null list to repeat; nodes added to this list are
   *   added to it
   * @param data the non-null BoundValue that resolves to the DataObjectList
   */
  public DataObjectListNodeList(UINodeList nodes, BoundValue data)
  {
    // Both are required, because every read dereferences the base list and every read with a
    // context resolves the binding.
    if ((nodes == null) || (data == null))
      throw new NullPointerException();

    _baseNodes = nodes;
    _data = data;
  }

  /**
   * Returns the number of DataObjects times the size of the base list; zero
   * when the binding gives no DataObjectList.  Without a context there is no
   * data to repeat over, and the base list is seen as it is.
   */
  public int size(RenderingContext context)
  {
    // A null context cannot resolve the binding, so the base list's own size is returned; a base
    // of 3 nodes gives 3, not a multiple of 3.
    if (context == null)
      return _baseNodes.size(null);

    DataObjectList list = _getDataObjectList(context);
    if (list == null)
      return 0;

    // For 4 DataObjects and a base of 2 nodes the size is 8; an empty DataObjectList or an empty
    // base list gives 0.
    return list.getLength() * _baseNodes.size(context);
  }

  /**
   * Returns the base node at index modulo the base size, set to use the
   * DataObject at index divided by the base size.  Without a context the
   * base node at the index is returned as it is.
   */
  public UINode getUINode(RenderingContext context, int index)
  {
    if (context == null)
      return _baseNodes.getUINode(null, index);

    DataObjectList list = _getDataObjectList(context);
    int baseSize = _baseNodes.size(context);
    // The bound is checked against the list just resolved, so an index that is valid in one
    // context may throw in another. A null list makes every index out of range, which matches size
    // returning 0. An empty base makes the bound 0, so the modulo and the division by zero below
    // are never reached.
    if ((list == null) || (index < 0) || (index >= list.getLength() * baseSize))
      throw new IndexOutOfBoundsException();

    // With a base of 3 nodes, index 7 picks base node 1 (7 % 3) and DataObject 2 (7 / 3);
    // consecutive indexes walk through the whole base list before moving on to the next
    // DataObject.
    UINode node = _baseNodes.getUINode(context, index % baseSize);
    if (node == null)
      return null;

    // A new wrapper is built on each call, so two calls for the same index return distinct objects
    // over the same base node and DataObject.
    return new DataObjectUINode(node, list.getItem(index / baseSize));
  }

  /**
   * Returns a copy with its own copy of the base list.
   */
  public Object clone()
  {
    DataObjectListNodeList list = (DataObjectListNodeList)super.clone();
    // Without this line the copy would share the base list, and adding a node to either list would
    // change both; the final BoundValue stays shared.
    list._baseNodes = (UINodeList)_baseNodes.clone();
    return list;
  }

  /**
   * Returns the base list, which receives added and removed nodes.
   */
  protected UINodeList getUINodeList(RenderingContext context)
  {
    // The context is ignored, so the mutators of UINodeListProxy, which pass null, reach the base
    // list; this class overrides the readers itself.
    return _baseNodes;
  }

  /**
   * The cast throws ClassCastException if the binding gives anything other than a DataObjectList;
   * a null result is passed on, and callers treat it as no data.
   */
  private DataObjectList _getDataObjectList(RenderingContext context)
  {
    return (DataObjectList)_data.getValue(context);
  }

  private static UINodeList _createList(UINode node)
  {
    UINodeList list = new ArrayUINodeList(1);
    list.addUINode(node);
    return list;
  }

  /**
   * Makes a DataObject current around every call on the node, and hands the
   * same DataObject to its children.
   */
  private static class DataObjectUINode extends UINodeProxy
  {
    public DataObjectUINode(UINode node, DataObject data)
    {
      _node = node;
      _data = data;
    }

    public void render(RenderingContext context, UINode node)
      throws IOException
    {
      // Rendered as itself, the proxy hands over the node it wraps, so the
      // DataObject is not made current a second time.
      if (node == this)
        node = _node;

      // Without a context there is nothing to make the DataObject current on, so the call is
      // passed on unchanged.
      if (context == null)
      {
        super.render(context, node);
        return;
      }

      // setCurrentDataObject returns the DataObject it replaces, and the finally block puts it
      // back, so an exception during rendering cannot leave this item's data current for later
      // siblings.
      DataObject old = context.setCurrentDataObject(_data);
      try
      {
        super.render(context, node);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    public Object getAttributeValue(RenderingContext context, AttributeKey key)
    {
      if (context == null)
        return super.getAttributeValue(context, key);

      DataObject old = context.setCurrentDataObject(_data);
      try
      {
        return super.getAttributeValue(context, key);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    public int getIndexedChildCount(RenderingContext context)
    {
      if (context == null)
        return super.getIndexedChildCount(context);

      DataObject old = context.setCurrentDataObject(_data);
      try
      {
        return super.getIndexedChildCount(context);
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    public UINode getIndexedChild(RenderingContext context, int index)
    {
      // Children are wrapped even without a context, so the DataObject still follows them when
      // they are read with one later.
      if (context == null)
        return _wrap(super.getIndexedChild(context, index));

      DataObject old = context.setCurrentDataObject(_data);
      try
      {
        return _wrap(super.getIndexedChild(context, index));
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    public UINode getNamedChild(RenderingContext context, String name)
    {
      if (context == null)
        return _wrap(super.getNamedChild(context, name));

      DataObject old = context.setCurrentDataObject(_data);
      try
      {
        return _wrap(super.getNamedChild(context, name));
      }
      finally
      {
        context.setCurrentDataObject(old);
      }
    }

    protected UINode getUINode()
    {
      return _node;
    }

    private UINode _wrap(UINode child)
    {
      // A null child stays null, so callers still see a missing child as absent rather than as an
      // empty wrapper.
      return (child == null) ? null : new DataObjectUINode(child, _data);
    }

    private final UINode _node;
    private final DataObject _data;
  }

  /**
   * Not final because clone replaces it with a copy of the base list.
   */
  private UINodeList _baseNodes;
  private final BoundValue _data;
}
