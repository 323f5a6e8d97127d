package oracle.cabo.ui.path;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;

/**
 * Static helper methods relating to paths.  In particular, this
 * contains lots of "search a tree for XXX" type of methods.
 */  
public class PathUtils
{
  /**
   * Returns the nodes reached while following the passed in Path,
   * one path element at a time.
   * @param context the context to search in.
   * @param rootPath the Path to follow.
   * @param root the root UINode to search relative to.
   * @return an Enumeration of UINode objects.
   * @todo Some nodes might want to be able to provide a reverse
   *   enumeration, perhaps the PathChildren should
   *   take an APPLY_DIRECTION hint.
   */
  public static Enumeration getPathChildren(
    RenderingContext context,
    Path              rootPath,
    UINode            root)
  {
    // The enumeration is lazy and never yields root itself. Each node is the previous one followed
    // by one more path element. It ends after the last element or at the first missing child.
    return new Children(context, rootPath, root);
  }

  /**
   * Locates the first Path which identifies a node with
   * the given ID, starting at the root.
   * @param context the rendering context to search in.
   * @param root the root UINode to search relative to.
   * @param id the ID to search for
   * @return the Path to the node, or null if no Path was found.
   */
  public static Path findPathWithID(
    RenderingContext context,
    UINode            root,
    String            id)
  {
    return _findPath(context, root, new ID(id));
  }

  /**
   * Locates the first Path which identifies a node with
   * the given node ID, starting at the root.
   * @param context the rendering context to search in.
   * @param root the root UINode to search relative to.
   * @param nodeID the node ID to search for
   * @return the Path to the node, or null if no Path was found.
   */
  public static Path findPathWithNodeID(
    RenderingContext context,
    UINode            root,
    String            nodeID)
  {
    return _findPath(context, root, new NodeID(nodeID));
  }

  /**
   * Locates the first Path to a node within the tree.
   * @param context the rendering context to search in.
   * @param root the root UINode to search relative to.
   * @param node the node to find
   * @return the Path to the node, or null if no Path was found.
   */
  public static Path findPathToNode(
    RenderingContext context,
    UINode            root,
    UINode            node)
  {
    return _findPath(context, root, new Node(node));
  }

  /**
   * Locates all of the Paths to a node within the tree.
   * @param context the rendering context to search in.
   * @param root the root UINode to search relative to.
   * @param node the node to find
   * @return the Paths to the node, or null if none were found
   */
  public static Path[] findPathsToNode(
    RenderingContext context,
    UINode            root,
    UINode            node)
  {
    return _findPaths(context, root, new Node(node));
  }

  /**
   * Locates all of the Paths to a node type within the tree.
   * @param context the rendering context to search in.
   * @param root the root UINode to search relative to.
   * @param namespace the namespace to search for
   * @param localName the local name to search for
   * @return the Paths to nodes of the given type, or null if none
   *   were found
   */
  public static Path[] findPathsToNodeType(
    RenderingContext context,
    UINode            root,
    String            namespace,
    String            localName)
  {
    return _findPaths(context, root, new Type(namespace, localName));
  }

  private PathUtils()
  {
  }

  // Common code for find-first-path operations
  private static Path _findPath(
    RenderingContext context,
    UINode           node,
    Finder           finder)
  {
    PathImpl path = new PathImpl();
    // One PathImpl grows and shrinks during the search and holds the route when a match is found.
    // If root itself matches, the returned path is empty.
    if (_findPath(context, path, node, finder))
    {
      return path;
    }

    return null;
  }
  
  // Common code for find-all-paths operation
  private static Path[] _findPaths(
    RenderingContext context,
    UINode           node,
    Finder           finder)
  {
    PathImpl path = new PathImpl();
    Vector vector = new Vector();
    // One working path is shared; each match is stored as a clone, because the working path is
    // trimmed again as the search unwinds.
    _findPaths(context, vector, path, node, finder);

    if (vector.isEmpty())
      return null;
      
    Path[] paths = new Path[vector.size()];
    vector.copyInto(paths);

    return paths;
  }
  
  // Common helper class
  private interface Finder
  {
    public boolean matches(UINode node);
  }

  // Common Helper class
  private static class ID implements Finder
  {
    public ID(String id)
    {
      _id = id;
    }

    public boolean matches(UINode node)
    {
      // id must not be null. Nodes with no ID attribute never match.
      return _id.equals(node.getAttributeValue(null, UIConstants.ID_ATTR));
    }

    private String _id;
  }

  // Common helper class
  private static class NodeID implements Finder
  {
    public NodeID(String nodeID)
    {
      _nodeID = nodeID;
    }

    public boolean matches(UINode node)
    {
      // nodeID must not be null. Nodes with no node ID never match.
      return _nodeID.equals(node.getNodeID());
    }

    private String _nodeID;
  }

  // Common helper class
  private static class Node implements Finder
  {
    public Node(UINode node)
    {
      _node = node;
    }

    public boolean matches(UINode node)
    {
      // Identity, not equals: an equal copy of the node does not match.
      return _node == node;
    }

    private UINode _node;
  }

  // Common helper class
  private static class Type implements Finder
  {
    public Type(String namespace, String localName)
    {
      _namespace = namespace;
      _localname = localName;
    }

    public boolean matches(UINode node)
    {
      // Both namespace and localName must be non-null.
      return _namespace.equals(node.getNamespaceURI()) &&
             _localname.equals(node.getLocalName());
    }

    private String _namespace;
    private String _localname;
  }

  // Helper implementation of getPathChildren()
  private static class Children implements Enumeration
  {
    public Children(
      RenderingContext context,
      Path              rootPath,
      UINode            root)
    {
      _context = context;
      _path = rootPath;
      _index = 0;
      // The first node is computed here, so an unfollowable first step gives an empty enumeration.
      // _advance post-increments _index, so each call follows the next element.
      _current = _advance(root);
    }
    
    public boolean hasMoreElements()
    {
      return _current != null;
    }

    public Object nextElement()
    {
      UINode node = _current;
      if (node == null)
        throw new NoSuchElementException();

      // The next node is fetched before this one is returned, so hasMoreElements is already
      // correct for the following call.
      _current = _advance(node);
      return node;
    }

    private UINode _advance(UINode node)
    {
      return _path.followPath(_context, node, _index++, 1);
    }

    private RenderingContext _context;
    private UINode _current;
    private int _index;
    private Path _path;
  }

  // Helper implementation of findPath()
  private static boolean _findPath(
    RenderingContext context,
    PathImpl         path,
    UINode           node,
    Finder           finder)
  {
    // The search is depth-first pre-order: the node is tested before its children, and indexed
    // children before named ones. The first path found is the first in that order.
    if (finder.matches(node))
      return true;

    // Search for indexed children
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      path.add(i);
      if (_findPath(
        context,
        path,
        node.getIndexedChild(context, i),
        finder))
      {
        return true;
      }
      
      // Removing the element added above keeps path equal to the route from the root to node.
      path.removeLastElement();
    }

    // If there were named children, search for them too
    Enumeration childNames = node.getChildNames(context);
    // A null enumeration means no named children.
    if (childNames != null)
    {
      while (childNames.hasMoreElements())
      {
        String childName = (String) childNames.nextElement();
        UINode child = node.getNamedChild(context, childName);
        // A named child that resolves to null is skipped without touching the path.
        if (child != null)
        {
          path.add(childName);
          if (_findPath(context, path, child, finder))
            return true;
          
          path.removeLastElement();
        }
      }

      return false;
    }

    return false;
  }

  // Helper implementation of findPaths()
  private static void _findPaths(
    RenderingContext context,
    Vector           paths,
    PathImpl         path,
    UINode           node,
    Finder           finder)
  {
    if (finder.matches(node))
    {
      // A match does not stop the search, so matches below a match are reported too. A node
      // reachable through several parents yields one path per route.
      paths.addElement(path.clone());
    }

    // Search for indexed children
    int count = node.getIndexedChildCount(context);
    for (int i = 0; i < count; i++)
    {
      path.add(i);
      _findPaths(
        context,
        paths,
        path,
        node.getIndexedChild(context, i),
        finder);
      path.removeLastElement();
    }

    // If there were named children, search for them too
    Enumeration childNames = node.getChildNames(context);
    if (childNames != null)
    {
      while (childNames.hasMoreElements())
      {
        String childName = (String) childNames.nextElement();
        UINode child = node.getNamedChild(context, childName);
        if (child != null)
        {
          path.add(childName);
          _findPaths(context, paths, path, child, finder);
          path.removeLastElement();
        }
      }

      return;
    }
  }
}
