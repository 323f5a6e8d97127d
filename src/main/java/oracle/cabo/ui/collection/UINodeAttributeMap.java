/*
 * Exposes the attributes of another UINode as a read-only AttributeMap. Each read asks the
 * subclass for the node and for the context to read it with, then passes the call to the node.
 * When no node is found, both reads give null, and writes always throw.
 */
package oracle.cabo.ui.collection;

import java.util.Enumeration;

import oracle.cabo.ui.AttributeKey;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;

/**
 * A read-only AttributeMap made of the attributes of a UINode that
 * subclasses find for each RenderingContext.
 */
public abstract class UINodeAttributeMap implements AttributeMap
{
  /**
   * Creates the map.
   */
  protected UINodeAttributeMap()
  {
  }

  /**
   * Returns the value of the node's attribute, resolved in the node's own
   * context; null when there is no node.
   */
  public Object getAttribute(RenderingContext context, AttributeKey key)
  {
    // The node is looked up again on every call, so the map follows whichever node the subclass
    // finds for this context.
    UINode node = getUINode(context);
    if (node == null)
      return null;

    // Bound values are resolved here, where the node was defined, since the
    // context of the reader would resolve them against the wrong data.
    return node.getAttributeValue(getRenderingContext(context), key);
  }

  /**
   * Unsupported: the attributes belong to another node.
   */
  public void setAttribute(AttributeKey key, Object value)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * Returns the attribute keys of the node, or null when there is no node.
   */
  public Enumeration attributeKeys(RenderingContext context)
  {
    UINode node = getUINode(context);
    if (node == null)
      return null;

    // Keys come from the same node and context as the values, so they are the names that the node
    // reports in that context.
    return node.getAttributeNames(getRenderingContext(context));
  }

  /**
   * Returns the node whose attributes form the map, or null.
   */
  protected abstract UINode getUINode(RenderingContext context);

  /**
   * Returns the context the node's attributes are read with; by default the
   * given context.
   */
  protected RenderingContext getRenderingContext(RenderingContext context)
  {
    // Subclasses may override this to read the node in a context other than the caller's; both
    // getAttribute and attributeKeys use it.
    return context;
  }
}
