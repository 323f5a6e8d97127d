/*
 * Gives the composite node to bindings inside the tree rendered in its place, by reading the
 * innermost ancestor of the parent context, the same lookup RootAttributeMap makes.
 */
package oracle.cabo.ui.composite;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.BoundValue;

/**
 * A BoundValue giving the composite node that encloses the nodes rendered in
 * its place: the innermost ancestor of the parent context.
 */
public class RootBoundValue implements BoundValue
{
  /**
   * Returns the shared instance.
   */
  public static RootBoundValue getBoundValue()
  {
    return _sInstance;
  }

  /**
   * Returns the composite node, or null outside a composite context.
   */
  public Object getValue(RenderingContext context)
  {
    RenderingContext parentContext = context.getParentContext();
    // A context that is not nested in another has no composite node.
    if (parentContext == null)
      return null;

    return parentContext.getAncestorNode(0);
  }

  private RootBoundValue()
  {
  }

  private static final RootBoundValue _sInstance = new RootBoundValue();
}
