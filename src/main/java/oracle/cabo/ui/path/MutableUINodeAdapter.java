package oracle.cabo.ui.path;

import java.util.Enumeration;

import oracle.bali.share.collection.ArrayMap;
import oracle.bali.share.collection.CompoundEnumeration;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.MutableUINode;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeProxy;
import oracle.cabo.ui.collection.ArrayUINodeList;
import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.ContextMap;
import oracle.cabo.ui.collection.DictionaryContextMap;
import oracle.cabo.ui.collection.FlaggedAttributeMap;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;

/**
 * A proxy implementation of a MutableUINode.  By default, this has
 * the exact same behavior as the UINode which is being delegated
 * to.
 */
public class MutableUINodeAdapter extends UINodeProxy implements MutableUINode
{
  /**
   * Initializes the delegate.
   * @param node the node that we get our information from
   *        when not otherwise changed.
   */  
  public MutableUINodeAdapter(UINode node)
  {
    // The override fields stay null until their first write, so an untouched adapter reads exactly
    // like the wrapped node.
    _node = node;
  }

  public String
  getNodeID()
  {
    // A node ID set here takes precedence; setting null falls back to the wrapped node's ID.
    if(_nodeID != null)
    {
      return _nodeID;
    }
      
    return getUINode().getNodeID();
  }

  public int getIndexedChildCount(RenderingContext context)
  {
    context = getRenderingContext(context);
    // Once a local list exists, the wrapped node's indexed children are no longer consulted.
    return (_nodeList == null) ? super.getIndexedChildCount(context)
                               : _nodeList.size(context);
  }

  public UINode getIndexedChild(RenderingContext context, int index)
  {
    context = getRenderingContext(context);
    return (_nodeList == null) ? super.getIndexedChild(context, index)
                               : _nodeList.getUINode(context, index);
  }

  public void addIndexedChild(int index, UINode node)
  {
    UINodeList nodeList = _nodeList;
    
    if (nodeList == null)
    {
      // The first indexed change copies the original children, read with a null context, into a
      // local list; later calls edit that list. With 3 children and index 1 the list becomes c0,
      // node, c1, c2; an index equal to the count appends.
      UINode eachNode = getUINode();
      int count = eachNode.getIndexedChildCount(null);

      // Ask for a node list big enough to hold "node"
      nodeList = new ArrayUINodeList(count + 1);
      int i = 0;
  
      // Okay, copy over the children.
      while (i < count)
      {
        if (i == index)
          nodeList.addUINode(node);
  
        UINode copyNode = eachNode.getIndexedChild(null, i);
        nodeList.addUINode(copyNode);

        i++;
      }

      // Appending after the last original child
      if (index == count)
        nodeList.addUINode(node);

      _nodeList = nodeList;
    }
    else
      nodeList.addUINode(index, node);
  }

  public final void addIndexedChild(UINode node)
  {
    addIndexedChild(getIndexedChildCount(null), node);
  }

  public UINode removeIndexedChild(int index)
  {
    UINodeList nodeList = _nodeList;
    if (nodeList == null)
    {
      UINode eachNode = getUINode();
      // This is the same copy-on-first-change. With 3 children and index 0 the list becomes c1,
      // c2, and c0 is returned.
      int childCount = eachNode.getIndexedChildCount(null);
  
      // Ask for a node list big enough to hold the remaining children
      UINodeList newNodeList = new ArrayUINodeList(childCount - 1);
      UINode oldChild = null;
  
      // Okay, copy over the remaining children.  Remeber
      // the child that is to be removed
      UINode child;
      for (int i = 0; i < childCount; i++)
      {
        child = eachNode.getIndexedChild(null, i);
        if (i != index)
        {
          // Hey, we're not removing this node.  Copy it over
          newNodeList.addUINode(child);
        }
        else
        {
          // Hey, this is the node we're removing.  Obviously
          // don't copy it over, but save it for later
          oldChild = child;
        }
      }

      _nodeList = newNodeList;
      return oldChild;
    }
    else
      return nodeList.removeUINode(index);
  }

  public void replaceIndexedChild(int index, UINode node)
  {
    UINodeList list = _nodeList;
    if (list == null)
    {
      UINode eachNode = getUINode();
      // The copy keeps the original size. Even an index that matches no child switches the adapter
      // to the local list.
      int count = eachNode.getIndexedChildCount(null);

      // Ask for a node list big enough to hold "node"
      UINodeList nodeList = new ArrayUINodeList(count);
      int i = 0;

      // Okay, copy over the children.
      while (i < count)
      {
        UINode copyNode = eachNode.getIndexedChild(null, i);
        if (i == index)
          nodeList.addUINode(node);
        else
          nodeList.addUINode(copyNode);
  
        i++;
      }

      _nodeList = nodeList;
    }
    else
      list.setUINode(index, node);
  }

  public void clearIndexedChildren()
  {
    // If no local node list exists yet, hide the original
    // children by replacing them with a new, empty node list.
    UINodeList nodeList = _nodeList;
    // The empty local list hides the original children from then on.
    if (nodeList == null)
      _nodeList = new ArrayUINodeList();
    else
      nodeList.clearUINodes();
  }
  
  public void setNamedChild(String key, UINode child)
  {
    ContextMap childMap = _childMap;
    if(childMap == null)
    {
      childMap = new DictionaryContextMap(new ArrayMap(3));
      _childMap = childMap;
    }

    // A null from the map means "not overridden" and falls through to the wrapped node. Null is
    // therefore stored as _NULL_OBJECT, which hides the original child.
    childMap.set(key, (child == null) ? _NULL_OBJECT : child);
  }

  public UINode getNamedChild(RenderingContext context, String id)
  {
    context = getRenderingContext(context);
    ContextMap childMap = _childMap;

    if (childMap != null)
    {
      Object object = childMap.get(context, id);
      if (object == _NULL_OBJECT)
        return null;

      if (object != null)
        return (UINode) object;
    }

    return super.getNamedChild(context, id);
  }

  public Enumeration getChildNames(RenderingContext context)
  {
    context = getRenderingContext(context);
    Enumeration childNames = super.getChildNames(context);
    ContextMap childMap = _childMap;

    if (childMap != null)
      childNames =
        new CompoundEnumeration(childMap.keys(context), childNames);
    return childNames;
  }

  public Enumeration getAttributeNames(RenderingContext context)
  {
    context = getRenderingContext(context);
    Enumeration attrNames = super.getAttributeNames(context);
    AttributeMap am = _attributes;

    if (am != null)
    {
      Enumeration attrDelta = am.attributeKeys(context);
      attrNames = new CompoundEnumeration(attrDelta, attrNames);
    }

    return attrNames;
  }

  public void setAttributeValue(AttributeKey key, Object value)
  {
    AttributeMap am = _attributes;
    if (am == null)
    {
      am = new FlaggedAttributeMap(3);
      _attributes = am;
    }

    // The same sentinel is used so that a null attribute hides the wrapped node's value instead of
    // falling back to it.
    if (value == null)
      value = _NULL_OBJECT;
    am.setAttribute(key, value);
  }


  public final Object getAttributeValue(
    RenderingContext context,
    AttributeKey     key)
  {
    context = getRenderingContext(context);
    AttributeMap am = _attributes;

    if (am != null)
    {
      Object o = am.getAttribute(context, key);

      if (o == _NULL_OBJECT)
        return null;

      if (o != null)
      {
        // If the value is bound, always resolve it.
        if (o instanceof BoundValue)
          return ((BoundValue) o).getValue(context);

        return o;
      }
    }

    return super.getAttributeValue(context, key);
  }

  /**
   * Returns an attribute value, without evaluating Bound values. For
   * non-delegate implementations, this method may return results
   * different that getAttributeValue()
   */
  public final Object getRawAttributeValue(RenderingContext context,
                                           AttributeKey     key)
  {
    context = getRenderingContext(context);
    AttributeMap am = _attributes;

    if (am != null)
    {
      Object o = am.getAttribute(context, key);

      if (o == _NULL_OBJECT)
        return null;

      if (o != null)
      {
        return o;
      }
    }

    return super.getRawAttributeValue(context, key);
  }
  
  public void setNodeID(String nodeID)
  {
    _nodeID = nodeID;
  }

  /*
   * @todo get rid of these once GenericUINode is aware of the
   *   new AttributeKey changes
   */  
  public final Object getAttributeValue(String attr)
  {
    return getAttributeValue(null, attr);
  }

  public void setID(String id)
  {
    setAttributeValue(UIConstants.ID_ATTR, id);
  }    

  public final void setAttributeValue(String attr, Object value)
  {
    setAttributeValue(AttributeKey.getAttributeKey(attr), value);
  }
  
  public void setAttributeValue(String attr, BoundValue value)
  {
    // The cast selects setAttributeValue(String, Object). Without it this call resolves to itself
    // and recurses.
    setAttributeValue(attr, (Object) value);
  }
    
  protected UINode getUINode()
  {
    return _node;
  }

  private UINode             _node;       // original node
  private AttributeMap       _attributes; // Changes to attributes
  private ContextMap         _childMap;   // Changes to children
  private UINodeList         _nodeList;   // Changes to indexed children
  private String             _nodeID;

  // The DeltaTree that "owns" this UINode, or null if this
  // is not part of a DeltaTree.  This is not Private because
  // DeltaTree needs access to it easily.
  Object             __owner;

  // _NULL_OBJECT: sentinal object to indicate a null-value
  // in attributes *and* children
  private static final Object _NULL_OBJECT = new Object();
}
