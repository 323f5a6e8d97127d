/*
 * Holds a node's type and node ID, plus three replaceable holders: an AttributeMap, a ContextMap
 * of named children and a UINodeList of indexed children. Each holder is null until set, and every
 * accessor treats null as empty. Reads pass the rendering context to the holders, so their
 * contents may depend on it, and attribute reads also evaluate BoundValues against it. render
 * looks up a Renderer by this node's namespace and local name. When the node is the first one
 * rendered in a context, render brackets the call with a push and pop on the context's child
 * stack.
 */
package oracle.cabo.ui;

import java.io.IOException;

import java.util.Enumeration;

import oracle.cabo.ui.collection.AttributeMap;
import oracle.cabo.ui.collection.ContextMap;
import oracle.cabo.ui.collection.UINodeList;
import oracle.cabo.ui.data.BoundValue;

/**
 * A UINode that holds its namespace, local name, node ID, attributes, named
 * children and indexed children, and renders through the Renderer that the
 * RendererManager of the context gives for its namespace and local name.
 */
public class BaseUINode extends AbstractUINode
{
  /**
   * Creates a node of the given type.
   */
  public BaseUINode(
    String namespaceURI,
    String localName)
  {
    // Starts with a null node ID, which setNodeID can change later.
    this(namespaceURI, localName, null);
  }

  /**
   * Creates a node of the given type with a node ID.
   */
  public BaseUINode(
    String namespaceURI,
    String localName,
    String nodeID)
  {
    _namespaceURI = namespaceURI;
    _localName = localName;
    _nodeID = nodeID;
  }

  /**
   * Returns the ID that identifies this node within its tree.
   */
  public String getNodeID()
  {
    return _nodeID;
  }

  /**
   * Returns the value of the ID attribute.
   */
  public String getID()
  {
    // Read with a null context, so a bound ID is evaluated without one; a non-string value is
    // turned into a string by toString.
    Object id = getAttributeValue(null, UIConstants.ID_ATTR);
    return (id == null) ? null : id.toString();
  }

  /**
   * Returns the namespace URI of this node.
   */
  public String getNamespaceURI()
  {
    return _namespaceURI;
  }

  /**
   * Returns the local name of this node.
   */
  public String getLocalName()
  {
    return _localName;
  }

  /**
   * Returns the number of indexed children.
   */
  public int getIndexedChildCount(RenderingContext context)
  {
    // Read once into a local, so the null check and the call use the same list.
    UINodeList list = _indexedChildren;
    return (list == null) ? 0 : list.size(context);
  }

  /**
   * Returns the indexed child at the index.
   */
  public UINode getIndexedChild(
    RenderingContext context,
    int              childIndex)
  {
    UINodeList list = _indexedChildren;
    // No list means no children, so every index, even 0, is out of range.
    if (list == null)
      throw new IndexOutOfBoundsException("Index: " + childIndex);

    return list.getUINode(context, childIndex);
  }

  /**
   * Returns the named child, or null.
   */
  public UINode getNamedChild(
    RenderingContext context,
    String           childName)
  {
    ContextMap map = _namedChildren;
    // The map returns Objects; a value that is not a UINode fails this cast.
    return (map == null) ? null : (UINode)map.get(context, childName);
  }

  /**
   * Returns the names of the named children, or null if there are none.
   */
  public Enumeration getChildNames(RenderingContext context)
  {
    ContextMap map = _namedChildren;
    return (map == null) ? null : map.keys(context);
  }

  /**
   * Returns the keys of the attributes, or null if there are none.
   */
  public Enumeration getAttributeNames(RenderingContext context)
  {
    AttributeMap map = _attributes;
    // Returns null rather than an empty enumeration when no attribute map has been set.
    return (map == null) ? null : map.attributeKeys(context);
  }

  /**
   * Returns the value of an attribute, with a bound value evaluated in the
   * context.
   */
  public Object getAttributeValue(
    RenderingContext context,
    AttributeKey     attrKey)
  {
    Object value = getRawAttributeValue(context, attrKey);
    // Only one level is evaluated; a BoundValue whose value is itself a BoundValue returns the
    // inner one as is.
    if (value instanceof BoundValue)
      return ((BoundValue)value).getValue(context);

    return value;
  }

  /**
   * Returns the value of an attribute as stored, a bound value unevaluated.
   */
  public Object getRawAttributeValue(
    RenderingContext context,
    AttributeKey     attrKey)
  {
    AttributeMap map = _attributes;
    return (map == null) ? null : map.getAttribute(context, attrKey);
  }

  /**
   * Returns the role given by the Renderer of this node, or the unknown role.
   */
  public NodeRole getNodeRole(RenderingContext context)
  {
    // Without a context there is no RendererManager to ask, so the unknown role is returned. The
    // unknown role is also returned when the renderer is not a RoledRenderer or gives null.
    if (context != null)
    {
      Renderer renderer = getRenderer(context, this);
      if (renderer instanceof RoledRenderer)
      {
        NodeRole role = ((RoledRenderer)renderer).getNodeRole(context, this);
        if (role != null)
          return role;
      }
    }

    return UIConstants.UNKNOWN_ROLE;
  }

  /**
   * Renders the given node, this node or a node standing for it, with the
   * Renderer of this node.  A node rendered in a context whose stack of
   * children is empty is pushed as the root of that stack while it renders.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(
    RenderingContext context,
    UINode           node)
    throws IOException
  {
    // An empty ancestor stack means this is the first node rendered in the context. For example,
    // render(context) on a tree's top node with a fresh context pushes that node, so
    // NodeUtils.getStackRootUINode can find it while the Renderer runs.
    boolean isRoot = (context.getAncestorNodeCount() == 0);
    if (isRoot)
    {
      // -1 is passed because the root has no index in a parent. The two pushes are undone in
      // reverse order in the finally block.
      context.pushChild(node, null, -1);
      context.pushRenderedChild(context, node);
    }

    try
    {
      Renderer renderer = getRenderer(context, node);
      if (renderer == null)
      {
        // A missing renderer is logged rather than thrown, so the caller goes on; the node and its
        // subtree are not rendered.
        context.getErrorLog().log("No renderer for the element \"" +
                                  getLocalName() + "\" of the namespace \"" +
                                  getNamespaceURI() + "\"",
                                  null, 1);
      }
      else
      {
        renderer.render(context, node);
      }
    }
    finally
    {
      // The pops run even if the Renderer throws, so the context's stack is left as it was found.
      if (isRoot)
      {
        context.popRenderedChild(context);
        context.popChild();
      }
    }
  }

  /**
   * Returns the value of an attribute, outside any rendering.
   */
  public Object getAttributeValue(AttributeKey attrKey)
  {
    return getAttributeValue(null, attrKey);
  }

  /**
   * Returns the map of attributes, or null if there is none yet.
   */
  public AttributeMap getAttributeMap()
  {
    return _attributes;
  }

  /**
   * Returns the map of named children, or null if there is none yet.
   */
  public ContextMap getNamedChildMap()
  {
    return _namedChildren;
  }

  /**
   * Returns the list of indexed children, or null if there is none yet.
   */
  public UINodeList getIndexedNodeList()
  {
    return _indexedChildren;
  }

  /**
   * Returns the Renderer for the node from the RendererManager of the context,
   * by the namespace and local name of this node.
   */
  protected Renderer getRenderer(
    RenderingContext context,
    UINode           node)
  {
    // The node argument does not affect the lookup, which uses only this node's type. So a
    // different node passed to render gets this node's Renderer.
    RendererManager manager = context.getRendererManager();
    if (manager == null)
      return null;

    return manager.getRenderer(getNamespaceURI(), getLocalName());
  }

  /**
   * Replaces the map of attributes.
   */
  protected void setAttributeMap(AttributeMap attributes)
  {
    _attributes = attributes;
  }

  /**
   * Replaces the map of named children.
   */
  protected void setNamedChildMap(ContextMap namedChildren)
  {
    _namedChildren = namedChildren;
  }

  /**
   * Replaces the list of indexed children.
   */
  protected void setIndexedNodeList(UINodeList indexedChildren)
  {
    _indexedChildren = indexedChildren;
  }

  /**
   * Replaces the node ID.
   */
  protected void setNodeID(String nodeID)
  {
    _nodeID = nodeID;
  }

  private final String _namespaceURI;
  private final String _localName;
  /**
   * Not final, because setNodeID may replace it.
   */
  private String       _nodeID;
  private AttributeMap _attributes;
  private ContextMap   _namedChildren;
  private UINodeList   _indexedChildren;
}
