package oracle.cabo.ui.composite;

import oracle.bali.share.collection.OptimisticHashMap;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.UINodeProxy;
import oracle.cabo.ui.collection.UINodeUINodeList;

/**
 * UINodeList implementation that retrieves a child of the root node.
 */
public class RootChildUINodeList extends UINodeUINodeList
{
  /**
   * Factory method to retrieve a list for a named child of the root node.
   *
   * @param childName child name
   * @return node list
   */
  public static RootChildUINodeList getNodeList(String childName)
  {
    // Lists are cached by child name in one static table, so repeated calls with the same name
    // share one instance.
    RootChildUINodeList list =
      (RootChildUINodeList)_sNodeLists.get(childName);
    if (list == null)
    {
      list = new RootChildUINodeList(childName);
      _sNodeLists.put(childName, list);
    }
    return list;
  }

  /**
   * Factory method to retrieve a list for an indexed child of the root node.
   *
   * @param childIndex child index
   * @return node list
   */
  public static RootChildUINodeList getNodeList(int childIndex)
  {
    // Index keys are Integers in the same table as the name keys, so a name and an index never
    // share a list.
    Integer key = IntegerUtils.getInteger(childIndex);
    RootChildUINodeList list = (RootChildUINodeList)_sNodeLists.get(key);
    if (list == null)
    {
      list = new RootChildUINodeList(key);
      _sNodeLists.put(key, list);
    }
    return list;
  }

  protected RootChildUINodeList(String childName)
  {
    super();

    if (childName == null)
      throw new IllegalArgumentException();
    _childName = childName;
  }

  protected RootChildUINodeList(Integer childIndex)
  {
    super();

    _childIndex = childIndex;
  }

  /**
   * Returns the source node.  If the node is represented by a call to the
   * contextPopping element, it will skip the call to that element and return
   * the first of its children.
   */
  protected UINode getUINode(RenderingContext context)
  {
    UINode contextPoppingChildNode = null;
    // Starts at 1 even without a parent context, so getRenderingContext always pops at least one
    // level.
    int timesToPop = 1;
    
    if (context != null)
    {
      RenderingContext parent = context.getParentContext();

      if (parent != null)
      {
        // get the parent node and find the named child
        UINode parentNode = parent.getAncestorNode(0);
        if (parentNode != null)
        {
          UINode child = null;

          if (_childName != null)
          {
            child = parentNode.getNamedChild(parent, _childName);
          }
          else
          {
            child = parentNode.getIndexedChild(parent, _childIndex.intValue());
          }
          if (child != null)
          {
            // keep following the "contextPopping" elements until
            // children of a different type are found
            contextPoppingChildNode = child;
            RenderingContext originalContext = parent;

            while ("contextPopping".equals(
                     contextPoppingChildNode.getLocalName()) &&
                   "http://xmlns.oracle.com/uix/ui" == contextPoppingChildNode.getNamespaceURI())
            {
              // save the child node of the "contextPopping" element
              contextPoppingChildNode = contextPoppingChildNode.
                getIndexedChild(originalContext, 0);
              timesToPop++;
              originalContext = originalContext.getParentContext();
            }
          }
        }
      }
    }

    // Stored even when no child was found, so a later getRenderingContext reads the count instead
    // of searching again.
    context.setLocalProperty(_TIMES_TO_POP, IntegerUtils.getInteger(timesToPop));

    if (contextPoppingChildNode == null)
    {
      return null;
    }

    // The proxy pops one level fewer than the stored count: with one contextPopping wrapper the
    // count is 2 and the proxy pops 1.
    return new RootChildUINodeProxy(contextPoppingChildNode, timesToPop-1);
  }

  /**
   * Return the context to the source context located where
   * the source node was defined.  Since getUINode() may return nodes that
   * were inside multiple "contextPopping" elements, the RenderingContext
   * must pop up the same number of times.
   */
  protected RenderingContext getRenderingContext(RenderingContext context)
  {
    if (context == null)
    {
      return null;
    }

    Integer timesToPopValue = (Integer)context.getLocalProperty(
                                0, _TIMES_TO_POP,
                                null);
    if (timesToPopValue == null)
    {
      getUINode(context);
      timesToPopValue = (Integer)context.getLocalProperty(
                          0, _TIMES_TO_POP,
                          null);
    }
    int timesToPop = timesToPopValue.intValue();

    // Example: a stored count of 2 returns the grandparent context.
    while (timesToPop > 0)
    {
      context = context.getParentContext();
      timesToPop--;
    }
    return context;
  }

  private static OptimisticHashMap _sNodeLists = 
    new OptimisticHashMap(203);

  private static final Object _TIMES_TO_POP = new Object();


  private String  _childName = null;
  private Integer  _childIndex = null;

  /**
   * Wraps the found node and moves the context it is rendered in up a fixed number of levels.
   */
  private static class RootChildUINodeProxy extends UINodeProxy
  {
    protected UINode getUINode()
    {
      return _node;
    }

    public RootChildUINodeProxy(UINode node, int timesToPop)
    {
      // A count of zero is allowed and passes the context through unchanged.
      if (node == null || timesToPop < 0)
      {
        throw new IllegalArgumentException();
      }
      _node = node;
      _timesToPop = timesToPop;
    }

    public RenderingContext getRenderingContext(RenderingContext context)
    {
      for (int i = 0; i < _timesToPop; i++)
      {
        context = context.getParentContext();
      }
      return context;
    }

    UINode  _node;
    int  _timesToPop;
  }
}
