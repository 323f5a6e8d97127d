package oracle.cabo.ui.composite;

import oracle.bali.share.collection.OptimisticHashMap;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeAttributeMap;

/**
 * AttributeMap implementation that retrieves an attribute from a named child within
 * the root node.
 */
public class RootChildAttributeMap extends UINodeAttributeMap
{
  /**
   * Factory method to retrieve a map for an attribute defined within a named
   * child of the root node.
   *
   * @param childName child name
   * @return attribute map
   */
  public static RootChildAttributeMap getAttributeMap(String childName)
  {
    // Maps are cached by child name in one static table, so repeated calls with the same name
    // share one instance.
    RootChildAttributeMap map =
      (RootChildAttributeMap)_sAttributeMaps.get(childName);
    if (map == null)
    {
      map = new RootChildAttributeMap(childName);
      _sAttributeMaps.put(childName, map);
    }
    return map;
  }

  /**
   * Factory method to retrieve a map for an attribute defined within an
   * indexed child of the root node.
   *
   * @param childIndex child index
   * @return attribute map
   */
  public static RootChildAttributeMap getAttributeMap(int childIndex)
  {
    // Index keys are Integers in the same table as the name keys, so a name and an index never
    // share a map.
    Integer key = IntegerUtils.getInteger(childIndex);
    RootChildAttributeMap map =
      (RootChildAttributeMap)_sAttributeMaps.get(key);
    if (map == null)
    {
      map = new RootChildAttributeMap(key);
      _sAttributeMaps.put(key, map);
    }
    return map;
  }

  protected RootChildAttributeMap(String childName)
  {
    super();

    // getUINode looks up by name whenever _childName is set; this constructor leaves _childIndex
    // null, so a null name is rejected here.
    if (childName == null)
      throw new IllegalArgumentException();
    _childName = childName;
  }

  protected RootChildAttributeMap(Integer childIndex)
  {
    super();
    _childIndex = childIndex;
  }

  /**
   * Returns the source node.  If the node is represented by a call to the
   * contextPopping element, it will skip the call to that element and return
   * the first of its children.  The context property whose key is
   * _TIMES_TO_POP has an Integer value that tells how many times
   * getRenderingContext needs to be called to return the proper
   * RenderingContext.
   */
  protected UINode getUINode(RenderingContext context)
  {
    UINode contextPoppingChildNode = null;
    int timesToPop = 0;

    if (context != null)
    {
      RenderingContext parent = context.getParentContext();

      if (parent != null)
      {
        // get the parent node and find the named child
        timesToPop = 1;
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

            // Walks down nested contextPopping elements, taking the first child each time and
            // moving the matching context up one level. Example: a child inside two such elements
            // ends with timesToPop 3.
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

      // The count is stored even when no child was found (0 without a parent context, 1
      // otherwise), so getRenderingContext always finds a value after this call.
      context.setLocalProperty(_TIMES_TO_POP, IntegerUtils.getInteger(timesToPop));
    }

    return contextPoppingChildNode;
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
    // getUINode has not run for this context yet; run it only to compute and store the count.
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

  /**
   * Shared by both factories; 203 is the initial capacity.
   */
  private static OptimisticHashMap  _sAttributeMaps = 
    new OptimisticHashMap(203);
  /**
   * A private Object key, so only this class can read or overwrite the stored count.
   */
  private static final Object   _TIMES_TO_POP = new Object();

  private String  _childName = null;
  private Integer  _childIndex = null;
}
