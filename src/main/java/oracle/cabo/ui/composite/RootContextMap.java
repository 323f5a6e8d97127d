package oracle.cabo.ui.composite;

import java.util.Enumeration;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.ContextMap;

/**
 * ContextMap implementation that maps keys
 * to children of the root node of a template.
 */
public class RootContextMap implements ContextMap
{
  /**
   * Factory method that returns a ContextMap
   *
   * @return ContextMap
   */
  public static RootContextMap getContextMap()
  {
    // One shared instance; the map keeps no state of its own.
    return _sInstance;
  }

  /**
   * Retrieves a node standing for the named child of the root node.
   *
   * @param arc RenderingContext
   * @param key child name
   * @return UINode, or null if the root node has no such child
   */
  public Object get(RenderingContext arc, Object key)
  {
    if (arc == null)
    {
      return null;
    }

    UINode root = getUINode(arc);
    if (root == null)
    {
      return null;
    }

    // Keys must be Strings; any other key fails this cast.
    String name = (String)key;

    // Return a node whose child is the named child
    if (root.getNamedChild(arc.getParentContext(), name) != null)
    {
      // Returns a ContextPoppingUINode for the name, not the child itself; the child only proves
      // that it exists.
      return ContextPoppingUINode.getUINode(name);
    }

    return null;
  }

  /**
   * Unsupported method.
   */
  public void set(Object key, Object value)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the keys of the root node.
   */
  public Enumeration keys(RenderingContext arc)
  {
    UINode root = getUINode(arc);
    if (root != null)
    {
      // Returns null, not an empty enumeration, when there is no root.
      return root.getChildNames(arc.getParentContext());
    }
    return null;
  }

  /**
   * Finds the root node that encloses the specified
   * RenderingContext.
   *
   * @return UINode the root node that encloses the specified RenderingContext
   */
  protected UINode getUINode(RenderingContext arc)
  {
    // The root is the innermost ancestor node of the parent context; null if either context is
    // missing.
    if (arc != null)
    {
      arc = arc.getParentContext();
      if (arc != null)
      {
        return arc.getAncestorNode(0);
      }
    }
    return null;
  }

  protected RootContextMap()
  {
  }

  private static final RootContextMap  _sInstance =
    new RootContextMap();
}
