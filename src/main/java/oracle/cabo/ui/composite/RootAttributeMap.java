/*
 * Makes attribute lookups inside a composite rendering reach the composite node itself, with its
 * bound attributes evaluated in the context that node was rendered in rather than in the composite
 * context. The single shared instance overrides the two lookups of UINodeAttributeMap: getUINode
 * picks the node and getRenderingContext picks the context where its attributes are read.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.collection.UINodeAttributeMap;

/**
 * AttributeMap implementation that gives the attributes of the composite
 * node, read in the parent context.
 */
public class RootAttributeMap extends UINodeAttributeMap
{
  /**
   * Returns the shared instance.
   */
  public static RootAttributeMap getAttributeMap()
  {
    return _sInstance;
  }

  protected RootAttributeMap()
  {
    super();
  }

  /**
   * Returns the composite node: the innermost ancestor of the parent context.
   */
  protected UINode getUINode(RenderingContext context)
  {
    if (context == null)
      return null;

    RenderingContext parentContext = context.getParentContext();
    if (parentContext == null)
      return null;

    // Index 0 is the innermost ancestor, which is the node whose renderer created the composite
    // context.
    return parentContext.getAncestorNode(0);
  }

  /**
   * Returns the parent context, in which the composite node's attributes are
   * read.
   */
  protected RenderingContext getRenderingContext(RenderingContext context)
  {
    return (context == null) ? null : context.getParentContext();
  }

  private static final RootAttributeMap _sInstance = new RootAttributeMap();
}
