package oracle.cabo.ui.path;

import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A DeltaTree maintains a piece of modifiable state on top
 * an existing immutable (or uncontrolled) tree.  All of the
 * changes to the tree go through the DeltaTree, so any
 * nodes modified through the DeltaTree will reflect the change,
 * even if the unmodifiable tree is changed later.
 * <p>
 * Created from an immutable UINode, a DeltaTree should be
 * considered "owning" that node.   The DeltaTree will
 * return a MutableUINode from each getXXXUINode() call,
 * which can be used for modification, if desired.
 */  
public class DeltaTree
{
  /**
   * Create a new DeltaTree to represent "path-aware" modification
   * to an existing root node.
   * @todo This should provide some way to make the original tree
   *   read-only, and throw an Exception if modifications
   *   are added through methods other than those provided on
   *   the DeltaTree.  Perhaps the MutableUINode interface
   *   should move getter methods into a separate
   *   interface that can be cast to a MutableUINode
   *   to modify?
   */ 
  public DeltaTree(UINode root)
  {
    // The root is wrapped so that every walk starts from an adapter this tree owns;
    // _checkIsMemberOfTree relies on that.
    _root = _createAdapter(root);
  }

  /**
   * Returns the "root" mutable node in the tree.
   */   
  public MutableUINode getRoot()
  {
    return _root;
  }

  /**
   * Returns a named node relative to the root of the tree.  Specifically,
   * this method is equivalent to
   * <code>getMutableUINode(context, path, getRoot())</code>.
   */   
  public MutableUINode getMutableUINode(
    RenderingContext    context,
    Path                path)
  {
    return getMutableUINode(context, path, _root);
  }


  /**
   * Returns a node relative to a MutableUINode within the tree.
   */   
  public MutableUINode getMutableUINode(
    RenderingContext    context,
    Path                path,
    MutableUINode       node)
  {
    // Every element of the path is followed, and each child on the way is swapped for an adapter
    // in its parent. The result is null if any step has no child.
    return _getMutableUINode(context, path, node, path.getElementCount());
  }

  /**
   * Returns a MutableUINode which is a child of a MutableUINode within
   * the tree.  Specifically, the MutableUINode relative to
   * <code>node</code> with the given path element name is found.
   * @param context the rendering context in which rendering should occur
   * @param node the node to start with
   * @return the MutableUINode for the child.  Memory savings from
   *   node reuse should not be counted on.  If no child node was found,
   *   <code>null</code> is returned.
   */ 
  public MutableUINode getMutableUINode(
    RenderingContext    context,
    MutableUINode       node,
    String              name)
  {
    // Foreign nodes are rejected before the parent is touched, so a failed call changes nothing.
    _checkIsMemberOfTree(node);
    return _createMutableUINode(context, node, name);
  }

  /**
   * Returns a MutableUINode which is a child of a MutableUINode within
   * the tree.  Specifically, the MutableUINode relative to
   * <code>node</code> with the given path element index is found.
   * @param context the rendering context in which rendering should occur
   * @param node the node to start with
   * @return the MutableUINode for the child.  Memory savings from
   *   node reuse should not be counted on.  If no child node was found,
   *   <code>null</code> is returned.
   */ 
  public MutableUINode getMutableUINode(
    RenderingContext    context,
    MutableUINode       node,
    int                 index)
  {
    _checkIsMemberOfTree(node);
    return _createMutableUINode(context, node, index);
  }

  /**
   * Replaces the node at a specific path in the tree.
   * @param context the rendering context in which rendering should occur  
   * @param path the path to find the node to replace.
   * @param node the node to replace
   * @return TRUE if a replacement occurred.  This replacement could fail
   *   if the parent node cannot be found, or a node at the final index
   *   cannot be found.
   * @throws IllegalArgumentException if the path is empty, which would
   *   mean that the root node was being replaced.
   */   
  public boolean replaceNode(
    RenderingContext    context,
    Path                path,
    UINode              node)
  {
    return replaceNode(context, path, node, _root);
  }

  /**
   * Replaces the node at a specific path in the tree relative to a
   * MutableUINode.
   * @param context the rendering context in which rendering should occur  
   * @param path the path to find the node to replace.
   * @param node the node to replace
   * @param start the MutableUINode to start from in the tree.
   * @return TRUE if a replacement occurred.  This replacement could fail
   *   if the parent node cannot be found, or a node at the final index
   *   cannot be found.
   * @throws IllegalArgumentException if the path is empty, which would
   *   mean that the root node was being replaced.
   */   
  public boolean replaceNode(
    RenderingContext    context,
    Path                path,
    UINode              node,
    MutableUINode       start)
  {
    // Only the parent is made mutable (length - 1 steps). The last element is then set directly,
    // so the new node replaces the child instead of being wrapped. For the path a/2, "a" is walked
    // and indexed child 2 of "a" is replaced.
    int length = path.getElementCount();
    if (length < 1)
      throw new IllegalArgumentException("Can't replace root of tree");

    // Get parent node
    MutableUINode parent = _getMutableUINode(context, path, start, length - 1);
    if (parent == null)
      return false;

    // Okay, we've got parent, replace the child node at the
    // child index
    if (path.isElementNamed(length - 1))
    {
      // A named replacement cannot fail: an absent name is simply added. A null node stores a
      // marker that hides the original child.
      parent.setNamedChild(path.getElementName(length - 1), node);
    }
    else
    {
      int index = path.getElementIndex(length - 1);
      // An indexed replacement cannot append, so an index equal to or past the child count reports
      // failure.
      if (index >= parent.getIndexedChildCount(context))
        return false;

      parent.replaceIndexedChild(index, node);
    }

    return true;
  }

  // Follows path and modifies tree to be fully mutable down
  // to "length" elements.
  private MutableUINode _getMutableUINode(
    RenderingContext    context,
    Path                path,
    MutableUINode       node,
    int                 length)
  {
    _checkIsMemberOfTree(node);

    // Each step writes the adapter back into its parent. Changes made through the returned node
    // are then seen when the tree is read from the root. The walk stops at the first missing child
    // and returns null.
    for (int i = 0; i < length; i++)
    {
      if (path.isElementNamed(i))
        node = _createMutableUINode(context, node, path.getElementName(i));
      else
      {
        int index = path.getElementIndex(i);
        node = _createMutableUINode(context, node, index);
      }

      // If we couldn't get a node, stop trying to get next
      if (node == null)
        break;
    }

    return node;
  }

  // Creates a subadapter for name key in node
  private MutableUINode _createMutableUINode(
    RenderingContext    context,
    MutableUINode       node,
    String              name)
  {
    // A null child ends the walk. This includes a child hidden by setting it to null.
    UINode child = node.getNamedChild(context, name);
    
    if (child == null)
      return null;
      
    MutableUINode returnValue = _createAdapter(child);
    // An adapter this tree already owns is already stored in the parent, so only a new adapter is
    // written back.
    if (returnValue != child)
    {
      node.setNamedChild(name, returnValue);
    }
    return returnValue;
  }

  // Creates a subadapter for index in node
  private MutableUINode _createMutableUINode(
    RenderingContext    context,
    MutableUINode       node,
    int                 index)
  {
    // An index at or past the count gives null rather than an exception.
    if (index >= node.getIndexedChildCount(context))
      return null;

    UINode child = node.getIndexedChild(context, index);
    MutableUINode returnValue = _createAdapter(child);
    if (returnValue != child)
    {
      node.replaceIndexedChild(index, returnValue);
    }
    return returnValue;
  }

  // If "node" is already one that we created, returns it cast
  // appropriately so that we can access private methods of
  // MutableUINodeAdapters.
  private MutableUINodeAdapter _isAlreadyAnAdapter(UINode node)
  {
    if (node instanceof MutableUINodeAdapter)
    {
      MutableUINodeAdapter adapter = (MutableUINodeAdapter) node;
      // An adapter from another DeltaTree counts as foreign and is wrapped again, so each tree's
      // changes stay separate.
      if (adapter.__owner == this)
        return adapter;
    }
    return null;
  }

  // Returns an adapter corresponding to "node".  If node
  // is already an adapter for this tree, the adapter is returned.
  private MutableUINode _createAdapter(UINode node)
  {
    MutableUINodeAdapter returnValue = _isAlreadyAnAdapter(node);
    if (returnValue == null)
    {
      // If we aren't already an adapter, create one!
      returnValue = new MutableUINodeAdapter(node);
      // This owner stamp is what _isAlreadyAnAdapter and _checkIsMemberOfTree test.
      returnValue.__owner = this;
    }
    return returnValue;
  }

  // Throws an Exception if node wasn't created by us.
  private void _checkIsMemberOfTree(MutableUINode node)
  {
    if (_isAlreadyAnAdapter(node) == null)
      throw new IllegalArgumentException("Node was not created by this DeltaTree.");
  }

  private MutableUINode _root;
}
