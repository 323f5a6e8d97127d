/*
 * Gives composite contents placeholders for the composite node's own children. A placeholder holds
 * only a child name or a child index, and on every call it finds the composite node as ancestor 0
 * of the parent context and looks the child up there. Attribute, role and child reads are answered
 * by that child in the parent context, and render pushes the child onto the parent context's
 * stacks and renders it there, with the composite context's data providers added. Instances hold
 * no per-render state and are cached in a static map, one for each name or index. When the child
 * is missing, reads give null, 0 or the user-invisible role.
 */
package oracle.cabo.ui.composite;

import java.io.IOException;

import java.util.Enumeration;

import oracle.bali.share.collection.OptimisticHashMap;
import oracle.bali.share.util.IntegerUtils;
import oracle.cabo.ui.AbstractUINode;
import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.NodeRole;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.RootRenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataProvider;

/**
 * A node within a composite that stands for a named or indexed child of the
 * composite node itself: the child is found on, and rendered in, the parent
 * context, where the composite node is the innermost ancestor.  Its only
 * indexed child is that child, so that lists can look through it.
 */
public final class ContextPoppingUINode extends AbstractUINode
{
  /**
   * Returns the node standing for the named child of the composite node.
   */
  public static UINode getUINode(String childName)
  {
    // Without this check, a null name would give a node with neither a name nor an index, and
    // _getChild would throw NullPointerException on _childIndex.
    if (childName == null)
      throw new IllegalArgumentException();

    return _getUINode(childName);
  }

  /**
   * Returns the node standing for the indexed child of the composite node.
   */
  public static UINode getUINode(int childIndex)
  {
    // The index is boxed to an Integer, which _getUINode uses both as the cache key and to tell
    // indexed nodes from named ones; a negative index is accepted here and simply finds no child.
    return _getUINode(IntegerUtils.getInteger(childIndex));
  }

  /**
   * Returns null: the node has no ID.
   */
  public String getNodeID()
  {
    return null;
  }

  /**
   * Returns null: the node has no ID.
   */
  public String getID()
  {
    return null;
  }

  /**
   * Returns the UIX namespace.
   */
  public String getNamespaceURI()
  {
    return UIConstants.MARLIN_NAMESPACE;
  }

  /**
   * Returns "contextPopping".
   */
  public String getLocalName()
  {
    return _LOCAL_NAME;
  }

  /**
   * Returns 1 if the composite node has the child, and 0 otherwise.
   */
  public int getIndexedChildCount(RenderingContext context)
  {
    // The placeholder has one indexed child exactly when the composite node has the child it
    // stands for, so code that walks indexed children reaches that child through it.
    return (_getChild(context) == null) ? 0 : 1;
  }

  /**
   * Returns, for index 0, the child of the composite node.
   */
  public UINode getIndexedChild(
    RenderingContext context,
    int              childIndex)
  {
    // Only index 0 exists; any other index, or a missing child, throws with the index in the
    // message.
    UINode child = (childIndex == 0) ? _getChild(context) : null;
    if (child == null)
      throw new IndexOutOfBoundsException("Index: " + childIndex);

    return child;
  }

  /**
   * Returns null: the node has no named children.
   */
  public UINode getNamedChild(
    RenderingContext context,
    String           childName)
  {
    return null;
  }

  /**
   * Returns null: the node has no named children.
   */
  public Enumeration getChildNames(RenderingContext context)
  {
    return null;
  }

  /**
   * Returns the names of the attributes of the child of the composite node,
   * or null if it has no such child.
   */
  public Enumeration getAttributeNames(RenderingContext context)
  {
    UINode child = _getChild(context);
    if (child == null)
      return null;

    // getParentContext is called without a null check because _getChild has already given a
    // non-null child, which needs both the context and its parent.
    return child.getAttributeNames(context.getParentContext());
  }

  /**
   * Returns the attribute of the child of the composite node in the parent
   * context, so that renderers that read their children's attributes (as
   * option containers do) can look through, or null without the child.
   */
  public Object getAttributeValue(
    RenderingContext context,
    AttributeKey     attrKey)
  {
    UINode child = _getChild(context);
    if (child == null)
      return null;

    // Reading in the parent context resolves the child's bound values against the data where the
    // child was defined, not against the composite's data.
    return child.getAttributeValue(context.getParentContext(), attrKey);
  }

  /**
   * Returns the raw attribute of the child of the composite node in the
   * parent context, or null without the child.
   */
  public Object getRawAttributeValue(
    RenderingContext context,
    AttributeKey     attrKey)
  {
    UINode child = _getChild(context);
    if (child == null)
      return null;

    return child.getRawAttributeValue(context.getParentContext(), attrKey);
  }

  /**
   * Returns the role of the child in the parent context, or the
   * user-invisible role if the composite node has no such child.
   */
  public NodeRole getNodeRole(RenderingContext context)
  {
    UINode child = _getChild(context);
    // A missing child gives the user-invisible role, so the placeholder is reported as a node that
    // users do not see.
    if (child == null)
      return UIConstants.USER_INVISIBLE_ROLE;

    return child.getNodeRole(context.getParentContext());
  }

  /**
   * Renders the child of the composite node in the parent context, pushed
   * there as the child of the composite node; while it renders, the data
   * that the providers of the composite context give come first there, as
   * for the contents of a data scope in the composite.
   * @exception IOException if an I/O error occurs during rendering
   */
  public void render(
    RenderingContext context,
    UINode           node)
    throws IOException
  {
    // A missing child renders nothing, so a child slot of the composite can be left empty.
    UINode child = _getChild(context);
    if (child == null)
      return;

    RenderingContext parentContext = context.getParentContext();
    // The child is pushed under the name it was looked up by, with -1 as its index for a named
    // lookup, so code in the parent context sees it as the composite node's child.
    parentContext.pushChild(child, _childName,
                            (_childIndex == null) ? -1 : _childIndex.intValue());
    parentContext.pushRenderedChild(parentContext, child);
    // Only a RootRenderingContext can answer lookups for CompositeDataProvider, so with any other
    // context no provider is added.
    if (context instanceof RootRenderingContext)
      parentContext.addDataProvider(
        new CompositeDataProvider((RootRenderingContext)context));
    try
    {
      // The child renders in the parent context, so its own lookups of ancestors and data resolve
      // there rather than in the composite.
      child.render(parentContext);
    }
    finally
    {
      // The pops run in the reverse order of the pushes, in a finally block, so a failing render
      // cannot leave the parent's stacks one entry deep for later nodes.
      parentContext.popRenderedChild(parentContext);
      parentContext.popChild();
    }
  }

  /**
   * Returns null: the node has no attributes.
   */
  public Object getAttributeValue(
    RenderingContext context,
    String           attrName)
  {
    // The String-keyed lookup always gives null, unlike the AttributeKey lookups, which read
    // through to the child.
    return null;
  }

  private ContextPoppingUINode(
    String  childName,
    Integer childIndex)
  {
    _childName = childName;
    _childIndex = childIndex;
  }

  /**
   * Returns the child of the composite node, the innermost ancestor of the
   * parent context, or null.
   */
  private UINode _getChild(RenderingContext context)
  {
    if (context == null)
      return null;

    RenderingContext parentContext = context.getParentContext();
    if (parentContext == null)
      return null;

    // Ancestor 0 of the parent context is the composite node being rendered; with no ancestor on
    // the stack there is no child to find.
    UINode compositeNode = parentContext.getAncestorNode(0);
    if (compositeNode == null)
      return null;

    // A name takes priority; otherwise _childIndex is non-null, since the factory methods set
    // exactly one of the two.
    if (_childName != null)
      return compositeNode.getNamedChild(parentContext, _childName);

    int index = _childIndex.intValue();
    // The index is checked against the composite's child count, so an absent child gives null
    // rather than an exception from getIndexedChild; for a composite with 2 indexed children,
    // index 2 gives null.
    if ((index < 0) ||
        (index >= compositeNode.getIndexedChildCount(parentContext)))
      return null;

    return compositeNode.getIndexedChild(parentContext, index);
  }

  private static UINode _getUINode(Object key)
  {
    // A String key makes a named node and an Integer key makes an indexed one; once a node is
    // stored, later calls with an equal key get the cached instance.
    UINode node = (UINode)_sNodes.get(key);
    if (node == null)
    {
      if (key instanceof String)
        node = new ContextPoppingUINode((String)key, null);
      else
        node = new ContextPoppingUINode(null, (Integer)key);

      _sNodes.put(key, node);
    }

    return node;
  }

  /**
   * Gives the data of the providers of a composite context, asked with the
   * context that looks the data up.
   */
  private static final class CompositeDataProvider implements DataProvider
  {
    public CompositeDataProvider(RootRenderingContext compositeContext)
    {
      _compositeContext = compositeContext;
    }

    /**
     * Nothing is set up or released, since the provider holds only a reference to the composite
     * context.
     */
    public void init(RenderingContext context)
    {
    }

    public void cleanup(RenderingContext context)
    {
    }

    public DataObject getDataObject(
      RenderingContext context,
      String           namespaceURI,
      String           name)
    {
      // The lookup goes to the composite context's providers, together with the asking context,
      // which is the parent context while the child renders.
      return _compositeContext.getDataObject(context, namespaceURI, name);
    }

    private final RootRenderingContext _compositeContext;
  }

  private final String  _childName;
  private final Integer _childIndex;

  /**
   * Shared by all composites; the keys are child names and boxed indexes, and entries are never
   * removed.
   */
  private static final OptimisticHashMap _sNodes = new OptimisticHashMap(37);

  private static final String _LOCAL_NAME = "contextPopping";
}
